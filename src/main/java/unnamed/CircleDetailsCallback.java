/*
 * Acts as a Kotlin one-argument function that routes an incoming value to one of four static
 * handlers on CommunityCircleDetailsFragment, picked by kind, with the bound fragment passed
 * first. The handler's return value is returned unchanged. The argument is cast to the type that
 * handler expects, so each kind must be paired with a matching data source.
 */
package unnamed;

import com.hihonor.bu_community.bean.CircleDetailsAllBean;
import com.hihonor.bu_community.forum.fragment.CommunityCircleDetailsFragment;
import com.hihonor.gamecenter.base_net.response.ForumDetailResp;
import com.hihonor.gamecenter.base_net.response.GameCircleDetailResp;

import kotlin.jvm.functions.Function1;

public final class CircleDetailsCallback implements Function1 {
    public final int kind;
    public final CommunityCircleDetailsFragment fragment;

    public CircleDetailsCallback(CommunityCircleDetailsFragment communityCircleDetailsFragment, int kind) {
        this.kind = kind;
        this.fragment = communityCircleDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return CommunityCircleDetailsFragment.onCircleDetailChanged(fragment, (CircleDetailsAllBean) obj);
            case 1:
                return CommunityCircleDetailsFragment.onFollowStateChanged(fragment, (Boolean) obj);
            case 2:
                return CommunityCircleDetailsFragment.applyForumInfo(fragment, (ForumDetailResp) obj);
            // Kind 3 and any unlisted value treat the argument as a GameCircleDetailResp.
            default:
                return CommunityCircleDetailsFragment.applyFollowStatus(fragment, (GameCircleDetailResp) obj);
        }
    }
}
