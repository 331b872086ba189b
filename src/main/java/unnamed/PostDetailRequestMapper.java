/*
 * A Kotlin Function1 that receives a RequestErrorException and forwards it, with a captured View,
 * view model and flag, to one of two static PostDetailDataViewModel failure handlers, returning
 * that handler's result.
 */
package unnamed;

import android.view.View;

import com.hihonor.bu_community.forum.viewmodel.PostDetailDataViewModel;
import com.hihonor.gamecenter.base_net.exception.RequestErrorException;

import kotlin.jvm.functions.Function1;

public final class PostDetailRequestMapper implements Function1 {
    public final View view;
    public final boolean flag;
    public final int kind;
    public final PostDetailDataViewModel viewModel;

    public PostDetailRequestMapper(View view, PostDetailDataViewModel postDetailDataViewModel, boolean flag, int kind) {
        this.kind = kind;
        this.view = view;
        this.viewModel = postDetailDataViewModel;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast happens before the switch, so both kinds require a RequestErrorException. Kind
        // 0 goes to circleFollowForumFail and any other kind to followPostAuthorFail.
        RequestErrorException requestErrorException = (RequestErrorException) obj;
        switch (kind) {
            case 0:
                return PostDetailDataViewModel.circleFollowForumFail(view, viewModel, flag, requestErrorException);
            default:
                return PostDetailDataViewModel.followPostAuthorFail(view, viewModel, flag, requestErrorException);
        }
    }
}
