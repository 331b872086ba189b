/*
 * Gives GameSpaceFragment a single View.OnClickListener type for five click targets, with kind
 * deciding which static fragment method receives the click. The fragment and the clicked view are
 * passed through, and nothing is returned.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_game_space.fragment.GameSpaceFragment;

public final class GameSpaceClickListener implements View.OnClickListener {
    public final int kind;
    public final GameSpaceFragment fragment;

    public GameSpaceClickListener(GameSpaceFragment gameSpaceFragment, int kind) {
        this.kind = kind;
        this.fragment = gameSpaceFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        GameSpaceFragment gameSpaceFragment = this.fragment;
        // Kinds 0 to 3 map in order to onEmptyAddGameClick, onAddGameClick, onBackClick and
        // onGameModeClick. Kind 4 and any value outside 0 to 3 run onOneKeyCleanClick$lambda$6.
        switch (kind) {
            case 0:
                GameSpaceFragment.onEmptyAddGameClick$lambda$2(gameSpaceFragment, view);
                return;
            case 1:
                GameSpaceFragment.onAddGameClick$lambda$3(gameSpaceFragment, view);
                return;
            case 2:
                GameSpaceFragment.onBackClick$lambda$4(gameSpaceFragment, view);
                return;
            case 3:
                GameSpaceFragment.onGameModeClick$lambda$5(gameSpaceFragment, view);
                return;
            default:
                GameSpaceFragment.onOneKeyCleanClick$lambda$6(gameSpaceFragment, view);
                return;
        }
    }
}
