/*
 * A LiveData observer that hands each new value to one of three static
 * CommunityCircleForumListFragment handlers, casting it to the type that handler takes.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.bu_community.forum.fragment.CommunityCircleForumListFragment;
import com.hihonor.gamecenter.base_net.bean.Forum;

import java.util.List;

public final class CommunityForumObserver implements Observer {
    public final int kind;
    public final CommunityCircleForumListFragment fragment;

    public CommunityForumObserver(CommunityCircleForumListFragment communityCircleForumListFragment, int kind) {
        this.kind = kind;
        this.fragment = communityCircleForumListFragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Kind 0 expects a Forum.CircleUpdateData, while kind 1 and any other value expect a List.
        // A non-null value of another type throws ClassCastException, so each instance must
        // observe data of the type its kind expects.
        switch (kind) {
            case 0:
                CommunityCircleForumListFragment.onCircleUpdated(fragment, (Forum.CircleUpdateData) value);
                return;
            case 1:
                CommunityCircleForumListFragment.markForumsAddedCircle(fragment, (List) value);
                return;
            default:
                CommunityCircleForumListFragment.resetAndMarkAddedCircles(fragment, (List) value);
                return;
        }
    }
}
