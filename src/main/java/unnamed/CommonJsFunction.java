/*
 * Lets one CommonJsMethod supply five single-argument Kotlin callbacks, distinguished by mode.
 * Three take a String, one takes a Boolean and one takes a ProductOrderCallback. invoke() casts
 * the argument for the chosen mode and returns the matching static handler's result.
 */
package unnamed;

import com.hihonor.gamecenter.bu_h5.bean.ProductOrderCallback;
import com.hihonor.gamecenter.bu_h5.manager.CommonJsMethod;

import kotlin.jvm.functions.Function1;

public final class CommonJsFunction implements Function1 {
    public final CommonJsMethod manager;
    // selects which callback invoke() calls
    public final int mode;

    public CommonJsFunction(CommonJsMethod commonJsMethod, int mode) {
        this.mode = mode;
        this.manager = commonJsMethod;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int mode = this.mode;
        CommonJsMethod commonJsMethod = this.manager;
        // Mode 4 and any value outside 0 to 3 both reach the third string handler, so mode 7
        // behaves like mode 4.
        switch (mode) {
            case 0:
                return CommonJsMethod.onFirstStringResult(commonJsMethod, (String) value);
            case 1:
                return CommonJsMethod.onSecondStringResult(commonJsMethod, (String) value);
            case 2:
                return CommonJsMethod.onBooleanResult(commonJsMethod, (Boolean) value);
            case 3:
                return CommonJsMethod.onProductOrderCallback(commonJsMethod, (ProductOrderCallback) value);
            default:
                return CommonJsMethod.onThirdStringResult(commonJsMethod, (String) value);
        }
    }
}
