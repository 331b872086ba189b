/*
 * Guava Supplier that holds one SimpleBasePlayer.State. On get, it returns the result of one of
 * nine static SimpleBasePlayer methods applied to that state, the method being fixed by kind.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

import com.google.common.base.Supplier;

public final class SimpleBasePlayerStateSupplier implements Supplier {
    public final int kind;
    public final SimpleBasePlayer.State state;

    public SimpleBasePlayerStateSupplier(SimpleBasePlayer.State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        // Kinds 0 to 7 map to j, S, m, e, u, f, n and p in that order. Kind 8, or any value
        // outside 0 to 7, maps to e0.
        switch (this.kind) {
            case 0:
                return SimpleBasePlayer.j(this.state);
            case 1:
                return SimpleBasePlayer.S(this.state);
            case 2:
                return SimpleBasePlayer.m(this.state);
            case 3:
                return SimpleBasePlayer.e(this.state);
            case 4:
                return SimpleBasePlayer.u(this.state);
            case 5:
                return SimpleBasePlayer.f(this.state);
            case 6:
                return SimpleBasePlayer.n(this.state);
            case 7:
                return SimpleBasePlayer.p(this.state);
            default:
                return SimpleBasePlayer.e0(this.state);
        }
    }
}
