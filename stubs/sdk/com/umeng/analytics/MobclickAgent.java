package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng's analytics agent (its served AAR holds bytecode a desktop JVM refuses to
 * verify): page sessions are counted nowhere, so each call does nothing.
 */
public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
