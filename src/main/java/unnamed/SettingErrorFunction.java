/*
 * Turns a SettingViewModel into one of two Kotlin callbacks for request failures. invoke() casts
 * its argument to RequestErrorException and passes it, with the view model, to the static handler
 * the mode selects.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.bu_mine.setting.viewmodel.SettingViewModel;

import kotlin.jvm.functions.Function1;

public final class SettingErrorFunction implements Function1 {
    // selects which error callback invoke() calls
    public final int mode;
    public final SettingViewModel viewModel;

    public SettingErrorFunction(SettingViewModel settingViewModel, int mode) {
        this.mode = mode;
        this.viewModel = settingViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int mode = this.mode;
        SettingViewModel settingViewModel = this.viewModel;
        // The cast runs before the switch, so a value of another type throws ClassCastException
        // whatever the mode. Mode 0 picks the first handler and any other mode the second.
        RequestErrorException requestErrorException = (RequestErrorException) value;
        switch (mode) {
            case 0:
                return SettingViewModel.onFirstRequestError(settingViewModel, requestErrorException);
            default:
                return SettingViewModel.onSecondRequestError(settingViewModel, requestErrorException);
        }
    }
}
