/*
 * Click listener bound to a CommunitySearchActivity that forwards the activity and the clicked
 * view to one of two static click handlers created during its view setup.
 */
package unnamed;

import android.view.View;

import com.hihonor.bu_community.forum.activity.CommunitySearchActivity;

public final class CommunitySearchClickListener implements View.OnClickListener {
    public final int type;
    public final CommunitySearchActivity activity;

    public CommunitySearchClickListener(CommunitySearchActivity communitySearchActivity, int type) {
        this.type = type;
        this.activity = communitySearchActivity;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 runs the first handler; every other code runs the second.
        switch (type) {
            case 0:
                CommunitySearchActivity.initView$lambda$3$lambda$0(activity, view);
                return;
            default:
                CommunitySearchActivity.initView$lambda$3$lambda$2(activity, view);
                return;
        }
    }
}
