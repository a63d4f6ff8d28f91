package com.tencent.mm.opensdk.utils;

/** Stand-in for the WeChat open SDK's logger: hands on to Android's log. */
public class Log {
    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
