/*
 * Packages one of three deferred jobs as a Runnable: each constructor fixes the type and stores
 * its arguments in shared untyped fields, and run unpacks them in the order the chosen static
 * method expects. Types 0 and 1 carry a CallbackToFutureAdapter completer; type 2 passes
 * ContentValues and a Pair to AnalyticsCacheManager.insertValues.
 */
package unnamed;

import android.content.ContentValues;
import android.util.Pair;

import androidx.camera.core.CameraX;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;
import com.hihonor.hianalytics.hnha.AnalyticsCacheManager;

import java.util.concurrent.Executor;

public final class ExecutorTask implements Runnable {
    // Selects which task is run.
    public final int type;
    public final Object target;
    public final Object source;
    public final Object extra;
    /**
     * A long passed unchanged to every job; it is the third argument for type 0 and the last for
     * types 1 and 2.
     */
    public final long time;

    /**
     * Type 0: the CameraX instance goes in target and the executor in source.
     */
    public ExecutorTask(CameraX cameraX, Executor executor, long time, CallbackToFutureAdapter.Completer completer) {
        this.type = 0;
        this.target = cameraX;
        this.source = executor;
        this.time = time;
        this.extra = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        long time = this.time;
        Object extra = this.extra;
        Object source = this.source;
        Object target = this.target;
        // The type is set only by the constructors, each with arguments of matching classes, so
        // the casts in each branch agree with the objects stored.
        switch (type) {
            case 0:
                CameraX.e((CameraX) target, (Executor) source, time, (CallbackToFutureAdapter.Completer) extra);
                return;
            case 1:
                DeferrableSurfaces.d((Executor) source, (ListenableFuture) target, (CallbackToFutureAdapter.Completer) extra, time);
                return;
            default:
                AnalyticsCacheManager.insertValues((AnalyticsCacheManager) target, (ContentValues) source, (Pair) extra, time);
                return;
        }
    }

    /**
     * Type 1: the executor goes in source and the future in target, and run puts the executor
     * first in the call.
     */
    public ExecutorTask(Executor executor, ListenableFuture listenableFuture, CallbackToFutureAdapter.Completer completer, long time) {
        this.type = 1;
        this.source = executor;
        this.target = listenableFuture;
        this.extra = completer;
        this.time = time;
    }

    /**
     * Type 2: the ContentValues go in source and the Pair in extra.
     */
    public ExecutorTask(AnalyticsCacheManager analyticsCacheManager, ContentValues contentValues, Pair pair, long time) {
        this.type = 2;
        this.target = analyticsCacheManager;
        this.source = contentValues;
        this.extra = pair;
        this.time = time;
    }
}
