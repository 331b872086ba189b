/*
 * Adapts an AmsDialogManager.AmsCallback to a no-argument Kotlin function: invoke passes the
 * stored callback to one of two static AmsDialogManager routines, picked by kind, and returns that
 * routine's result.
 */
package unnamed;

import com.hihonor.gamecenter.bu_games_display.splash.AmsDialogManager;

import kotlin.jvm.functions.Function0;

public final class AmsCallbackSupplier implements Function0 {
    public final AmsDialogManager.AmsCallback callback;
    /**
     * 0 selects AmsDialogManager.a; every other value falls to AmsDialogManager.f.
     */
    public final int kind;

    public AmsCallbackSupplier(AmsDialogManager.AmsCallback amsCallback, int kind) {
        this.kind = kind;
        this.callback = amsCallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AmsDialogManager.a(this.callback);
            default:
                return AmsDialogManager.f(this.callback);
        }
    }
}
