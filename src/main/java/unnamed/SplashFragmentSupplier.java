/*
 * Kotlin no-argument function bound to a SplashFragment that returns the result of one of four
 * static helpers built for its back-key exit dialog, chosen by type code.
 */
package unnamed;

import com.hihonor.gamecenter.bu_games_display.splash.china.SplashFragment;

import kotlin.jvm.functions.Function0;

public final class SplashFragmentSupplier implements Function0 {
    public final int type;
    public final SplashFragment fragment;

    public SplashFragmentSupplier(SplashFragment splashFragment, int type) {
        this.type = type;
        this.fragment = splashFragment;
    }

    @Override
    public final Object invoke() {
        SplashFragment splashFragment = this.fragment;
        // Codes 0, 1 and 2 map to lambda$6, lambda$4 and lambda$3, and any other code maps to
        // lambda$5, so the branch order does not follow the helper numbering.
        switch (this.type) {
            case 0:
                return SplashFragment.showBackKeyExitDialog$lambda$8$lambda$7$lambda$6(splashFragment);
            case 1:
                return SplashFragment.showBackKeyExitDialog$lambda$8$lambda$7$lambda$4(splashFragment);
            case 2:
                return SplashFragment.showBackKeyExitDialog$lambda$8$lambda$7$lambda$3(splashFragment);
            default:
                return SplashFragment.showBackKeyExitDialog$lambda$8$lambda$7$lambda$5(splashFragment);
        }
    }
}
