/*
 * Defers a renderer event carrying a name and two long values so it can be posted and run later.
 * kind picks among the audio and video event dispatchers of Media3 (0 and 1) and of ExoPlayer 2 (2
 * and any other value); dispatcher is held as Object so one field can store any of the four types,
 * and it is cast only when run executes.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class RendererEventRunnable implements Runnable {
    public final int kind;
    public final Object dispatcher;
    public final String name;
    /**
     * Passed through unchanged in the same position for all four calls, after name and before
     * secondValue.
     */
    public final long firstValue;
    public final long secondValue;

    public RendererEventRunnable(Object dispatcher, String name, long firstValue, long secondValue, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.name = name;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Fields are read into locals before the switch, and every branch uses the same four
        // values.
        int kind = this.kind;
        String name = this.name;
        Object dispatcher = this.dispatcher;
        long firstValue = this.firstValue;
        long secondValue = this.secondValue;
        switch (kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.b((AudioRendererEventListener.EventDispatcher) dispatcher, name, firstValue, secondValue);
                return;
            case 1:
                VideoRendererEventListener.EventDispatcher.a((VideoRendererEventListener.EventDispatcher) dispatcher, name, firstValue, secondValue);
                return;
            case 2:
                // Fully qualified because these ExoPlayer 2 classes share simple names with the
                // imported Media3 dispatchers.
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.f((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) dispatcher, name, firstValue, secondValue);
                return;
            // Any kind other than 0 to 2 needs an ExoPlayer 2 video dispatcher here.
            default:
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher.g((com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) dispatcher, name, firstValue, secondValue);
                return;
        }
    }
}
