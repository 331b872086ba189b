/*
 * Defers a decoder-counters call through an ExoPlayer VideoRendererEventListener.EventDispatcher:
 * run() passes the stored dispatcher and DecoderCounters to static method a for type 0 or d for
 * any other type.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoDecoderRunnable implements Runnable {
    public final int type;
    /**
     * value holds the dispatcher and value2 the counters, both forwarded in that order.
     */
    public final VideoRendererEventListener.EventDispatcher value;
    public final DecoderCounters value2;

    public VideoDecoderRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int type) {
        this.type = type;
        this.value = eventDispatcher;
        this.value2 = decoderCounters;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                VideoRendererEventListener.EventDispatcher.a(this.value, this.value2);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.d(this.value, this.value2);
                return;
        }
    }
}
