/*
 * Kotlin Function1 bound to a FollowingSectionsFragment. invoke forwards its single argument to
 * one of two static fragment methods and returns whatever that method returns.
 */
package unnamed;

import com.hihonor.bu_community.forum.fragment.FollowingSectionsFragment;
import com.hihonor.gamecenter.base_net.bean.Forum;
import com.hihonor.gamecenter.base_net.response.ForumListResp;

import kotlin.jvm.functions.Function1;

public final class ForumListFunction implements Function1 {
    public final FollowingSectionsFragment fragment;
    public final int kind;

    public ForumListFunction(FollowingSectionsFragment followingSectionsFragment, int kind) {
        this.kind = kind;
        this.fragment = followingSectionsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects a ForumListResp and any other kind expects a Forum. Passing the other
        // type fails the cast with ClassCastException.
        switch (this.kind) {
            case 0:
                return FollowingSectionsFragment.onForumListLoaded(this.fragment, (ForumListResp) obj);
            default:
                return FollowingSectionsFragment.onFollowStatusChanged(this.fragment, (Forum) obj);
        }
    }
}
