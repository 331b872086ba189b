/*
 * Routes topic-page updates into a GcTopicFragment through one Kotlin function. Title text, the
 * first and further pages of data, the load-more state, business data and vote results each go to
 * their own handler.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.base.CommonDataResponse;
import com.hihonor.gamecenter.base_net.data.VoteBean;
import com.hihonor.gamecenter.bu_topic.GcTopicFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class GcTopicFunction implements Function1 {

    public final int type;
    public final GcTopicFragment fragment;

    public GcTopicFunction(GcTopicFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int type = this.type;
        GcTopicFragment fragment = this.fragment;
        // Selectors 0 to 4 name specific handlers. Any other value, whether 5, larger or negative,
        // reaches the vote-result handler as a VoteBean. Page data for 1 and 2 must be an
        // ArrayList, not just any List.
        switch (type) {
            case 0:
                return GcTopicFragment.onTitleChanged(fragment, (String) obj);
            case 1:
                return GcTopicFragment.onFirstPageDataLoaded(fragment, (ArrayList) obj);
            case 2:
                return GcTopicFragment.onMorePageDataLoaded(fragment, (ArrayList) obj);
            case 3:
                return GcTopicFragment.onLoadMoreFinished(fragment, (Boolean) obj);
            case 4:
                return GcTopicFragment.onBusinessDataLoaded(fragment, (CommonDataResponse) obj);
            default:
                return GcTopicFragment.onVoteResult(fragment, (VoteBean) obj);
        }
    }
}
