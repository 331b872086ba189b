/*
 * Routes one-argument callbacks to SplashFragment's static handlers, passing the stored fragment
 * first and returning the handler's result.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.base_net.response.SplashOperationBean;
import com.hihonor.gamecenter.bu_games_display.splash.SplashPageState;
import com.hihonor.gamecenter.bu_games_display.splash.china.SplashFragment;

import kotlin.jvm.functions.Function1;

public final class SplashFragmentFunction implements Function1 {
    /**
     * 0 expects a View, 1 a SplashPageState, and any other value a SplashOperationBean; the
     * argument is cast to match.
     */
    public final int kind;
    public final SplashFragment fragment;

    public SplashFragmentFunction(SplashFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        SplashFragment splashFragment = this.fragment;
        switch (kind) {
            case 0:
                return SplashFragment.onViewClick(splashFragment, (View) obj);
            case 1:
                return SplashFragment.onPageStateChanged(splashFragment, (SplashPageState) obj);
            default:
                return SplashFragment.onOperationLoaded(splashFragment, (SplashOperationBean) obj);
        }
    }
}
