/*
 * Wraps error handling for the community circle forum view model as a one-argument function that
 * receives a RequestErrorException. The kind decides whether the error is handled as a failed
 * circle list load or as a failed circle delete.
 */
package unnamed;

import com.hihonor.bu_community.forum.viewmodel.circle.CommunityCircleForumDataViewModel;
import com.hihonor.gamecenter.base_net.exception.RequestErrorException;

import kotlin.jvm.functions.Function1;

public final class CircleForumErrorFunction implements Function1 {
    public final int kind;
    public final CommunityCircleForumDataViewModel viewModel;

    public CircleForumErrorFunction(CommunityCircleForumDataViewModel communityCircleForumDataViewModel, int kind) {
        this.kind = kind;
        this.viewModel = communityCircleForumDataViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 goes to the list-loading error handler and any other kind to the delete error
        // handler. The handler's return value is passed back as the function result.
        switch (this.kind) {
            case 0:
                return CommunityCircleForumDataViewModel.onGetCircleListDataError(this.viewModel, (RequestErrorException) obj);
            default:
                return CommunityCircleForumDataViewModel.onDeleteCircleError(this.viewModel, (RequestErrorException) obj);
        }
    }
}
