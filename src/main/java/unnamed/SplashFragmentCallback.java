/*
 * Routes values observed by the overseas splash fragment to one of five handlers and returns that
 * handler's result from invoke. The handlers update the privacy views, handle the page state, set
 * the consent text, toggle privacy visibility or show a splash operation.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.response.SplashOperationBean;
import com.hihonor.gamecenter.bu_games_display.splash.SplashPageState;
import com.hihonor.gamecenter.bu_games_display.splash.oversea.OverseaSplashFragment;

import kotlin.jvm.functions.Function1;

public final class SplashFragmentCallback implements Function1 {
    public final int actionId;
    public final OverseaSplashFragment fragment;

    public SplashFragmentCallback(OverseaSplashFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Ids 0 and 3 both take a Boolean, so swapping them passes the cast but drives the wrong
        // view. Any id above 3 expects a SplashOperationBean.
        switch (this.actionId) {
            case 0:
                return OverseaSplashFragment.updateEuPrivacyViews(this.fragment, (Boolean) obj);
            case 1:
                return OverseaSplashFragment.handleSplashPageState(this.fragment, (SplashPageState) obj);
            case 2:
                return OverseaSplashFragment.setConsentButtonText(this.fragment, (String) obj);
            case 3:
                return OverseaSplashFragment.updatePrivacyVisibility(this.fragment, (Boolean) obj);
            default:
                return OverseaSplashFragment.showSplashOperation(this.fragment, (SplashOperationBean) obj);
        }
    }
}
