/*
 * Deletes single files and whole directory trees with a boolean result, checks whether a path
 * exists, and computes a file's SHA-256 digest as hex text, logging deletions and failures through
 * InstallLog. deletePath looks at what is on disk and hands off to deleteFile or deleteDirectory;
 * deleteDirectory recurses through deleteFile and itself and stops at the first failed child.
 * getFileSHA256 streams the file through getFileHash, turns the bytes into text with toHex, and
 * returns null for any failure. The methods are static and share no state.
 */
package com.hihonor.cloudservice.distribute.pm.util;

import android.text.TextUtils;

import com.hihonor.cloudservice.distribute.pm.log.InstallLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class FileUtil {

    private static final String TAG = "FileUtil_PM";

    /**
     * 删除filePath
     *
     * @param filePath filePath
     * @return boolean
     */
    public static boolean deleteFile(String filePath) {
        // A null filePath makes the File constructor throw NullPointerException; deletePath is the
        // entry point that rejects null and empty paths first.
        File file = new File(filePath);
        // Only regular files are removed; a directory or a missing path returns false without
        // touching the disk, so directories must go through deleteDirectory.
        if (file.isFile() && file.exists()) {
            InstallLog.i(TAG, "deleteFile(filePath): name is " + file.getName());
            // The result is File.delete's own outcome, so a file that exists but cannot be removed
            // also yields false.
            return file.delete();
        }
        return false;
    }

    /**
     * 删除file
     *
     * @param file file
     * @return boolean
     */
    public static boolean deleteFile(File file) {
        // Same rule as the path overload: a directory or a missing file returns false.
        if (file.isFile() && file.exists()) {
            InstallLog.i(TAG, "deleteFile(file): name is " + file.getName());
            return file.delete();
        }
        return false;
    }

    /**
     * 删除dir
     *
     * @param dir dir
     * @return boolean
     */
    public static boolean deleteDirectory(String dir) {
        // 判断 dir 是否以分隔符结尾，如果不是则追加上
        if (!dir.endsWith(File.separator)) {
            // With the separator appended, "/data/tmp" and "/data/tmp/" are handled alike; File
            // drops the trailing separator again when it builds dirFile.
            dir = dir + File.separator;
        }
        File dirFile = new File(dir);
        // A missing path or a plain file returns false here; deletePath sends plain files to
        // deleteFile instead.
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }

        // Starts true so that an empty directory with no children goes straight to deleting
        // itself.
        boolean isDeleteFile = true;

        // 文件夹下的所有文件集合，包含文件夹
        File[] files = dirFile.listFiles();
        // listFiles returns null when the directory cannot be listed; then no child is removed and
        // only the directory delete is attempted.
        if (files != null) {
            for (File file : files) {
                try {
                    // getCanonicalPath can throw IOException; that is caught below, and the flag
                    // then keeps the value left by the previous child.
                    if (file.isFile()) {
                        // 删除文件
                        isDeleteFile = deleteFile(file.getCanonicalPath());
                    } else {
                        // 递归调用删除文件夹
                        isDeleteFile = deleteDirectory(file.getCanonicalPath());
                    }
                } catch (IOException e) {
                    InstallLog.e(TAG, "deleteDirectory e is " + e.getMessage());
                }
                // 如果中间有文件删除失败，不再继续删除
                if (!isDeleteFile) {
                    // Stopping at the first failure leaves later children in place: if the second
                    // child listed cannot be deleted, the first is already gone, the second and
                    // any after it remain, and the method returns false.
                    break;
                }
            }
        }
        if (!isDeleteFile) {
            return false;
        }
        // 删除文件夹
        InstallLog.i(TAG, "deleteDirectory: name is " + dirFile.getName());
        // Reached only when every visited child was removed; the directory's own delete result
        // becomes the method's result.
        return dirFile.delete();
    }

    /**
     * 删除指定路径
     *
     * @param filePath filePath
     * @return boolean
     */
    public static boolean deletePath(String filePath) {
        // Null or empty paths return false before any File is built.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        }
        if (file.isFile()) {
            return deleteFile(filePath);
        } else {
            return deleteDirectory(filePath);
        }
    }

    /**
     * 获取文件哈希消息摘要
     *
     * @param file 文件
     * @return 文件哈希消息摘要
     */
    private static byte[] getFileHash(File file) {
        byte[] sha256Result;
        // Declared outside the try so the finally block can close the stream whether reading
        // succeeds or throws.
        BufferedInputStream bis = null;
        try {
            bis = new BufferedInputStream(new FileInputStream(file));
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // 16 KiB chunks keep memory use fixed for any file size, and feeding the chunks one by
            // one gives the same digest as hashing the whole file at once.
            byte[] buffer = new byte[1024 * 16];
            int len = bis.read(buffer);
            // read returns -1 at end of stream; each pass hands over only the len bytes actually
            // read, so a short last chunk adds no leftover buffer data.
            while (len != -1) {
                md.update(buffer, 0, len);
                len = bis.read(buffer);
            }
            sha256Result = md.digest();
        } catch (FileNotFoundException fileNotFoundException) {
            InstallLog.e(TAG, " getFileHash FileNotFoundException is " + fileNotFoundException.getMessage());
            // Each failure returns null, so callers get a missing hash rather than an exception.
            return null;
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            InstallLog.e(TAG, " getFileHash NoSuchAlgorithmException is " + noSuchAlgorithmException.getMessage());
            return null;
        } catch (IOException ioException) {
            InstallLog.e(TAG, " getFileHash IOException is " + ioException.getMessage());
            return null;
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException ioException) {
                    InstallLog.e(TAG, "getFileHash bis close e is " + ioException.getMessage());
                }
            }
        }
        return sha256Result;
    }

    /**
     * 获取文件SHA256摘要
     *
     * @param file file
     * @param isLower isLower
     * @return 文件SHA256摘要
     */
    public static String getFileSHA256(File file, boolean isLower) {
        // A null or missing file returns null without opening anything.
        if (file == null || !file.exists()) {
            return null;
        }
        try {
            // A null hash from getFileHash makes toHex return null, which the isEmpty check turns
            // into a null result; a successful hash gives 64 characters, two per digest byte.
            String sha256Hex = toHex(getFileHash(file));
            if (TextUtils.isEmpty(sha256Hex)) {
                return null;
            }
            // toHex already produces lowercase digits, so only the uppercase branch changes
            // letters; Locale.ENGLISH keeps case mapping independent of the device locale.
            if (isLower) {
                return sha256Hex.toLowerCase(Locale.ENGLISH);
            } else {
                return sha256Hex.toUpperCase(Locale.ENGLISH);
            }
        } catch (Exception e) {
            InstallLog.e(TAG, " getFileSH e is " + e.getMessage());
            return null;
        }
    }

    /**
     * 判断文件是否存在
     *
     * @param path path
     * @return boolean 是否存在
     */
    public static boolean isExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            File file = new File(path);
            // Any exception from building or checking the File is logged and reported as false.
            return file.exists();
        } catch (Exception e) {
            InstallLog.e(TAG, " isExist e is " + e.getMessage());
            return false;
        }
    }

    private static String toHex(byte[] fileHash) {
        // Null or empty input returns null, which getFileSHA256 treats as a failed hash.
        if (fileHash == null || fileHash.length == 0) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder(fileHash.length * 2);
        for (byte b : fileHash) {
            // toHexString widens the byte to int first: 10 gives "a", 127 gives "7f", -1 gives
            // "ffffffff".
            String hex = Integer.toHexString(b);
            if (hex.length() == 1) {
                // Values 0 to 15 get a leading zero, so 10 becomes "0a" and every byte takes
                // exactly two characters.
                stringBuilder.append("0");
            } else if (hex.length() == 8) {
                // negative bytes are sign-extended to 8 hex digits; keep the last two
                hex = hex.substring(6);
            }
            stringBuilder.append(hex);
        }
        return stringBuilder.toString();
    }
}
