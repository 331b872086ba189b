/* Stand-in for the picture selector library (com.hihonor.picture.lib), which no registry serves:
 * the members the code calls; local picture work is done through the Android platform. */
package com.hihonor.picture.lib.basic;

import android.content.Context;
import android.media.MediaScannerConnection;

/** Asks the platform media scanner to index the file at the path. */
public class PictureMediaScannerConnection {
    public PictureMediaScannerConnection(Context context, String path) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}
