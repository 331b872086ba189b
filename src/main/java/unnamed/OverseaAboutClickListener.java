/*
 * Routes clicks on OverseaAboutActivity to one of three static handlers, each given the activity
 * and the clicked view; kind, fixed when the listener is made, picks which one.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_mine.setting.OverseaAboutActivity;

public final class OverseaAboutClickListener implements View.OnClickListener {
    /**
     * 0 selects onItemClick, 1 onEntryClick, and any other value onLinkClick.
     */
    public final int kind;
    public final OverseaAboutActivity activity;

    public OverseaAboutClickListener(OverseaAboutActivity overseaAboutActivity, int kind) {
        this.kind = kind;
        this.activity = overseaAboutActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OverseaAboutActivity.onItemClick(this.activity, view);
                return;
            case 1:
                OverseaAboutActivity.onEntryClick(this.activity, view);
                return;
            default:
                OverseaAboutActivity.onLinkClick(this.activity, view);
                return;
        }
    }
}
