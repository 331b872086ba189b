/*
 * Runnable that replays one media source load event to a single MediaSourceEventListener. It
 * carries the dispatcher, the listener, the load event info and the media load data captured when
 * it was built. The stored type picks one of three static EventDispatcher methods, and each
 * receives all four objects in the same order.
 */
package unnamed;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class MediaEventTask implements Runnable {
    public final int type;
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final MediaSourceEventListener listener;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;

    /**
     * All four references are kept as given and read only when run executes. A caller that mutates
     * the load info or load data before then changes what the listener receives.
     */
    public MediaEventTask(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaSourceEventListener mediaSourceEventListener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int type) {
        this.type = type;
        this.dispatcher = eventDispatcher;
        this.listener = mediaSourceEventListener;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        MediaSourceEventListener mediaSourceEventListener = this.listener;
        MediaSourceEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        MediaLoadData mediaLoadData = this.mediaLoadData;
        LoadEventInfo loadEventInfo = this.loadEventInfo;
        // Types 0 and 1 select dedicated branches, and every other value, including negatives,
        // uses the third method.
        switch (type) {
            case 0:
                MediaSourceEventListener.EventDispatcher.e(eventDispatcher, mediaSourceEventListener, loadEventInfo, mediaLoadData);
                return;
            case 1:
                MediaSourceEventListener.EventDispatcher.c(eventDispatcher, mediaSourceEventListener, loadEventInfo, mediaLoadData);
                return;
            default:
                MediaSourceEventListener.EventDispatcher.f(eventDispatcher, mediaSourceEventListener, loadEventInfo, mediaLoadData);
                return;
        }
    }
}
