/*
 * Packs a SimpleBasePlayer state and a type code into a ListenerSet event. When the set delivers
 * the event to a registered listener, one of twenty-five static SimpleBasePlayer methods is called
 * with that state and that listener. One class thus stands for many different listener
 * notifications, each fixed by the type chosen at construction.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

public final class PlayerStateEvent implements ListenerSet.Event {
    public final int type;
    /**
     * Every listener the event is invoked for receives this same state reference.
     */
    public final SimpleBasePlayer.State state;

    public PlayerStateEvent(SimpleBasePlayer.State state, int type) {
        this.type = type;
        this.state = state;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object value) {
        int type = this.type;
        SimpleBasePlayer.State state = this.state;
        // ListenerSet hands each listener over as Object. The cast happens before the switch, so a
        // non-Player.Listener fails with ClassCastException whatever the type.
        Player.Listener listener = (Player.Listener) value;
        // Every branch returns, so cases never fall through. Type 24, and any value outside 0 to
        // 23 including negatives, goes to the default method.
        switch (type) {
            case 0:
                SimpleBasePlayer.P(state, listener);
                return;
            case 1:
                SimpleBasePlayer.A(state, listener);
                return;
            case 2:
                SimpleBasePlayer.z(state, listener);
                return;
            case 3:
                SimpleBasePlayer.D(state, listener);
                return;
            case 4:
                SimpleBasePlayer.H(state, listener);
                return;
            case 5:
                SimpleBasePlayer.V(state, listener);
                return;
            case 6:
                SimpleBasePlayer.g0(state, listener);
                return;
            case 7:
                SimpleBasePlayer.c0(state, listener);
                return;
            case 8:
                SimpleBasePlayer.F(state, listener);
                return;
            case 9:
                SimpleBasePlayer.d0(state, listener);
                return;
            case 10:
                SimpleBasePlayer.L(state, listener);
                return;
            case 11:
                SimpleBasePlayer.q(state, listener);
                return;
            case 12:
                SimpleBasePlayer.b(state, listener);
                return;
            case 13:
                SimpleBasePlayer.y(state, listener);
                return;
            case 14:
                SimpleBasePlayer.X(state, listener);
                return;
            case 15:
                SimpleBasePlayer.i0(state, listener);
                return;
            case 16:
                SimpleBasePlayer.b0(state, listener);
                return;
            case 17:
                SimpleBasePlayer.w(state, listener);
                return;
            case 18:
                SimpleBasePlayer.i(state, listener);
                return;
            case 19:
                SimpleBasePlayer.M(state, listener);
                return;
            case 20:
                SimpleBasePlayer.f0(state, listener);
                return;
            case 21:
                SimpleBasePlayer.h(state, listener);
                return;
            case 22:
                SimpleBasePlayer.h0(state, listener);
                return;
            case 23:
                SimpleBasePlayer.Q(state, listener);
                return;
            default:
                SimpleBasePlayer.I(state, listener);
                return;
        }
    }
}
