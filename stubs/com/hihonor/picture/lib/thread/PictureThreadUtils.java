/* Stand-in for the picture selector library (com.hihonor.picture.lib), which no registry serves:
 * the members the code calls; local picture work is done through the Android platform. */
package com.hihonor.picture.lib.thread;

import android.os.Handler;
import android.os.Looper;

public class PictureThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
