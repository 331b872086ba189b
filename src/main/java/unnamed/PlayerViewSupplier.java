/*
 * Wraps a pause call on a styled player view in a Kotlin Function0, so a caller can pass the pause
 * along without holding the view itself. Invoking it returns the pause method's result.
 */
package unnamed;

import com.hihonor.gamecenter.base_ui.player.SafeStyledPlayerView;

import kotlin.jvm.functions.Function0;

public final class PlayerViewSupplier implements Function0 {
    public final int actionId;
    public final SafeStyledPlayerView playerView;

    public PlayerViewSupplier(SafeStyledPlayerView playerView, int actionId) {
        this.actionId = actionId;
        this.playerView = playerView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.actionId;
        SafeStyledPlayerView safeStyledPlayerView = this.playerView;
        return SafeStyledPlayerView.pausePlayer(safeStyledPlayerView);
    }
}
