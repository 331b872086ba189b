/*
 * Reads a cached response body directly from an OkHttp disk cache directory. The entry key is the
 * MD5 hex of the URL, with metadata in "<key>.0" and the body in "<key>.1". The body stream is
 * decompressed when the metadata names gzip encoding.
 */
package com.hihonor.mh.webview.cache.utils;

import android.text.TextUtils;

import com.hihonor.mh.webview.cache.CacheLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;

import okio.BufferedSource;
import okio.ByteString;
import okio.GzipSource;
import okio.Okio;
import okio.Source;


public class OKHttpFile {
    private final static int ENTRY_METADATA = 0;
    private static final int ENTRY_BODY = 1;

    public static InputStream getCacheFile(File cacheDir, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String key = ByteString.encodeUtf8(url.toString()).md5().hex();
        File fileMetaData = new File(cacheDir.getAbsolutePath(), key + ".0");
        File fileBody = new File(cacheDir.getAbsolutePath(), key + ".1");
        // Both files must exist; otherwise null, as for an empty URL or a read error.
        if (!fileMetaData.exists() || !fileBody.exists()) {
            return null;
        }
        try {
            boolean isZip = false;
            BufferedReader bufferedReader = new BufferedReader(new FileReader(fileMetaData), 1024);
            while (true) {
                String content = bufferedReader.readLine();
                if (content == null) {
                    break;
                }
                // The first metadata line containing both "Content-Encoding" and "gzip" marks the
                // body compressed and ends the scan.
                if (content.contains("Content-Encoding") && content.contains("gzip")) {
                    isZip = true;
                    break;
                }
            }
            bufferedReader.close();
            InputStream inputStream = new FileInputStream(fileBody);
            if (!isZip) {
                return inputStream;
            }
            // A gzipped body is wrapped in GzipSource so the caller reads decompressed bytes; the
            // caller owns the returned stream and must close it.
            Source fileSource = Okio.source(inputStream);
            Source source = new GzipSource(fileSource);
            BufferedSource bufferedSource = Okio.buffer(source);
            return bufferedSource.inputStream();
        } catch (Exception e) {
            CacheLog.print(e);
        }
        return null;
    }
}
