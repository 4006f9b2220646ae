/*
 * Empties the app's internal cache, its internal files directory or its external cache; the
 * external one is touched only when external storage is mounted. All three go through deleteFiles,
 * which walks the directory tree and deletes regular files.
 */
package com.teltalor.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {

    public static void clearCache(Context context) {
        deleteFiles(context.getCacheDir());
    }

    public static void clearFilesDir(Context context) {
        deleteFiles(context.getFilesDir());
    }

    public static void clearExternalCache(Context context) {
        boolean available = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (available) {
            deleteFiles(context.getExternalCacheDir());
        }
    }

    /**
     * Recursion deletes files at every depth, but no directory is ever deleted, so the folder tree
     * stays in place, only emptied.
     */
    private static void deleteFiles(File file) {
        if (file != null && file.exists() && file.isDirectory()) {
            for (File f : file.listFiles()) {
                if (f.exists()) {
                    if (f.isDirectory()) {
                        deleteFiles(f);
                    } else {
                        f.delete();
                    }
                }
            }
        }
    }
}
