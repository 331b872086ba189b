/*
 * Reads an asset file fully into memory through a 2048-byte buffer. The three readers share the
 * same loop and close both streams in finally, ignoring errors from close. They differ only on
 * failure: the JSON reader returns an empty string, the byte reader returns null, and the third
 * logs the exception class and rethrows it.
 */
package com.hihonor.appmarket.utils;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Assets 处理类
 */
public class AssetsUtil {

    public AssetsUtil() {
    }

    public static String readJsonFromAssets(Context context, String filePath) {
        InputStream is = null;
        ByteArrayOutputStream byteStream = null;
        try {
            is = context.getAssets().open(filePath);
            byteStream = new ByteArrayOutputStream();
            byte[] buff = new byte[2048];
            int len;
            // read returns -1 at end of stream; only the len bytes actually read are copied.
            while ((len = is.read(buff)) != -1) {
                byteStream.write(buff, 0, len);
            }
            byteStream.flush();
            // Decodes with the platform default charset.
            return new String(byteStream.toByteArray());
        } catch (Exception e) {
            Log.e("AssetsUtil ", "readJson IOException:" + e.getClass().getName());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // 关闭失败不影响结果
                }
            }
            if (byteStream != null) {
                try {
                    byteStream.close();
                } catch (IOException e) {
                    // 关闭失败不影响结果
                }
            }
        }
        // Reached only after an exception; an empty asset also yields an empty string through the
        // normal path.
        return "";
    }

    public static byte[] readByteArrayFromAssets(Context context, String filePath) {
        InputStream is = null;
        ByteArrayOutputStream byteStream = null;
        try {
            is = context.getAssets().open(filePath);
            byteStream = new ByteArrayOutputStream();
            byte[] buff = new byte[2048];
            int len;
            while ((len = is.read(buff)) != -1) {
                byteStream.write(buff, 0, len);
            }
            byteStream.flush();
            return byteStream.toByteArray();
        } catch (Exception e) {
            Log.e("AssetsUtil ", "readByteArray IOException:" + e.getClass().getName());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // 关闭失败不影响结果
                }
            }
            if (byteStream != null) {
                try {
                    byteStream.close();
                } catch (IOException e) {
                    // 关闭失败不影响结果
                }
            }
        }
        // Reached only after an exception; an empty asset returns an empty array, not null.
        return null;
    }

    /**
     * Same read as readByteArrayFromAssets, but failures propagate to the caller after logging, so
     * there is no null result.
     */
    public static byte[] readByteArrayFromAssetsException(Context context, String filePath) throws Exception {
        InputStream is = null;
        ByteArrayOutputStream byteStream = null;
        try {
            is = context.getAssets().open(filePath);
            byteStream = new ByteArrayOutputStream();
            byte[] buff = new byte[2048];
            int len;
            while ((len = is.read(buff)) != -1) {
                byteStream.write(buff, 0, len);
            }
            byteStream.flush();
            return byteStream.toByteArray();
        } catch (Exception e) {
            Log.e("AssetsUtil ", "readByteArray IOException:" + e.getClass().getName());
            throw e;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // 关闭失败不影响结果
                }
            }
            if (byteStream != null) {
                try {
                    byteStream.close();
                } catch (IOException e) {
                    // 关闭失败不影响结果
                }
            }
        }
    }
}
