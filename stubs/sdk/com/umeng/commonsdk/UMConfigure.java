package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng's SDK configuration (its served AAR holds bytecode a desktop JVM refuses to
 * verify): there is no analytics server to configure, so init does nothing.
 */
public class UMConfigure {

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
