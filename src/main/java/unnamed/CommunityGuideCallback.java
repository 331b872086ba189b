/*
 * Wraps a CommunityCircleGuideFragment as a Kotlin one-argument function whose argument type
 * depends on the stored selector. Type 0 expects an Integer for view pager padding, and any other
 * value expects an AllForumResp to forward.
 */
package unnamed;

import com.hihonor.bu_community.forum.fragment.CommunityCircleGuideFragment;
import com.hihonor.gamecenter.base_net.response.AllForumResp;

import kotlin.jvm.functions.Function1;

public final class CommunityGuideCallback implements Function1 {
    public final int type;
    public final CommunityCircleGuideFragment fragment;

    public CommunityGuideCallback(CommunityCircleGuideFragment communityCircleGuideFragment, int type) {
        this.type = type;
        this.fragment = communityCircleGuideFragment;
    }

    /**
     * The fragment method's result is returned as is, and an argument of the wrong class for the
     * selector throws ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (type) {
            case 0:
                return CommunityCircleGuideFragment.applyViewPagerPadding(fragment, (Integer) obj);
            default:
                return CommunityCircleGuideFragment.forwardForumRespChange(fragment, (AllForumResp) obj);
        }
    }
}
