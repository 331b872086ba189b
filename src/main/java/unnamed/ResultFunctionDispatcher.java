/*
 * Turns three community screen callbacks into one Kotlin Function1 that binds an owner and an int
 * argument and takes the remaining value from invoke. Kind decides both the handler and the type
 * that obj is cast to, and invoke returns that handler's result.
 */
package unnamed;

import com.hihonor.bu_community.forum.fragment.CommunityForumHomePageFragment;
import com.hihonor.bu_community.forum.strategy.CommunityStrategyGuideActivity;
import com.hihonor.bu_community.forum.viewmodel.PostDetailDataViewModel;
import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.base_ui.view.AssListRecyclerView;

import kotlin.jvm.functions.Function1;

public final class ResultFunctionDispatcher implements Function1 {
    public final int arg;
    public final int kind;
    public final Object owner;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 expects obj to be an Integer, 1 an AssListRecyclerView, and any other kind a
        // RequestErrorException. Arg goes first or second depending on each handler's parameter
        // order.
        switch (this.kind) {
            case 0:
                return CommunityForumHomePageFragment.onParentPaddingRefresh((CommunityForumHomePageFragment) this.owner, this.arg, (Integer) obj);
            case 1:
                return CommunityStrategyGuideActivity.onAssListCreated(this.arg, (CommunityStrategyGuideActivity) this.owner, (AssListRecyclerView) obj);
            default:
                return PostDetailDataViewModel.onDeleteCommentFail(this.arg, (PostDetailDataViewModel) this.owner, (RequestErrorException) obj);
        }
    }

    /**
     * Shortcut for kind 0 that takes the fragment directly; the general constructor can also
     * produce kind 0.
     */
    public ResultFunctionDispatcher(CommunityForumHomePageFragment communityForumHomePageFragment, int arg) {
        this.kind = 0;
        this.owner = communityForumHomePageFragment;
        this.arg = arg;
    }

    public ResultFunctionDispatcher(int arg, Object owner, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.owner = owner;
    }
}
