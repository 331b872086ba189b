/*
 * Routes a view click to one of three static handlers, chosen by the kind code fixed at
 * construction, and passes each handler the stored target and the clicked view. Kind 0 goes to the
 * empty-layout handler of XMainBaseAbstractActivity and kind 1 to its network-error handler. Every
 * other kind goes to the operation-config handler of XMainSplashProxyAbstractActivity.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.base_net.response.FloatOperationBean;
import com.hihonor.gamecenter.module.newmain.XMainBaseAbstractActivity;
import com.hihonor.gamecenter.module.newmain.XMainSplashProxyAbstractActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    // An activity for kinds 0 and 1, a FloatOperationBean otherwise
    public final Object target;

    public ActivityClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each branch casts target to the type its handler needs, so a target that does not match
        // the kind throws ClassCastException at click time.
        switch (this.kind) {
            case 0:
                XMainBaseAbstractActivity.showEmptyLayout$lambda13((XMainBaseAbstractActivity) this.target, view);
                return;
            case 1:
                XMainBaseAbstractActivity.showNetworkErrorLayout$lambda12((XMainBaseAbstractActivity) this.target, view);
                return;
            default:
                XMainSplashProxyAbstractActivity.showOperationConfig$lambda4((FloatOperationBean) this.target, view);
                return;
        }
    }
}
