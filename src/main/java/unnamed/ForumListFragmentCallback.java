/*
 * A Kotlin Function1 callback that passes a value into one of three
 * CommunityCircleForumListFragment handlers, chosen by the constructor's type, and returns that
 * handler's result.
 */
package unnamed;

import com.hihonor.bu_community.forum.fragment.CommunityCircleForumListFragment;
import com.hihonor.gamecenter.base_net.response.CommunityCircleDataResponse;
import com.hihonor.gamecenter.base_net.response.ForumDetailResp;

import kotlin.jvm.functions.Function1;

public final class ForumListFragmentCallback implements Function1 {
    public final int type;
    public final CommunityCircleForumListFragment fragment;

    public ForumListFragmentCallback(CommunityCircleForumListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int type = this.type;
        CommunityCircleForumListFragment fragment = this.fragment;
        // Type 0 expects a ForumDetailResp, 1 a CommunityCircleDataResponse, and any other type a
        // String. A null passes each cast and reaches the handler as null.
        switch (type) {
            case 0:
                return CommunityCircleForumListFragment.onForumDetailLoaded(fragment, (ForumDetailResp) value);
            case 1:
                return CommunityCircleForumListFragment.onCircleAddResponse(fragment, (CommunityCircleDataResponse) value);
            default:
                return CommunityCircleForumListFragment.onCircleRemoved(fragment, (String) value);
        }
    }
}
