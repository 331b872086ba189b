/*
 * Holds an audio renderer event dispatcher and an exception so that a later run() can hand both to
 * one of two static dispatcher methods, chosen by the kind given at construction.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioErrorRunnable implements Runnable {
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final Exception exception;
    public final int kind;

    public AudioErrorRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, Exception exc, int kind) {
        this.kind = kind;
        this.dispatcher = eventDispatcher;
        this.exception = exc;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Exception exc = this.exception;
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        // Kind 0 goes to j; every other value, negative ones included, goes to a.
        switch (kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.j(eventDispatcher, exc);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.a(eventDispatcher, exc);
                return;
        }
    }
}
