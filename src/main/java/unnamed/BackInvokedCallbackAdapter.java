/*
 * Implements the platform back callback for four kinds of owner: kind decides both how target is
 * cast and which back handler runs. Each instance must be built with a target that matches its
 * kind, or the cast throws ClassCastException.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import com.google.android.material.motion.MaterialBackHandler;
import com.hihonor.gamecenter.bu_ai.AiSearchActivity;
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseSearchActivity;
import com.hihonor.gamecenter.bu_search.CouponGameSearchActivity;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    /**
     * 0 is a material back handler, 1 an AiSearchActivity and 2 a BaseSearchActivity; any other
     * value expects a CouponGameSearchActivity.
     */
    public final int kind;

    public final Object target;

    public BackInvokedCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((MaterialBackHandler) target).handleBackInvoked();
                return;
            case 1:
                AiSearchActivity.onBackPressed((AiSearchActivity) target);
                return;
            case 2:
                BaseSearchActivity.onBackInvoked((BaseSearchActivity) target);
                return;
            default:
                CouponGameSearchActivity.handleBackPressed((CouponGameSearchActivity) target);
        }
    }
}
