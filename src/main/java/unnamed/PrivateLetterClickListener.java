/*
 * Routes clicks on a private letter detail screen to either the back handler or the user-info
 * handler of PrivateLetterDetailActivity, chosen by the type given at construction.
 */
package unnamed;

import android.view.View;

import com.hihonor.bu_community.forum.activity.PrivateLetterDetailActivity;

public final class PrivateLetterClickListener implements View.OnClickListener {
    public final int type;
    public final PrivateLetterDetailActivity activity;

    public PrivateLetterClickListener(PrivateLetterDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 calls the back handler, and every other value calls the user-info handler. A
        // listener for that element can therefore be built with any non-zero type.
        switch (type) {
            case 0:
                PrivateLetterDetailActivity.onBackButtonClick(activity, view);
                return;
            default:
                PrivateLetterDetailActivity.onUserInfoClick(activity, view);
                return;
        }
    }
}
