/*
 * A click listener that routes a click, with the stored activity, to one of three static
 * HorizontalVideoActivity handlers chosen by kind.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_base.videoplayer.HorizontalVideoActivity;

public final class HorizontalVideoClickListener implements View.OnClickListener {
    public final int kind;
    public final HorizontalVideoActivity activity;

    public HorizontalVideoClickListener(HorizontalVideoActivity horizontalVideoActivity, int kind) {
        this.kind = kind;
        this.activity = horizontalVideoActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        HorizontalVideoActivity horizontalVideoActivity = this.activity;
        // Kind 0 is the back handler, 1 the play handler, and 2 or any other value the screen
        // handler; the clicked view is passed on in every case.
        switch (kind) {
            case 0:
                HorizontalVideoActivity.onBackClick(horizontalVideoActivity, view);
                return;
            case 1:
                HorizontalVideoActivity.onPlayClick(horizontalVideoActivity, view);
                return;
            default:
                HorizontalVideoActivity.onScreenClick(horizontalVideoActivity, view);
                return;
        }
    }
}
