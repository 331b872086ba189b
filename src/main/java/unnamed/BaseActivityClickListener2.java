/*
 * Click listener shared by two activities: the kind decides whether a click goes to
 * AchievementsDetailsActivity.onEmptyViewClick or to
 * CommunityAddCircleActivity.onMoreAddCircleClick, passing the stored activity and the clicked
 * view.
 */
package unnamed;

import android.view.View;

import com.hihonor.bu_community.forum.activity.AchievementsDetailsActivity;
import com.hihonor.bu_community.forum.activity.CommunityAddCircleActivity;
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity;

public final class BaseActivityClickListener2 implements View.OnClickListener {
    public final int kind;
    public final BaseUIActivity activity;

    public BaseActivityClickListener2(BaseUIActivity baseUIActivity, int kind) {
        this.kind = kind;
        this.activity = baseUIActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The stored BaseUIActivity is cast to the branch's subclass at click time, so a
        // mismatched kind and activity fails only when the view is clicked, not at construction.
        switch (kind) {
            case 0:
                AchievementsDetailsActivity.onEmptyViewClick((AchievementsDetailsActivity) activity, view);
                return;
            default:
                CommunityAddCircleActivity.onMoreAddCircleClick((CommunityAddCircleActivity) activity, view);
                return;
        }
    }
}
