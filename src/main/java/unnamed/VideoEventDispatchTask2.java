/*
 * Packages a decoder-counters event so the video event dispatcher can deliver it later. Kind 0
 * selects one static dispatcher method and any other kind selects the other; both receive the
 * dispatcher and counters captured at construction.
 */
package unnamed;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoEventDispatchTask2 implements Runnable {
    public final int kind;

    public final VideoRendererEventListener.EventDispatcher dispatcher;

    public final DecoderCounters counters;

    public VideoEventDispatchTask2(VideoRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Both branches receive the same counters object that was handed to the constructor; this
        // class makes no copy of it.
        DecoderCounters counters = this.counters;
        VideoRendererEventListener.EventDispatcher dispatcher = this.dispatcher;
        switch (kind) {
            case 0:
                VideoRendererEventListener.EventDispatcher.i(dispatcher, counters);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.j(dispatcher, counters);
                return;
        }
    }
}
