/*
 * Reads a whole asset file into a string, copying it in 2048-byte chunks into an in-memory buffer
 * and decoding the bytes with the platform default charset. Read failures are logged and
 * swallowed, so callers get an empty string instead of an exception.
 */
package com.hihonor.config.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Get the json
 *
 */
public class AssetsUtil {
    /**
     * read assets json
     */
    public static String readJsonFromAssets(Context context, String fileName) {
        String resultStr = null;
        InputStream inputStream = null;
        ByteArrayOutputStream arrayOutputStream = null;
        try {
            inputStream = context.getAssets().open(fileName);
            // The method of ByteArrayOutputStream does not throw any IO exceptions, and its closure to release
            // the resources has no effect
            arrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];
            int n;
            // read returns -1 only at end of stream, and each pass writes just the n bytes read;
            // e.g. a 5000-byte file is copied as 2048, 2048, then 904 bytes.
            while (-1 != (n = inputStream.read(buffer))) {
                arrayOutputStream.write(buffer, 0, n);
            }
            arrayOutputStream.flush();
            resultStr = new String(arrayOutputStream.toByteArray());
        } catch (IOException e) {
            LogUtil.e("AssetsUtil ", "readJson IOException:" + e.getClass().getName());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ex) {
                    // (Do nothing)
                }
            }
            if (arrayOutputStream != null) {
                try {
                    arrayOutputStream.close();
                } catch (IOException ex) {
                    // (Do nothing)
                }
            }
        }
        // A failed open or read leaves resultStr null; this maps it to an empty string, so the
        // method never returns null.
        return resultStr == null ? "" : resultStr;
    }
}
