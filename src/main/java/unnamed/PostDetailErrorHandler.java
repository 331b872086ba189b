package unnamed;

import com.hihonor.bu_community.forum.viewmodel.PostDetailDataViewModel;
import com.hihonor.gamecenter.base_net.exception.RequestErrorException;

import kotlin.jvm.functions.Function1;

public final class PostDetailErrorHandler implements Function1 {
    public final int selector;
    public final PostDetailDataViewModel viewModel;

    public PostDetailErrorHandler(PostDetailDataViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object e) {
        // The cast happens before branching, so an argument of another type fails in both
        // branches.
        RequestErrorException requestErrorException = (RequestErrorException) e;
        switch (selector) {
            case 0:
                return PostDetailDataViewModel.getSubCommentListFail(viewModel, requestErrorException);
            default:
                return PostDetailDataViewModel.getIndexCommentFail(viewModel, requestErrorException);
        }
    }
}
