/*
 * Serves as a Handler.Callback that forwards each Message to a static method of either
 * ConcatenatingMediaSource or ConcatenatingMediaSource2, chosen by kind. It returns that method's
 * boolean as the handled flag.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import androidx.media3.exoplayer.source.CompositeMediaSource;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2;

public final class ConcatenatingMediaSourceHandler implements Handler.Callback {
    public final int kind;
    public final CompositeMediaSource source;

    public ConcatenatingMediaSourceHandler(CompositeMediaSource compositeMediaSource, int kind) {
        this.kind = kind;
        this.source = compositeMediaSource;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // The stored CompositeMediaSource is downcast in each branch. Kind 0 must therefore be
        // built with a ConcatenatingMediaSource, and any other kind with a
        // ConcatenatingMediaSource2, or the cast throws.
        switch (this.kind) {
            case 0:
                return ConcatenatingMediaSource.b((ConcatenatingMediaSource) this.source, message);
            default:
                return ConcatenatingMediaSource2.b((ConcatenatingMediaSource2) this.source, message);
        }
    }
}
