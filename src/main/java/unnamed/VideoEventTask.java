/*
 * Captures a video event dispatcher, a count and a millisecond time value, so they can be
 * delivered later as a Runnable.
 */
package unnamed;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoEventTask implements Runnable {
    public final int actionId;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final long timeMs;
    public final int count;

    /**
     * The choice of constructor sets actionId. Putting timeMs before count yields 0, and putting
     * count before timeMs yields 1, so callers pick the target method by argument order alone.
     */
    public VideoEventTask(VideoRendererEventListener.EventDispatcher eventDispatcher, long timeMs, int count) {
        this.actionId = 0;
        this.dispatcher = eventDispatcher;
        this.timeMs = timeMs;
        this.count = count;
    }

    /**
     * The two parameter lists differ only in order. A call such as (d, 5, 1000L) resolves here,
     * because 1000L cannot narrow to int, and gives id 1.
     */
    public VideoEventTask(VideoRendererEventListener.EventDispatcher eventDispatcher, int count, long timeMs) {
        this.actionId = 1;
        this.dispatcher = eventDispatcher;
        this.count = count;
        this.timeMs = timeMs;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VideoRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        long timeMs = this.timeMs;
        int count = this.count;
        // Both branches pass count before timeMs, whichever constructor stored them.
        switch (this.actionId) {
            case 0:
                VideoRendererEventListener.EventDispatcher.j(eventDispatcher, count, timeMs);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.f(eventDispatcher, count, timeMs);
                return;
        }
    }
}
