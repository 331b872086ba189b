/*
 * Captures the context of a post detail request so that a RequestErrorException can be routed back
 * to PostDetailDataViewModel along with it. The two constructors set kind themselves and take
 * similar values in different orders, so the constructor chosen decides which handler runs. invoke
 * passes the captured values plus the error on in each handler's own parameter order.
 */
package unnamed;

import android.view.View;

import com.hihonor.bu_community.forum.viewmodel.PostDetailDataViewModel;
import com.hihonor.gamecenter.base_net.bean.PostCommentBean;
import com.hihonor.gamecenter.base_net.exception.RequestErrorException;

import kotlin.jvm.functions.Function1;

public final class PostDetailFunction2 implements Function1 {
    public final int kind;
    /**
     * A PostCommentBean for kind 0 and a View for kind 1; held as Object to fit both.
     */
    public final Object target;
    public final String text;
    public final boolean flag;
    public final int position;
    public final PostDetailDataViewModel viewModel;

    /**
     * Sets kind 0; its parameter order matches onCommentRequestError.
     */
    public PostDetailFunction2(boolean flag, PostDetailDataViewModel postDetailDataViewModel, PostCommentBean postCommentBean, int position, String text) {
        this.kind = 0;
        this.flag = flag;
        this.viewModel = postDetailDataViewModel;
        this.target = postCommentBean;
        this.position = position;
        this.text = text;
    }

    /**
     * Sets kind 1; its parameter order matches onViewRequestError.
     */
    public PostDetailFunction2(View view, String text, boolean flag, int position, PostDetailDataViewModel postDetailDataViewModel) {
        this.kind = 1;
        this.target = view;
        this.text = text;
        this.flag = flag;
        this.position = position;
        this.viewModel = postDetailDataViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return PostDetailDataViewModel.onCommentRequestError(this.flag, this.viewModel, (PostCommentBean) this.target, this.position, this.text, (RequestErrorException) obj);
            // Only kind 1 reaches this branch, since no constructor sets any other value.
            default:
                return PostDetailDataViewModel.onViewRequestError((View) this.target, this.text, this.flag, this.position, this.viewModel, (RequestErrorException) obj);
        }
    }
}
