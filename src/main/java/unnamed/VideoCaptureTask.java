/*
 * Defers one of two multi-argument jobs as a Runnable: type 0 for VideoCapture and type 1 for
 * plugin initialisation through PluginManager. Each constructor sets its type and spreads its
 * arguments across the shared fields, and run casts them back in the order the target method
 * expects. A String name has its own typed field because both jobs need one.
 */
package unnamed;

import android.content.Context;
import android.util.Size;

import androidx.camera.core.VideoCapture;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.privilin.pluginsdk.PluginInitCallback;
import com.privilin.pluginsdk.PluginManager;

import java.util.HashMap;
import java.util.Map;

public final class VideoCaptureTask implements Runnable {
    // Selects which task is run.
    public final int type;
    public final Object target;
    public final Object second;
    /**
     * The only field read without a cast; it is the third argument for type 0 and the second for
     * type 1.
     */
    public final String name;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Type 1: params is stored as a HashMap but handed on as a Map, and the trailing String goes
     * in fifth.
     */
    public VideoCaptureTask(PluginManager pluginManager, String name, HashMap params, PluginInitCallback pluginInitCallback, Context context, String extra) {
        this.type = 1;
        this.target = pluginManager;
        this.name = name;
        this.second = params;
        this.third = pluginInitCallback;
        this.fourth = context;
        this.fifth = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object target = this.target;
        // Only the two constructors set the type, each fixing it, so run always matches the stored
        // objects to the casts in its branch.
        switch (type) {
            case 0:
                VideoCapture.e((VideoCapture) target, (VideoCapture.OnVideoSavedCallback) second, name, (Size) third, (VideoCapture.OutputFileOptions) fourth, (CallbackToFutureAdapter.Completer) fifth);
                return;
            default:
                PluginManager.performInit((PluginManager) target, name, (Map) second, (PluginInitCallback) third, (Context) fourth, (String) fifth);
                return;
        }
    }

    /**
     * Type 0: the saved-video callback, size, output options and completer fill second to fifth in
     * that order.
     */
    public VideoCaptureTask(VideoCapture videoCapture, VideoCapture.OnVideoSavedCallback onVideoSavedCallback, String name, Size size, VideoCapture.OutputFileOptions outputFileOptions, CallbackToFutureAdapter.Completer completer) {
        this.type = 0;
        this.target = videoCapture;
        this.second = onVideoSavedCallback;
        this.name = name;
        this.third = size;
        this.fourth = outputFileOptions;
        this.fifth = completer;
    }
}
