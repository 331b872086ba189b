/*
 * Guava supplier that builds a new Media3 DefaultLoadControl with its no-argument constructor on
 * each get call.
 */
package unnamed;

import androidx.media3.exoplayer.DefaultLoadControl;

import com.google.common.base.Supplier;

public final class DefaultLoadControlSupplier implements Supplier {
    @Override
    public final Object get() {
        return new DefaultLoadControl();
    }
}
