/*
 * Runnable that holds an audio event dispatcher and decoder counters so that one of two static
 * dispatcher calls can run later. The mode set at construction picks which call runs.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher;
import com.google.android.exoplayer2.decoder.DecoderCounters;

public final class AudioEventRunnable implements Runnable {
    public final DecoderCounters counters;
    public final EventDispatcher dispatcher;
    public final int mode;

    public AudioEventRunnable(EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int mode) {
        this.mode = mode;
        this.dispatcher = eventDispatcher;
        this.counters = decoderCounters;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        DecoderCounters decoderCounters = this.counters;
        EventDispatcher eventDispatcher = this.dispatcher;
        // Mode 0 runs the first call and any other mode runs the second. Both calls get the same
        // dispatcher and counters that were captured at construction.
        switch (mode) {
            case 0:
                EventDispatcher.b(eventDispatcher, decoderCounters);
                return;
            default:
                EventDispatcher.j(eventDispatcher, decoderCounters);
                return;
        }
    }
}
