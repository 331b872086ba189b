/*
 * Defers a factory call behind a Guava Supplier. Each get() passes the stored int to one of six
 * static methods, taken from the Media3 or ExoPlayer2 codec adapter factories or from Striped, and
 * returns what that method builds. The actionId fixed at construction selects the method.
 */
package unnamed;

import androidx.media3.exoplayer.mediacodec.AsynchronousMediaCodecAdapter;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

public final class CodecAdapterSupplier implements Supplier {
    public final int actionId;
    public final int value;

    public CodecAdapterSupplier(int value, int actionId) {
        this.actionId = actionId;
        this.value = value;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        int value = this.value;
        // Ids 0 and 1 use the Media3 factory, and 2 and 3 the ExoPlayer2 one with the same method
        // names. Id 4 and any other value go to Striped. Each get() calls again, so nothing is
        // cached here.
        switch (this.actionId) {
            case 0:
                return AsynchronousMediaCodecAdapter.Factory.a(value);
            case 1:
                return AsynchronousMediaCodecAdapter.Factory.b(value);
            case 2:
                return com.google.android.exoplayer2.mediacodec.AsynchronousMediaCodecAdapter.Factory.a(value);
            case 3:
                return com.google.android.exoplayer2.mediacodec.AsynchronousMediaCodecAdapter.Factory.b(value);
            case 4:
                return Striped.c(value);
            default:
                return Striped.a(value);
        }
    }
}
