/*
 * Gives a CommunityCircleListFragment two Kotlin callbacks in one class. Mode 0 receives a
 * CommunityCircleListResp and every other mode receives an Integer; each is forwarded with the
 * fragment to a static handler whose result is returned.
 */
package unnamed;

import com.hihonor.bu_community.forum.fragment.CommunityCircleListFragment;
import com.hihonor.gamecenter.base_net.response.CommunityCircleListResp;

import kotlin.jvm.functions.Function1;

public final class CommunityListFunction implements Function1 {
    public final CommunityCircleListFragment fragment;
    // selects which fragment callback invoke() calls
    public final int mode;

    public CommunityListFunction(CommunityCircleListFragment communityCircleListFragment, int mode) {
        this.mode = mode;
        this.fragment = communityCircleListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Mode 1, or any non-zero mode such as -1, takes the Integer branch. Passing a response
        // object there throws ClassCastException.
        switch (mode) {
            case 0:
                return CommunityCircleListFragment.onCircleListResp(fragment, (CommunityCircleListResp) value);
            default:
                return CommunityCircleListFragment.onIntChanged(fragment, (Integer) value);
        }
    }
}
