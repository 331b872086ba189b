/*
 * Provides one View.OnClickListener class that can serve many buttons of the app detail activity.
 * Each instance carries a kind that picks which static click handler receives the activity and the
 * clicked view.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailActivity;

public final class NewAppDetailClickListener implements View.OnClickListener {
    /**
     * Kinds 0 to 6 map, in order, to back, share, search, download, comment, gift and more. Every
     * other value, including 7 and negatives, goes to close.
     */
    public final int kind;
    public final NewAppDetailActivity activity;

    public NewAppDetailClickListener(NewAppDetailActivity newAppDetailActivity, int kind) {
        this.kind = kind;
        this.activity = newAppDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        NewAppDetailActivity newAppDetailActivity = this.activity;
        switch (i) {
            case 0:
                NewAppDetailActivity.onBackClick(newAppDetailActivity, view);
                return;
            case 1:
                NewAppDetailActivity.onShareClick(newAppDetailActivity, view);
                return;
            case 2:
                NewAppDetailActivity.onSearchClick(newAppDetailActivity, view);
                return;
            case 3:
                NewAppDetailActivity.onDownloadClick(newAppDetailActivity, view);
                return;
            case 4:
                NewAppDetailActivity.onCommentClick(newAppDetailActivity, view);
                return;
            case 5:
                NewAppDetailActivity.onGiftClick(newAppDetailActivity, view);
                return;
            case 6:
                NewAppDetailActivity.onMoreClick(newAppDetailActivity, view);
                return;
            // Any unmatched kind lands here and is treated as a close click.
            default:
                NewAppDetailActivity.onCloseClick(newAppDetailActivity, view);
                return;
        }
    }
}
