/*
 * A no-argument Kotlin function bound to one BaseJsMethod. When invoked, it calls one of two
 * static callbacks and returns that callback's result, with the kind choosing which callback and
 * which subclass the method object is cast to.
 */
package unnamed;

import com.hihonor.gamecenter.bu_h5.manager.AppOperateImp;
import com.hihonor.gamecenter.bu_h5.manager.AppOperateImp$queryAppList$function$1;
import com.hihonor.gamecenter.bu_h5.manager.CommonJsMethod;
import com.hihonor.hm.h5.container.js.BaseJsMethod;

import kotlin.jvm.functions.Function0;

public final class JsMethodSupplier implements Function0 {

    public final BaseJsMethod jsMethod;

    // Selects which JS method callback is invoked.
    public final int kind;

    public JsMethodSupplier(BaseJsMethod jsMethod, int kind) {
        this.kind = kind;
        this.jsMethod = jsMethod;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        BaseJsMethod jsMethod = this.jsMethod;
        // The stored BaseJsMethod must be of the subclass that matches its kind. Kind 0 needs an
        // AppOperateImp, and any other kind needs a CommonJsMethod; a mismatch throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return AppOperateImp$queryAppList$function$1.invokeErrorLambda((AppOperateImp) jsMethod);
            default:
                return CommonJsMethod.onSyncEventParamsFailure((CommonJsMethod) jsMethod);
        }
    }
}
