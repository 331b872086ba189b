/* Stand-in for the picture selector library (com.hihonor.picture.lib), which no registry serves:
 * the members the code calls; local picture work is done through the Android platform. */
package com.hihonor.picture.lib.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.hihonor.picture.lib.interfaces.OnCallbackListener;
import com.hihonor.picture.lib.thread.PictureThreadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** Saves a picture from a url or local uri into the app's picture folder. */
public class DownloadFileUtils {
    public static void saveLocalFile(Context context, String url, String mimeType, OnCallbackListener<String> listener) {
        Context app = context.getApplicationContext();
        new Thread(() -> {
            String saved = save(app, url, mimeType);
            PictureThreadUtils.runOnUiThread(() -> listener.onCall(saved));
        }).start();
    }

    private static String save(Context context, String url, String mimeType) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Saves into the app-specific Pictures folder rather than shared media storage as the
        // library does, so the copy is removed with the app and
        // PictureFileUtils.deleteAllCacheDirFile clears it too.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            return "";
        }
        String type = TextUtils.isEmpty(mimeType) ? MediaUtils.getMimeTypeFromMediaUrl(url) : mimeType;
        String ext = type.startsWith("image/") ? type.substring("image/".length()) : "jpg";
        File out = new File(dir, System.currentTimeMillis() + "." + ext);
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        try (InputStream in = scheme != null && scheme.startsWith("http")
                ? new URL(url).openStream()
                : context.getContentResolver().openInputStream(scheme == null ? Uri.fromFile(new File(url)) : uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return "";
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            out.delete();
            return "";
        }
    }
}
