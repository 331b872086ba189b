/*
 * A Runnable that carries a target, an extra object and a long, so that a static helper call can
 * run later on whichever thread executes it. kind picks which of three helpers receives the
 * captured values.
 */
package unnamed;

import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.google.common.util.concurrent.ListenableFuture;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object value;
    public final long time;
    public final Object extra;

    /**
     * The argument order is target, extra, time, kind. time is passed unchanged as the last
     * argument to every helper.
     */
    public DeferredRunnable(Object target, Object extra, long time, int kind) {
        this.kind = kind;
        this.value = target;
        this.extra = extra;
        this.time = time;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long time = this.time;
        Object extra = this.extra;
        Object target = this.value;
        // Kind 0 needs a ListenableFuture target and a CallbackToFutureAdapter.Completer extra.
        // Kind 1 needs a media3 EventDispatcher, and any other value needs the ExoPlayer2
        // EventDispatcher, so the target's runtime type must match the kind.
        switch (kind) {
            case 0:
                DeferrableSurfaces.b((ListenableFuture) target, (CallbackToFutureAdapter.Completer) extra, time);
                return;
            case 1:
                VideoRendererEventListener.EventDispatcher.c((VideoRendererEventListener.EventDispatcher) target, extra, time);
                return;
            default:
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher.e((com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) target,
                        extra, time);
                return;
        }
    }
}
