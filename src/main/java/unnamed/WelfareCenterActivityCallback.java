/*
 * Function1 callback for WelfareCenterActivity that passes a new title or top bar style to the
 * matching activity handler, chosen by kind, and returns its result.
 */
package unnamed;

import com.hihonor.gamecenter.bu_base.core.ImmersiveWelfareCenterTopBarStyle;
import com.hihonor.gamecenter.bu_welfare.center.WelfareCenterActivity;

import kotlin.jvm.functions.Function1;

public final class WelfareCenterActivityCallback implements Function1 {
    public final int kind;
    public final WelfareCenterActivity activity;

    public WelfareCenterActivityCallback(WelfareCenterActivity welfareCenterActivity, int kind) {
        this.kind = kind;
        this.activity = welfareCenterActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 expects a String title and any other kind an ImmersiveWelfareCenterTopBarStyle;
        // the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return WelfareCenterActivity.onTitleChanged(this.activity, (String) obj);
            default:
                return WelfareCenterActivity.onTopBarStyleChanged(this.activity, (ImmersiveWelfareCenterTopBarStyle) obj);
        }
    }
}
