/*
 * Defers a lookup on a SimpleBasePlayer state at a given index until get is called, choosing one
 * of three static methods by kind.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

import com.google.common.base.Supplier;

public final class PlayerStateSupplier3 implements Supplier {
    public final int kind;
    public final SimpleBasePlayer.State state;
    /**
     * Passed after the state to whichever method runs: kind 0 uses j0, 1 uses o, and any other
     * value uses U.
     */
    public final int index;

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return SimpleBasePlayer.j0(this.state, this.index);
            case 1:
                return SimpleBasePlayer.o(this.state, this.index);
            default:
                return SimpleBasePlayer.U(this.state, this.index);
        }
    }

    public PlayerStateSupplier3(SimpleBasePlayer.State state, int index, int kind) {
        this.kind = kind;
        this.state = state;
        this.index = index;
    }
}
