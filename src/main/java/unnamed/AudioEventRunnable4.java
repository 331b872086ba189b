/*
 * Carries an int and two long values to an audio renderer event dispatcher so the dispatch can be
 * posted as a Runnable. The selector picks between the Media3 and the ExoPlayer 2 dispatcher
 * types.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioEventRunnable4 implements Runnable {

    public final int type;
    public final Object dispatcher;
    public final int intValue;
    public final long firstLongValue;
    public final long secondLongValue;

    public AudioEventRunnable4(Object dispatcher, int intValue, long firstLongValue, long secondLongValue, int type) {
        this.type = type;
        this.dispatcher = dispatcher;
        this.intValue = intValue;
        this.firstLongValue = firstLongValue;
        this.secondLongValue = secondLongValue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        Object dispatcher = this.dispatcher;
        // Selector 0 expects a Media3 dispatcher and any other value casts to the ExoPlayer 2 one,
        // so a mismatched pair throws ClassCastException. Both branches pass the three values in
        // the same order.
        switch (type) {
            case 0:
                AudioRendererEventListener.EventDispatcher.i((AudioRendererEventListener.EventDispatcher) dispatcher, this.intValue, this.firstLongValue, this.secondLongValue);
                return;
            default:
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.i((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) dispatcher, this.intValue, this.firstLongValue, this.secondLongValue);
                return;
        }
    }
}
