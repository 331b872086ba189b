/*
 * Defers creation of a value built from a stored int. invoke() hands the int to the factory the
 * mode selects and returns what it builds, so each invoke() call runs the factory again.
 */
package unnamed;

import com.hihonor.gamecenter.bu_base.adapter.itemprovider.ReserveNodeCardView;
import com.hihonor.gamecenter.bu_base.budownloadinstall.SilentUpdateHelper;

import kotlin.jvm.functions.Function0;

public final class LazyResultSupplier implements Function0 {
    // selects which factory invoke() calls
    public final int mode;
    public final int value;

    public LazyResultSupplier(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        int value = this.value;
        // Mode 0 uses ReserveNodeCardView's factory, and any other mode uses SilentUpdateHelper's.
        switch (mode) {
            case 0:
                return ReserveNodeCardView.createLazyValue(value);
            default:
                return SilentUpdateHelper.createLazyValue(value);
        }
    }
}
