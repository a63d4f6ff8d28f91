/*
 * Runnable that logs, then posts to the main thread a download-and-install prompt on loadAr1's
 * home fragment; loadAr1 must be assigned before it runs.
 */
package com.zalvafen.wisdomcloud.ar_clear;

import android.util.Log;

import com.zalvafen.wisdomcloud.utils.Utils;

class InstallPromptTask implements Runnable {
    LoadAr1 loadAr1;

    @Override
    public void run() {
        Log.e("hao","未安装进行安装");
        Utils.postToMainThread(new Runnable() {

            @Override
            public void run() {
              loadAr1.homeFragment.showRetryDialog("检测到未安装智慧之家，是否下载安装！");
            }
        });
    }
}
