/*
 * Kotlin one-argument function that forwards a response to one of two static handlers on the
 * community list activity, chosen by the type fixed at construction. The caller must supply the
 * response class that handler casts to, or invocation throws ClassCastException.
 */
package unnamed;

import com.hihonor.bu_community.forum.assmore.CommunityAssemblyMoreListActivity;
import com.hihonor.gamecenter.base_net.response.StrategyGuideDetailResp;
import com.hihonor.gamecenter.base_net.response.StrategyMessageTopicListResp;

import kotlin.jvm.functions.Function1;

/**
 * Passes a community response to the handler that {@code type} selects.
 */
public final class CommunityListResponseHandler implements Function1 {
    public final int type;
    public final CommunityAssemblyMoreListActivity activity;

    public CommunityListResponseHandler(CommunityAssemblyMoreListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        int type = this.type;
        CommunityAssemblyMoreListActivity activity = this.activity;
        // Type 0 expects a topic list response, and any other value expects a guide detail
        // response.
        switch (type) {
            case 0:
                return CommunityAssemblyMoreListActivity.handleTopicListResp(activity, (StrategyMessageTopicListResp) value);
            default:
                return CommunityAssemblyMoreListActivity.handleGuideDetailResp(activity, (StrategyGuideDetailResp) value);
        }
    }
}
