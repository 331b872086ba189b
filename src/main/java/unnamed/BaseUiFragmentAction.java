/*
 * Adapts four BaseUIFragment view-model callbacks to a single Function1 type. The kind chosen at
 * construction decides both the handler and the cast applied to the incoming value. Kind 0 takes a
 * String, kind 1 an Integer, kind 2 a page state, and every other kind a load-dialog state. The
 * handler's return value is passed back unchanged.
 */
package unnamed;

import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment;
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel;

import kotlin.jvm.functions.Function1;

public final class BaseUiFragmentAction implements Function1 {
    public final int kind;
    public final BaseUIFragment fragment;

    public BaseUiFragmentAction(BaseUIFragment baseUIFragment, int kind) {
        this.kind = kind;
        this.fragment = baseUIFragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return BaseUIFragment.initViewModel$lambda1(this.fragment, (String) value);
            case 1:
                return BaseUIFragment.initViewModel$lambda2(this.fragment, (Integer) value);
            case 2:
                return BaseUIFragment.initViewModel$lambda3(this.fragment, (BaseViewModel.PageState) value);
            default:
                return BaseUIFragment.initViewModel$lambda4(this.fragment, (BaseViewModel.LoadDialogState) value);
        }
    }
}
