/*
 * A one-argument Kotlin function bound to a ThirdClassificationFragment. It routes each value it
 * receives to one of four static fragment handlers, chosen by kind, and returns that handler's
 * result. It is suited to a single object type per observer.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.response.ThirdClassificationResult;
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel;
import com.hihonor.gamecenter.bu_classification.china.ThirdClassificationFragment;

import kotlin.jvm.functions.Function1;

public final class ThirdClassificationCallback implements Function1 {

    // Selects which fragment callback is invoked.
    public final int kind;
    public final ThirdClassificationFragment fragment;

    public ThirdClassificationCallback(ThirdClassificationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        ThirdClassificationFragment fragment = this.fragment;
        // The argument type must match the kind. Kind 0 expects a PageState, 1 expects a Boolean,
        // and 2 or any other value expects a ThirdClassificationResult; a wrong type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return ThirdClassificationFragment.onPageStateChanged(fragment, (BaseViewModel.PageState) obj);
            case 1:
                return ThirdClassificationFragment.onClickTabChanged(fragment, (Boolean) obj);
            // Kind 2 and the default case both take a ThirdClassificationResult but call different
            // handlers. For example, kind 3 reaches onThirdClassificationResult rather than
            // onLabelListResult.
            case 2:
                return ThirdClassificationFragment.onLabelListResult(fragment, (ThirdClassificationResult) obj);
            default:
                return ThirdClassificationFragment.onThirdClassificationResult(fragment, (ThirdClassificationResult) obj);
        }
    }
}
