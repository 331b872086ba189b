/*
 * Runnable that hands a stored exception to one of two static EventDispatcher methods, chosen by
 * the kind fixed at construction.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public final class AudioEventDispatchRunnable implements Runnable {
    public final int kind;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final Exception third;

    public AudioEventDispatchRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, Exception exc, int kind) {
        this.kind = kind;
        this.dispatcher = eventDispatcher;
        this.third = exc;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Exception exc = this.third;
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        // Only kind 0 reaches d; every other value, including 1 or negative numbers, reaches c.
        // Both receive the same dispatcher and exception.
        switch (kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.d(eventDispatcher, exc);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.c(eventDispatcher, exc);
                return;
        }
    }
}
