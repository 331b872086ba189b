/*
 * Supplies a value computed from one SimpleBasePlayer.State and a boolean, through one of four
 * SimpleBasePlayer static methods chosen by selector. Each get call invokes the method again,
 * because nothing is cached in this class.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

import com.google.common.base.Supplier;

public final class PlayerStateSupplier2 implements Supplier {
    /**
     * 0 routes to Z, 1 to s, 2 to k0, and 3 or any other value to a.
     */
    public final int selector;
    public final SimpleBasePlayer.State state;
    public final boolean flag;

    public PlayerStateSupplier2(SimpleBasePlayer.State state, boolean flag, int selector) {
        this.selector = selector;
        this.state = state;
        this.flag = flag;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        int selector = this.selector;
        boolean flag = this.flag;
        SimpleBasePlayer.State state = this.state;
        switch (selector) {
            case 0:
                return SimpleBasePlayer.Z(state, flag);
            case 1:
                return SimpleBasePlayer.s(state, flag);
            case 2:
                return SimpleBasePlayer.k0(state, flag);
            default:
                return SimpleBasePlayer.a(state, flag);
        }
    }
}
