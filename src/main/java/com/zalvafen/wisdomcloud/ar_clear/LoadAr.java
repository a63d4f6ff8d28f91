/*
 * Opens another installed app by package name, or offers to install it. launchPackage asks
 * PackageManager for the package. If the package is absent, a new thread posts a
 * download-and-install prompt to the main thread, shown on the MainActivity passed in. If it is
 * present, the method queries that package's launcher activities and starts the first one in a new
 * task.
 */
package com.zalvafen.wisdomcloud.ar_clear;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.zalvafen.wisdomcloud.activity.MainActivity;
import com.zalvafen.wisdomcloud.utils.Utils;

import java.io.File;
import java.util.List;

public class LoadAr {
    private Context context;
    private final MainActivity mainActivity;

    public LoadAr(Context context, MainActivity mainActivity) {
        this.context=context;
        this.mainActivity=mainActivity;
    }

    public void launchPackage(String packageName){
        PackageInfo packageInfo = null;
        // 1. 判断是否安装
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed; the
            // catch leaves packageInfo null.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {//没有安装这个应用程序
            // 弹出是否下载安装的提示
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Log.e("hao","未安装进行安装");
                    Utils.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            mainActivity.showRetryDialog("检测到未安装智慧之家，是否下载安装！");
                        }
                    });
                }
            }).start();

        }else{
            File file = new File(Environment.getExternalStorageDirectory(), "/arClear.apk");
            Log.e("hao","已经安装");
            // 2. 查询该包的启动Activity
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            // Restricting the launcher query to this package yields only its entry activities.
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            resolveIntent.setPackage(packageInfo.packageName);

            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> apps = pm.queryIntentActivities(resolveIntent, 0);
            // An empty result leaves ri null; then nothing is launched and no prompt is shown.
            ResolveInfo ri = apps.isEmpty() ? null : apps.iterator().next();
            if (ri != null) {
                String packageName1 = ri.activityInfo.packageName;
                String className = ri.activityInfo.name;

                Intent intent1 = new Intent(Intent.ACTION_MAIN);
                intent1.addCategory(Intent.CATEGORY_LAUNCHER);
                ComponentName cn = new ComponentName(packageName1, className);
                // NEW_TASK is needed because context may be a non-Activity context, and starting
                // an activity from one requires a new task.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.setData(Uri.parse("com.unity3d.player.UnityPlayerActivity"));
                intent1.setComponent(cn);
                context.startActivity(intent1);

            }

        }

    }
}
