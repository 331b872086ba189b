/*
 * Runnable that delivers a video renderer event through an EventDispatcher, passing a stored int
 * and long to one of two static dispatcher methods.
 */
package unnamed;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final  class VideoEventDispatchTask implements Runnable {
    public final  VideoRendererEventListener.EventDispatcher dispatcher;
    public final  int count;
    public final   long timeMs;
    public final int kind;

    /**
     * Kind is not a parameter; it comes from which constructor is chosen. For example,
     * (dispatcher, 5, 120L) picks this constructor with kind 0, so run calls e. A call with two
     * int literals matches both constructors equally and will not compile, so a long literal or
     * cast is needed to choose one.
     */
    public VideoEventDispatchTask(VideoRendererEventListener.EventDispatcher dispatcher, int count, long timeMs) {
        kind = 0;
        this.dispatcher = dispatcher;
        this.count = count;
        this.timeMs = timeMs;
    }

    public VideoEventDispatchTask(VideoRendererEventListener.EventDispatcher dispatcher, long timeMs, int count) {
        kind = 1;
        this.dispatcher = dispatcher;
        this.timeMs = timeMs;
        this.count = count;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Both branches pass count before timeMs, whichever constructor built the task.
                VideoRendererEventListener.EventDispatcher.e(this.dispatcher, this.count, this.timeMs);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.h(this.dispatcher, this.count, this.timeMs);
                return;
        }
    }
}
