/*
 * Click listener for a user info screen: action 0 calls the activity's back-navigation handler and
 * any other action calls its achievement handler, passing along the clicked view.
 */
package unnamed;

import android.view.View;

import com.hihonor.bu_community.forum.activity.UserInfoActivity;

public final class UserInfoClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;
    /**
     * Fixed at construction and read directly in onClick, so one instance always routes to the
     * same handler.
     */
    public final int action;

    public UserInfoClickListener(UserInfoActivity userInfoActivity, int action) {
        this.action = action;
        this.activity = userInfoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                UserInfoActivity.onBackNavClick(activity, view);
                return;
            default:
                UserInfoActivity.onAchievementClick(activity, view);
                return;
        }
    }
}
