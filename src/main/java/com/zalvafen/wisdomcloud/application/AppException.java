/*
 * Installs one shared instance as the process's default uncaught-exception handler. It logs each
 * crash with the thread name and package name, then passes it to the handler that was in place
 * before. init must run before any crash, because uncaughtException reads the stored context.
 */
package com.zalvafen.wisdomcloud.application;

import android.content.Context;
import android.util.Log;

/**
 * 全局异常捕获: logs an uncaught exception, then hands it on to the handler that was in place before.
 */
public class AppException implements Thread.UncaughtExceptionHandler {

    private static final AppException INSTANCE = new AppException();

    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    private AppException() {
    }

    public static AppException getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // This check lets a second init call leave the handler in place, so it never ends up
        // chaining to itself.
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("AppException", "uncaught in " + thread.getName() + " (" + context.getPackageName() + ")", ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
