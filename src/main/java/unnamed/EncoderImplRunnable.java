/*
 * Runnable that captures an EncoderImpl and a long time value. When run, it passes both to a
 * static EncoderImpl method selected by kind.
 */
package unnamed;

import androidx.camera.video.internal.encoder.EncoderImpl;

public final class EncoderImplRunnable implements Runnable {
    public final int kind;
    public final EncoderImpl encoder;
    public final long time;

    public EncoderImplRunnable(EncoderImpl encoderImpl, long time, int kind) {
        this.kind = kind;
        this.encoder = encoderImpl;
        this.time = time;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 calls g; any other value calls c, with the same encoder and time.
        switch (this.kind) {
            case 0:
                EncoderImpl.g(this.encoder, this.time);
                return;
            default:
                EncoderImpl.c(this.encoder, this.time);
                return;
        }
    }
}
