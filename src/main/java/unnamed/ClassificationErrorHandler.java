/*
 * Turns a RequestErrorException into a call on one of three ClassificationViewModel error
 * handlers, bound to a single view model. The argument is cast once before the switch, so a
 * non-exception argument throws whatever the type is. Type 0 is the request error, 1 the load
 * error, and every other value the refresh error.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_classification.china.viewmodel.ClassificationViewModel;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ClassificationErrorHandler implements Function1 {
    public final /* synthetic */ int type;
    public final /* synthetic */ ClassificationViewModel viewModel;

    public /* synthetic */ ClassificationErrorHandler(ClassificationViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        RequestErrorException exception = (RequestErrorException) obj;
        return switch (this.type) {
            case 0 -> ClassificationViewModel.onRequestError(this.viewModel, exception);
            case 1 -> ClassificationViewModel.onLoadError(this.viewModel, exception);
            default -> ClassificationViewModel.onRefreshError(this.viewModel, exception);
        };
    }
}
