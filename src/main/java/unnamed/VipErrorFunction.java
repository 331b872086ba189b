/*
 * Lets a VipPrivilegeViewModel receive request failures through a Kotlin Function1. invoke() casts
 * the incoming value to RequestErrorException. It returns what the view model's first or second
 * static error handler returns, depending on the mode.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_mine.vip.VipPrivilegeViewModel;

import kotlin.jvm.functions.Function1;

public final class VipErrorFunction implements Function1 {
    // selects which error callback invoke() calls
    public final int mode;
    public final VipPrivilegeViewModel viewModel;

    public VipErrorFunction(VipPrivilegeViewModel vipPrivilegeViewModel, int mode) {
        this.mode = mode;
        this.viewModel = vipPrivilegeViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int mode = this.mode;
        VipPrivilegeViewModel vipPrivilegeViewModel = this.viewModel;
        // Casting ahead of the switch means every mode requires a RequestErrorException. Only mode
        // 0 selects the first handler, so 1, 2 or -1 all reach the second.
        RequestErrorException requestErrorException = (RequestErrorException) value;
        switch (mode) {
            case 0:
                return VipPrivilegeViewModel.onFirstRequestError(vipPrivilegeViewModel, requestErrorException);
            default:
                return VipPrivilegeViewModel.onSecondRequestError(vipPrivilegeViewModel, requestErrorException);
        }
    }
}
