/*
 * Stream copying and recursive directory deletion built on java.io.
 */
package com.hihonor.mh.webview.cache.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
    
    /**
     * Copies in 512-byte chunks. Both streams are closed, input first, even if reading or writing
     * fails, and the nested finally still closes output when closing input throws.
     */
    public static void copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[512];
        int read;
        try {
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        } finally {
            try {
                input.close();
            } finally {
                output.close();
            }
        }
    }

    /**
     * Deletes files depth-first. With self false, subdirectories are emptied but kept, since the
     * same flag is passed down. Results of delete() are ignored.
     */
    public static void deleteDirs(String dir, boolean self) {
        if (TextUtils.isEmpty(dir)) {
            return;
        }
        File root = new File(dir);
        if (!root.exists()) {
            return;
        }
        File[] files = root.listFiles();
        // listFiles returns null for regular files or unreadable directories
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirs(file.getAbsolutePath(), self);
                } else {
                    file.delete();
                }
            }
        }
        if (self) {
            // File.delete removes a directory only when it is empty, so this fails if any child
            // could not be deleted.
            root.delete();
        }
    }

}
