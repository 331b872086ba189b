/*
 * Stateless long-click listener that returns the long-click result of either the YouTube player
 * view or the web view wrapper for the clicked view.
 */
package unnamed;

import android.view.View;

import com.hihonor.bu_community.widget.player.YoutubePlayerView;
import com.hihonor.hm.h5.container.DefaultWebViewWrapper;

public final class PlayerLongClickListener implements View.OnLongClickListener {
    public final int kind;

    public PlayerLongClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Only kind 0 uses the player handler; every other value uses runLongClick.
        switch (kind) {
            case 0:
                return YoutubePlayerView.onPlayerLongClick(view);
            default:
                return DefaultWebViewWrapper.runLongClick(view);
        }
    }
}
