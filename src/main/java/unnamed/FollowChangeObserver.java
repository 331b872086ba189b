/*
 * Serves as a lifecycle Observer for four community activities. It stores the activity as the
 * shared BaseCommunityActivity type and narrows it in each branch. Two branches take a Boolean
 * title-color flag, the other two a FollowChangeBean.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.bu_community.base.BaseCommunityActivity;
import com.hihonor.bu_community.forum.activity.CommunityCircleContainerActivity;
import com.hihonor.bu_community.forum.activity.CommunityCircleDetailContainerActivity;
import com.hihonor.bu_community.forum.activity.FollowersActivity;
import com.hihonor.bu_community.forum.activity.UserInfoActivity;
import com.hihonor.gamecenter.bu_base.bean.FollowChangeBean;

public final class FollowChangeObserver implements Observer {

    public final int type;
    public final BaseCommunityActivity activity;

    public FollowChangeObserver(BaseCommunityActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Each branch downcasts the stored activity, so the selector must match the activity given
        // to the constructor. Selector 0 is for CommunityCircleContainerActivity, 1 for
        // CommunityCircleDetailContainerActivity, 2 for FollowersActivity, and any other value for
        // UserInfoActivity.
        switch (type) {
            case 0:
                CommunityCircleContainerActivity.handleTitleColorEvent$lambda$6((CommunityCircleContainerActivity) activity, (Boolean) obj);
                return;
            case 1:
                CommunityCircleDetailContainerActivity.applyTitleColor$lambda$3((CommunityCircleDetailContainerActivity) activity, (Boolean) obj);
                return;
            case 2:
                FollowersActivity.refreshOnFollowChange$lambda$9((FollowersActivity) activity, (FollowChangeBean) obj);
                return;
            default:
                UserInfoActivity.onFollowChangeEvent$lambda$5((UserInfoActivity) activity, (FollowChangeBean) obj);
                return;
        }
    }
}
