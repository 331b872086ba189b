/*
 * Routes single-argument callbacks to one of six handlers on an XMainSplashProxyAbstractActivity.
 * Kind fixes both the handler and the type the argument is cast to, and the handler's result
 * becomes the function's result.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.base_net.response.FloatOperationBean;
import com.hihonor.gamecenter.bu_base.core.MainShareViewModel;
import com.hihonor.gamecenter.module.newmain.XMainSplashProxyAbstractActivity;

import kotlin.jvm.functions.Function1;

public final class XMainSplashCallback implements Function1 {
    public final int kind;
    public final XMainSplashProxyAbstractActivity target;
    public XMainSplashCallback(XMainSplashProxyAbstractActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        // Kind 0 expects a View, 1 a FloatOperationBean, 2 and 3 an AnimaModel, 4 an Integer, and
        // any other value a Boolean. An argument of another type throws ClassCastException, while
        // null passes every cast and reaches the handler.
        switch (kind) {
            case 0:
                return XMainSplashProxyAbstractActivity.applyNavigationBarPadding(target, (View) p0);
            case 1:
                return XMainSplashProxyAbstractActivity.onFloatBallBeanChanged(target, (FloatOperationBean) p0);
            case 2:
                return XMainSplashProxyAbstractActivity.onFloatBallAnimChanged(target, (MainShareViewModel.AnimaModel) p0);
            case 3:
                return XMainSplashProxyAbstractActivity.onFloatBallNpsAnimChanged(target, (MainShareViewModel.AnimaModel) p0);
            case 4:
                return XMainSplashProxyAbstractActivity.onTopNavIndexChanged(target, (Integer) p0);
            default:
                return XMainSplashProxyAbstractActivity.onNpsFloatRequested(target, (Boolean) p0);
        }
    }
}
