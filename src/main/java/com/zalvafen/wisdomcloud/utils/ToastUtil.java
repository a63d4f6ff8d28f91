/*
 * Shows a short toast from any thread by posting the work to the main handler. A single static
 * Toast is created on first use with the application context, and every later call only replaces
 * its text and shows it again.
 */
package com.zalvafen.wisdomcloud.utils;

import android.widget.Toast;

import com.zalvafen.wisdomcloud.application.MyApplication;

public class ToastUtil {

    private static Toast toast;

    public static void show(final String toastMsg){
        Utils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                if(toast == null){
                    toast = Toast.makeText(MyApplication.app, toastMsg, Toast.LENGTH_SHORT);
                }else{
                    toast.setText(toastMsg);
                }
                toast.show();
            }
        });
    }

}
