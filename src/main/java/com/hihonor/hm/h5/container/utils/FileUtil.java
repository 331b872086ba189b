/*
 * Deletes a file or a directory tree depth-first, removing children before their parent.
 */
package com.hihonor.hm.h5.container.utils;

import java.io.File;
import java.io.IOException;

/**
 * 文件删除
 */
public class FileUtil {

    /**
     * 递归删除文件或目录
     *
     * @return 是否全部删除
     */
    public static boolean deleteRecursively(File file) throws IOException {
        if (file == null || !file.exists()) {
            // A null or already missing target counts as deleted.
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (!deleteRecursively(child)) {
                    return false;
                }
            }
        }
        // A failed delete throws IOException naming the path and stops the walk. Anything deleted
        // before that stays deleted.
        if (!file.delete()) {
            throw new IOException("delete failed: " + file.getAbsolutePath());
        }
        return true;
    }
}
