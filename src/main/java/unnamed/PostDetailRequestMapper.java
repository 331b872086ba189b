package unnamed;

import android.view.View;

import com.hihonor.bu_community.forum.viewmodel.PostDetailDataViewModel;
import com.hihonor.gamecenter.base_net.exception.RequestErrorException;

import kotlin.jvm.functions.Function1;

/**
 * Both branches handle a failed request. The view, view model and flag are fixed at construction
 * and passed along with the error.
 */
public final class PostDetailRequestMapper implements Function1 {
    public final View descriptor;
    public final boolean kind;
    public final int value;
    public final PostDetailDataViewModel viewModel;

    public PostDetailRequestMapper(View view, PostDetailDataViewModel postDetailDataViewModel, boolean flag, int i) {
        this.value = i;
        this.descriptor = view;
        this.viewModel = postDetailDataViewModel;
        this.kind = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.value;
        PostDetailDataViewModel postDetailDataViewModel = this.viewModel;
        View view = this.descriptor;
        boolean flag = this.kind;
        RequestErrorException requestErrorException = (RequestErrorException) obj;
        // 0 reports a forum follow failure; any other value a post-author follow failure. The
        // argument must be a RequestErrorException.
        switch (i) {
            case 0:
                return PostDetailDataViewModel.circleFollowForumFail(view, postDetailDataViewModel, flag, requestErrorException);
            default:
                return PostDetailDataViewModel.followPostAuthorFail(view, postDetailDataViewModel, flag, requestErrorException);
        }
    }
}
