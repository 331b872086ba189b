/*
 * Routes a click on the achievements details screen to one of two static handlers on the activity.
 * Each handler gets the activity, the achievement response and the clicked view. The constructor
 * overload used at creation fixes which handler runs.
 */
package unnamed;

import android.view.View;

import com.hihonor.bu_community.forum.activity.AchievementsDetailsActivity;
import com.hihonor.gamecenter.base_net.response.AchievementsResp;

public final class AchievementsClickListener implements View.OnClickListener {
    public final AchievementsDetailsActivity activity;
    public final int kind;
    public final AchievementsResp resp;

    /**
     * Passing the response first sets kind 0, so clicks go to the achievement click handler.
     */
    public AchievementsClickListener(AchievementsResp achievementsResp, AchievementsDetailsActivity achievementsDetailsActivity) {
        this.kind = 0;
        this.resp = achievementsResp;
        this.activity = achievementsDetailsActivity;
    }

    /**
     * Passing the activity first sets kind 1; any kind other than 0 reaches the share handler.
     */
    public AchievementsClickListener(AchievementsDetailsActivity achievementsDetailsActivity, AchievementsResp achievementsResp) {
        this.kind = 1;
        this.activity = achievementsDetailsActivity;
        this.resp = achievementsResp;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AchievementsDetailsActivity.onAchievementClick(activity, resp, view);
                return;
            default:
                AchievementsDetailsActivity.onAchievementShareClick(activity, resp, view);
                return;
        }
    }
}
