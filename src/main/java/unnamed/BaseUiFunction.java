/*
 * Turns one BaseUIActivity into four single-argument Kotlin callbacks, one per mode. A text,
 * integer, page-state or load-dialog-state value is forwarded with the activity to the matching
 * static handler, and invoke() returns that handler's result.
 */
package unnamed;

import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity;
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel;

import kotlin.jvm.functions.Function1;

public final class BaseUiFunction implements Function1 {
    public final BaseUIActivity activity;
    // selects which activity callback invoke() calls
    public final int mode;

    public BaseUiFunction(BaseUIActivity baseUIActivity, int mode) {
        this.mode = mode;
        this.activity = baseUIActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int mode = this.mode;
        BaseUIActivity baseUIActivity = this.activity;
        // Any mode other than 0, 1 or 2 takes the load-dialog branch. A value of the wrong type
        // for the chosen branch makes the cast throw ClassCastException.
        switch (mode) {
            case 0:
                return BaseUIActivity.onTextValue(baseUIActivity, (String) value);
            case 1:
                return BaseUIActivity.onIntValue(baseUIActivity, (Integer) value);
            case 2:
                return BaseUIActivity.onPageStateChanged(baseUIActivity, (BaseViewModel.PageState) value);
            default:
                return BaseUIActivity.onLoadDialogStateChanged(baseUIActivity, (BaseViewModel.LoadDialogState) value);
        }
    }
}
