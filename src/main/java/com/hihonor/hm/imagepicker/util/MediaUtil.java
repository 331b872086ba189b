package com.hihonor.hm.imagepicker.util;

import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import unnamed.LogRegistryHelper;

/**
 * A toolkit class.
 *
 */
public class MediaUtil {
    public static final String TAG = MediaUtil.class.getSimpleName();


    /**
     * Notify the mediascanner the file is scanned.
     *
     * @param context               The context of app
     * @param latestMediaFile       The latest file to scan
     * @param listener listener     The listener for scanning the file
     */
    public static void galleryAddPic(final Application context, final File latestMediaFile, final MediaScannerConnection.OnScanCompletedListener listener) {
        // Null is rejected before length() is called. length() returns 0 for a missing file, so
        // the length check already covers the exists check.
        if (latestMediaFile == null) {
            throw new NullPointerException("file is null");
        }
        if (latestMediaFile.length() <= 0 || !latestMediaFile.exists()) {
            throw new IllegalArgumentException("file is not exists");
        }
        try {
            // The MIME type passed is always image/png, whatever the file actually holds.
            MediaScannerConnection.scanFile(context, new String[]{latestMediaFile.getCanonicalPath()},
                    new String[] {"image/png"} , (path, uri) -> {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                        // When the scanner returns no URI, the broadcast falls back to the file
                        // URI so a scan is still requested. The listener then runs with the same,
                        // possibly null, uri.
                        if (uri == null) {
                            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(latestMediaFile)));
                        } else {
                            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                        }
                        if(listener !=null) {
                            listener.onScanCompleted(path, uri);
                        }
                    } );
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    /**
     * Returns the duration of the video in milliseconds.
     *
     * @param filePath path
     * @return duration, or 0 if it cannot be read
     */
    public static long getVideoDurationByPath(String filePath) {
        File file = new File(filePath);
        // Returns 0 for a missing or empty file. It also returns 0 when no duration can be read,
        // because parseLong on null throws and is caught. Using MediaMetadataRetriever in
        // try-with-resources needs API 29, where it became AutoCloseable.
        if (!file.exists() || file.length() <= 0) {
            return 0;
        }
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            /*  use try with resource,then retriever release*/
            retriever.setDataSource(filePath);
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return Long.parseLong(time);
        } catch (Exception e) {
            LogRegistryHelper.logExceptionMessage(e, new StringBuilder("getVideoMediaByPath error"), TAG);
        }
        return 0;
    }




}
