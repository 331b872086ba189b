/*
 * Feeds LiveData changes to PostDetailActivity as an androidx Observer. Types 0 and 1 both cast
 * the new value to FollowChangeBean but go to handleFollowChange and handleFollowChangeUpdate
 * respectively; any other type casts it to a List for observeListUpdate. The type must match what
 * the observed LiveData emits, or the cast throws.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.bu_community.forum.activity.PostDetailActivity;
import com.hihonor.gamecenter.bu_base.bean.FollowChangeBean;

import java.util.List;

public final class PostDetailObserver implements Observer {
    public final int type;
    public final PostDetailActivity activity;

    public PostDetailObserver(PostDetailActivity postDetailActivity, int type) {
        this.type = type;
        this.activity = postDetailActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                PostDetailActivity.handleFollowChange(this.activity, (FollowChangeBean) obj);
                return;
            case 1:
                PostDetailActivity.handleFollowChangeUpdate(this.activity, (FollowChangeBean) obj);
                return;
            default:
                PostDetailActivity.observeListUpdate(this.activity, (List) obj);
                return;
        }
    }
}
