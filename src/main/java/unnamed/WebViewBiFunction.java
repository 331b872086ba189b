/*
 * Adapts a Kotlin Function2 to java.util.function.BiFunction for GCWebViewDataViewModel by passing
 * the stored function and both arguments to one of two view-model members. Kind 0 selects the
 * getAppDetailInfo member and any other kind the saveAppDetailInfo member.
 */
package unnamed;

import com.hihonor.gamecenter.bu_h5.GCWebViewDataViewModel;

import java.util.function.BiFunction;

import kotlin.jvm.functions.Function2;

public final class WebViewBiFunction implements BiFunction {
    public final int kind;
    public final Function2 function;

    public WebViewBiFunction(Function2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return GCWebViewDataViewModel.getAppDetailInfo$lambda126$lambda125(this.function, first, second);
            default:
                return GCWebViewDataViewModel.saveAppDetailInfo$lambda120$lambda119(this.function, first, second);
        }
    }
}
