/*
 * Runnable that delivers one media load event to a single listener. It holds the dispatcher, the
 * listener, the load info and the load data. When run, it passes all four to one of three static
 * dispatcher methods chosen by kind. Whoever executes the task decides which thread the delivery
 * happens on.
 */
package unnamed;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class MediaLoadEventTask implements Runnable {
    /**
     * Zero selects method c, 1 selects a, and any other value selects f.
     */
    public final int kind;
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final MediaSourceEventListener listener;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData loadData;

    /**
     * The kind argument comes last, after the four event objects, and all references are stored as
     * given.
     */
    public MediaLoadEventTask(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaSourceEventListener mediaSourceEventListener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int kind) {
        this.kind = kind;
        this.dispatcher = eventDispatcher;
        this.listener = mediaSourceEventListener;
        this.loadInfo = loadEventInfo;
        this.loadData = mediaLoadData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        MediaSourceEventListener mediaSourceEventListener = this.listener;
        MediaSourceEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        MediaLoadData mediaLoadData = this.loadData;
        LoadEventInfo loadEventInfo = this.loadInfo;
        switch (kind) {
            case 0:
                MediaSourceEventListener.EventDispatcher.c(eventDispatcher, mediaSourceEventListener, loadEventInfo, mediaLoadData);
                return;
            case 1:
                MediaSourceEventListener.EventDispatcher.a(eventDispatcher, mediaSourceEventListener, loadEventInfo, mediaLoadData);
                return;
            default:
                MediaSourceEventListener.EventDispatcher.f(eventDispatcher, mediaSourceEventListener, loadEventInfo, mediaLoadData);
                return;
        }
    }
}
