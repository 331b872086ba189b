/*
 * Click listener that passes the clicked view and the captured activity to one of two static
 * handlers on the achievement list activity. Type 0 routes to onBadgeClick and any other value
 * routes to onEmptyViewClick, so one class serves both views.
 */
package unnamed;

import android.view.View;

import com.hihonor.bu_community.forum.activity.UserMyAchievementListActivity;

/**
 * Click listener for the achievement list; {@code type} picks the handler.
 */
public final class UserAchievementClickListener implements View.OnClickListener {
    public final int type;
    public final UserMyAchievementListActivity activity;

    public UserAchievementClickListener(UserMyAchievementListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                UserMyAchievementListActivity.onBadgeClick(activity, view);
                return;
            default:
                UserMyAchievementListActivity.onEmptyViewClick(activity, view);
                return;
        }
    }
}
