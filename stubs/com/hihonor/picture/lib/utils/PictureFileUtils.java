/* Stand-in for the picture selector library (com.hihonor.picture.lib), which no registry serves:
 * the members the code calls; local picture work is done through the Android platform. */
package com.hihonor.picture.lib.utils;

import android.content.Context;
import android.os.Environment;

import com.hihonor.picture.lib.config.SelectMimeType;

import java.io.File;

/** Clears the app-specific picture and video folders that hold the selector's cached files. */
public class PictureFileUtils {
    public static void deleteCacheDirFile(Context context, int type) {
        String dir = type == SelectMimeType.TYPE_VIDEO ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
        deleteChildren(context.getExternalFilesDir(dir));
    }

    public static void deleteAllCacheDirFile(Context context) {
        deleteChildren(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        deleteChildren(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES));
    }

    private static void deleteChildren(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
