/*
 * Supplies a fling velocity from a ViewConfiguration on demand, boxed as an Integer because
 * Supplier returns an object.
 */
package unnamed;

import android.view.ViewConfiguration;

import androidx.core.util.Supplier;

public final class ViewConfigVelocitySupplier implements Supplier {

    // 0 supplies the minimum fling velocity, anything else the maximum
    public final int variant;
    public final ViewConfiguration viewConfiguration;

    public ViewConfigVelocitySupplier(ViewConfiguration viewConfiguration, int variant) {
        this.variant = variant;
        this.viewConfiguration = viewConfiguration;
    }

    @Override // androidx.core.util.Supplier
    public final Object get() {
        switch (this.variant) {
            case 0:
                // The value is read at each get call rather than cached, and is scaled to the
                // density of the ViewConfiguration's context, in pixels per second.
                return Integer.valueOf(this.viewConfiguration.getScaledMinimumFlingVelocity());
            default:
                return Integer.valueOf(this.viewConfiguration.getScaledMaximumFlingVelocity());
        }
    }
}
