/*
 * Wraps one of six static calls on an EncoderImpl as a Runnable. The kind given at construction
 * picks which call runs, and the stored encoder is its only argument.
 */
package unnamed;

import androidx.camera.video.internal.encoder.EncoderImpl;

public final class EncoderRunnable implements Runnable {

    public final EncoderImpl encoder;
    public final int kind;

    public EncoderRunnable(EncoderImpl encoderImpl, int kind) {
        this.kind = kind;
        this.encoder = encoderImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 to 4 call j, b, i, a and m in that order. Kind 5 and any other value call l.
        switch (this.kind) {
            case 0:
                EncoderImpl.j(this.encoder);
                return;
            case 1:
                EncoderImpl.b(this.encoder);
                return;
            case 2:
                EncoderImpl.i(this.encoder);
                return;
            case 3:
                EncoderImpl.a(this.encoder);
                return;
            case 4:
                EncoderImpl.m(this.encoder);
                return;
            default:
                EncoderImpl.l(this.encoder);
                return;
        }
    }
}
