/*
 * clearAllCache empties the app's internal cache directory and, only while external storage
 * reports mounted, its external cache directory, both through the recursive deleteDir. deleteDir
 * returns quietly on a null path, a non-directory or a directory it cannot list.
 */
package com.zalvafen.wisdomcloud.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 清除本应用的缓存：内部缓存目录和外部存储上的缓存目录，目录本身保留。
 */
public class DataCleanManager {

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes everything below dir, leaving dir itself.
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A subdirectory is emptied first because File.delete removes only empty
                // directories. The result of delete is not checked, so an entry that cannot be
                // removed simply stays.
                deleteDir(child);
            }
            child.delete();
        }
    }
}
