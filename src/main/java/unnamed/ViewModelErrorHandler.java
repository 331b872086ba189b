/*
 * Kotlin error function that forwards a RequestErrorException to the request-error handler of a
 * concrete view model and returns that handler's result. The view model is stored here only as
 * BaseBuViewModel.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseBuViewModel;
import com.hihonor.gamecenter.module.newmain.HomePageComSubViewModel;
import com.hihonor.gamecenter.module.newmain.XMainViewModel;

import kotlin.jvm.functions.Function1;

public final class ViewModelErrorHandler implements Function1 {
    public final int caseId;
    public final BaseBuViewModel viewModel;

    public ViewModelErrorHandler(BaseBuViewModel baseBuViewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = baseBuViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object error) {
        int caseId = this.caseId;
        BaseBuViewModel baseBuViewModel = this.viewModel;
        // caseId 0 requires a HomePageComSubViewModel and any other value an XMainViewModel. The
        // view model is downcast on each call, so a mismatched pair throws ClassCastException.
        switch (caseId) {
            case 0:
                return HomePageComSubViewModel.handleRequestError((HomePageComSubViewModel) baseBuViewModel, (RequestErrorException) error);
            default:
                return XMainViewModel.handleRequestError((XMainViewModel) baseBuViewModel, (RequestErrorException) error);
        }
    }
}
