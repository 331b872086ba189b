/*
 * Carries a load event, with its IOException and canceled flag, to one listener as a Runnable,
 * serving both the Media3 and the com.google.android.exoplayer2 MediaSourceEventListener APIs.
 * Dispatcher, listener, load info and load data are held as Object because the two APIs use
 * different classes with matching names; kind decides which set they are cast to when run()
 * executes.
 */
package unnamed;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.io.IOException;

public final class MediaLoadRunnable implements Runnable {
    public final int kind;
    /**
     * These four fields must all come from the API kind selects, Media3 for 0 and
     * com.google.android.exoplayer2 for any other value, or the casts in run() throw
     * ClassCastException.
     */
    public final Object dispatcher;
    public final Object listener;
    public final Object loadEventInfo;
    public final Object mediaLoadData;
    /**
     * Passed through unchanged, together with wasCanceled, on both paths.
     */
    public final IOException error;
    public final boolean wasCanceled;

    public MediaLoadRunnable(Object dispatcher, Object listener, Object loadEventInfo, Object mediaLoadData, IOException error, boolean wasCanceled, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Media3 path, handed to EventDispatcher.d.
                MediaSourceEventListener.EventDispatcher.d((MediaSourceEventListener.EventDispatcher) this.dispatcher, (MediaSourceEventListener) this.listener, (LoadEventInfo) this.loadEventInfo, (MediaLoadData) this.mediaLoadData, this.error, this.wasCanceled);
                return;
            default:
                // exoplayer2 path, handed to that library's EventDispatcher.b with the same
                // argument order.
                com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher.b((com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher) this.dispatcher, (com.google.android.exoplayer2.source.MediaSourceEventListener) this.listener, (com.google.android.exoplayer2.source.LoadEventInfo) this.loadEventInfo, (com.google.android.exoplayer2.source.MediaLoadData) this.mediaLoadData, this.error, this.wasCanceled);
                return;
        }
    }
}
