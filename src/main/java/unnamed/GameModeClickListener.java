/*
 * Handles a button click in the game-mode change dialog by passing the dialog binding, the owning
 * fragment, the mode value and the clicked view to one of two GameSpaceFragment handlers. Kind 0
 * picks the first handler and any other value the second. All four values are fixed when the
 * listener is built, so one instance always reports the same mode.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_game_space.databinding.GameModeChangeDialogBinding;
import com.hihonor.gamecenter.bu_game_space.fragment.GameSpaceFragment;

public final class GameModeClickListener implements View.OnClickListener {
    public final int kind;
    public final GameModeChangeDialogBinding binding;
    public final GameSpaceFragment fragment;
    public final int mode;

    public GameModeClickListener(GameModeChangeDialogBinding gameModeChangeDialogBinding, GameSpaceFragment gameSpaceFragment, int mode, int kind) {
        this.kind = kind;
        this.binding = gameModeChangeDialogBinding;
        this.fragment = gameSpaceFragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                GameSpaceFragment.showModeChangeDialog$lambda13$lambda12(this.binding, this.fragment, this.mode, view);
                return;
            default:
                GameSpaceFragment.showModeChangeDialog$lambda16$lambda15(this.binding, this.fragment, this.mode, view);
                return;
        }
    }
}
