/*
 * Forwards values to GameSpaceFragment through a Kotlin Function1, one instance per handler. kind
 * chooses among eight fragment statics and sets the type the argument is cast to, and the
 * handler's return becomes invoke's result.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.response.GameSpaceAccelSupportResp;
import com.hihonor.gamecenter.bu_game_space.fragment.GameSpaceFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GameSpaceFunction implements Function1 {
    /**
     * 0 takes a List; 1, 6 and the default a Boolean; 2 a String; 3 an int array; 4 an Integer; 5
     * a GameSpaceAccelSupportResp. Every value outside 0 to 6 reaches onStatusChanged.
     */
    public final int kind;
    public final GameSpaceFragment fragment;

    public GameSpaceFunction(GameSpaceFragment gameSpaceFragment, int kind) {
        this.kind = kind;
        this.fragment = gameSpaceFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return GameSpaceFragment.onListChanged(this.fragment, (List) obj);
            case 1:
                return GameSpaceFragment.onFlagChanged(this.fragment, (Boolean) obj);
            case 2:
                return GameSpaceFragment.onTextChanged(this.fragment, (String) obj);
            case 3:
                return GameSpaceFragment.onArrayChanged(this.fragment, (int[]) obj);
            case 4:
                return GameSpaceFragment.onCountChanged(this.fragment, (Integer) obj);
            case 5:
                return GameSpaceFragment.onAccelSupportChanged(this.fragment, (GameSpaceAccelSupportResp) obj);
            // Cases 1, 6 and the default all take a Boolean, so kind alone, not the value's type,
            // decides whether onFlagChanged, onStateChanged or onStatusChanged runs.
            case 6:
                return GameSpaceFragment.onStateChanged(this.fragment, (Boolean) obj);
            default:
                return GameSpaceFragment.onStatusChanged(this.fragment, (Boolean) obj);
        }
    }
}
