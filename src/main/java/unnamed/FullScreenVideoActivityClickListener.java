/*
 * Click listener for FullScreenVideoActivity that sends each click, with its view, to the close,
 * app layout or download handler according to the kind code.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_base.videoplayer.FullScreenVideoActivity;

public final class FullScreenVideoActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final FullScreenVideoActivity activity;

    /**
     * Unlike its sibling listeners, this constructor takes kind first. Kind 0 is close, 1 is app
     * layout, and any other value is download.
     */
    public FullScreenVideoActivityClickListener(int kind, FullScreenVideoActivity fullScreenVideoActivity) {
        this.kind = kind;
        this.activity = fullScreenVideoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FullScreenVideoActivity.onCloseClick(this.activity, view);
                return;
            case 1:
                FullScreenVideoActivity.onAppLayoutClick(this.activity, view);
                return;
            default:
                FullScreenVideoActivity.onDownloadClick(this.activity, view);
                return;
        }
    }
}
