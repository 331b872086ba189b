/*
 * Adapts a Kotlin one-argument function onto two static handlers of CommunityCircleStateFragment,
 * selected by kind. The argument is cast to the type the chosen handler takes, and the handler's
 * return value is passed back unchanged as the function result.
 */
package unnamed;

import com.hihonor.bu_community.forum.fragment.CommunityCircleStateFragment;
import com.hihonor.gamecenter.base_net.response.CommunityCircleListResp;
import com.hihonor.gamecenter.bu_base.core.ContentStyle;

import kotlin.jvm.functions.Function1;

public final class CommunityCircleStateHandler implements Function1 {
    public final int kind;
    public final CommunityCircleStateFragment fragment;

    public CommunityCircleStateHandler(CommunityCircleStateFragment communityCircleStateFragment, int kind) {
        this.kind = kind;
        this.fragment = communityCircleStateFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects a ContentStyle and any other kind expects a CommunityCircleListResp; an
        // argument of the other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return CommunityCircleStateFragment.applyContentStyle$lambda$3(this.fragment, (ContentStyle) obj);
            default:
                return CommunityCircleStateFragment.onCircleListLoaded$lambda$5$lambda$4(this.fragment, (CommunityCircleListResp) obj);
        }
    }
}
