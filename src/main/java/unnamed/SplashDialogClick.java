/*
 * Routes a DialogCustomFragment button click to one of three SplashFragment handlers, with kind
 * set at construction: agreement confirm, agreement cancel or network retry.
 */
package unnamed;

import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.bu_games_display.splash.china.SplashFragment;

public final class SplashDialogClick implements DialogBtnClick {

    // selects which dialog button handler runs
    public final int kind;
    public final SplashFragment splashFragment;

    public SplashDialogClick(SplashFragment splashFragment, int kind) {
        this.kind = kind;
        this.splashFragment = splashFragment;
    }

    @Override
    public final void onClick(DialogCustomFragment dialogCustomFragment) {
        int kind = this.kind;
        SplashFragment splashFragment = this.splashFragment;
        // The clicked dialog instance is passed to the handler together with the captured
        // fragment. Kind 0 confirms and 1 cancels, while every other value, not only 2, runs the
        // network retry.
        switch (kind) {
            case 0:
                SplashFragment.onAgreementConfirmClick(splashFragment, dialogCustomFragment);
                return;
            case 1:
                SplashFragment.onAgreementCancelClick(splashFragment, dialogCustomFragment);
                return;
            default:
                SplashFragment.retryNetworkConnect(splashFragment, dialogCustomFragment);
                return;
        }
    }
}
