/*
 * Forwards debug messages to Log.d, but only while the static enabled flag is true.
 */
package com.zalvafen.wisdomcloud.utils;

import android.util.Log;

public class LogUtil {
    public static boolean enabled = true;

    public static void debug(String tag, String content){
        if(enabled){
            Log.d(tag, content);
        }
    }
}
