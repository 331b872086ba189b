package unnamed;

import com.hihonor.bu_community.forum.fragment.CommunityCircleGuideFragment;
import com.hihonor.gamecenter.base_net.response.AllForumResp;

import kotlin.jvm.functions.Function1;

/**
 * One Function1 serves two fragment observers, chosen by type.
 */
public final class CommunityGuideCallback implements Function1 {
    public final int type;
    public final CommunityCircleGuideFragment fragment;

    public CommunityGuideCallback(CommunityCircleGuideFragment communityCircleGuideFragment, int i) {
        this.type = i;
        this.fragment = communityCircleGuideFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.type;
        CommunityCircleGuideFragment this$0 = this.fragment;
        // Case 0 expects an Integer and every other type expects an AllForumResp. A mismatched
        // argument throws ClassCastException at the cast.
        switch (i) {
            case 0:
                return CommunityCircleGuideFragment.applyViewPagerPadding(this$0, (Integer) obj);
            default:
                return CommunityCircleGuideFragment.forwardForumRespChange(this$0, (AllForumResp) obj);
        }
    }
}
