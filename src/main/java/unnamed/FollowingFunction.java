/*
 * Turns a following-user fragment into a Kotlin one-argument function that can accept two types of
 * value. With kind 0 the argument is cast to a following list response; otherwise it is cast to a
 * single following bean. The matching static handler's result is returned.
 */
package unnamed;

import com.hihonor.bu_community.forum.fragment.FollowingUserFragment;
import com.hihonor.gamecenter.base_net.bean.FollowingBean;
import com.hihonor.gamecenter.base_net.response.FollowingListResp;

import kotlin.jvm.functions.Function1;

public final class FollowingFunction implements Function1 {
    public final int kind;

    public final FollowingUserFragment fragment;

    public FollowingFunction(FollowingUserFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        FollowingUserFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                return FollowingUserFragment.handleFollowingListResp(fragment, (FollowingListResp) object);
            default:
                return FollowingUserFragment.handleFollowingBean(fragment, (FollowingBean) object);
        }
    }
}
