/*
 * Turns a feedback view model into a Kotlin Function1 that feeds either an upload failure or an
 * uploaded image result to it, chosen by kind.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.data.UploadImageBean;
import com.hihonor.gamecenter.bu_gamedetailpage.feedback.FeedbackViewModel;

import kotlin.jvm.functions.Function1;

public final class FeedbackViewModelCallback implements Function1 {
    /**
     * Zero expects a Throwable argument and any other value expects an UploadImageBean. A
     * mismatched argument fails the cast with ClassCastException.
     */
    public final int kind;
    public final FeedbackViewModel viewModel;

    public FeedbackViewModelCallback(FeedbackViewModel feedbackViewModel, int kind) {
        this.kind = kind;
        this.viewModel = feedbackViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        FeedbackViewModel feedbackViewModel = this.viewModel;
        switch (i) {
            case 0:
                return FeedbackViewModel.handleUploadError(feedbackViewModel, (Throwable) obj);
            default:
                return FeedbackViewModel.handleUploadedImage(feedbackViewModel, (UploadImageBean) obj);
        }
    }
}
