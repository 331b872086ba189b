/*
 * Binds one of two callers' context to a one-argument Function1: either a details view model with
 * its brief app info, or a topic fragment with a vote. Each constructor fixes kind, so the
 * constructor used decides which branch invoke() takes. It also decides the type the incoming
 * value must have: a comment-list response for kind 0 and an ArrayList for kind 1.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.data.VoteBean;
import com.hihonor.gamecenter.base_net.response.GameCommentListResp;
import com.hihonor.gamecenter.bu_gamedetailpage.DetailsViewModel;
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AppBriefInfoBean;
import com.hihonor.gamecenter.bu_topic.GcTopicFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class DetailsResponseFunction implements Function1 {
    public final int kind;
    public final int id;
    public final Object first;
    public final Object second;

    public DetailsResponseFunction(int id, DetailsViewModel detailsViewModel, AppBriefInfoBean appBriefInfoBean) {
        this.kind = 0;
        this.id = id;
        this.first = detailsViewModel;
        this.second = appBriefInfoBean;
    }

    /**
     * The id comes last here, unlike in the first constructor, but it is still passed as the third
     * argument to the vote handler.
     */
    public DetailsResponseFunction(GcTopicFragment gcTopicFragment, VoteBean voteBean, int id) {
        this.kind = 1;
        this.first = gcTopicFragment;
        this.second = voteBean;
        this.id = id;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return DetailsViewModel.queryAppDetail$lambda2(this.id, (DetailsViewModel) this.first, (AppBriefInfoBean) this.second, (GameCommentListResp) value);
            default:
                return GcTopicFragment.handleVoteClick$lambda0((GcTopicFragment) this.first, (VoteBean) this.second, this.id, (ArrayList) value);
        }
    }
}
