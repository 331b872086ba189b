/*
 * Runnable that hands a decoder-counters object to one of two static routines on the Media3 audio
 * renderer event dispatcher. The type chosen at construction fixes which routine runs, and
 * capturing both arguments lets the call be deferred until run executes.
 */
package unnamed;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

/**
 * Forwards decoder counters to the audio event dispatcher; {@code type} picks the event.
 */
public final class AudioEventDispatchTask implements Runnable {
    public final int type;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public AudioEventDispatchTask(AudioRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters, int type) {
        this.type = type;
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public final void run() {
        int type = this.type;
        AudioRendererEventListener.EventDispatcher dispatcher = this.dispatcher;
        DecoderCounters counters = this.counters;
        // Type 0 calls c, and any other value, including negatives, calls f with the same
        // dispatcher and counters.
        switch (type) {
            case 0:
                AudioRendererEventListener.EventDispatcher.c(dispatcher, counters);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.f(dispatcher, counters);
                return;
        }
    }
}
