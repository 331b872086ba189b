/*
 * Posts one of three game SDK proxy actions as a Runnable, holding a single untyped target whose
 * expected type depends on kind.
 */
package unnamed;

import com.hihonor.gamecenter.gamesdk.sdk.proxy.ApiManagerRegistry;
import com.hihonor.gamecenter.gamesdk.sdk.proxy.RemainPopup;
import com.hihonor.gamecenter.gamesdk.sdk.proxy.VisibleChecker;

public final class GameSdkProxyRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public GameSdkProxyRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 needs a VisibleChecker, kind 1 a String and any other kind a RemainPopup; a
        // target of the wrong type throws ClassCastException when run.
        switch (kind) {
            case 0:
                VisibleChecker.runCheck((VisibleChecker) target);
                break;
            case 1:
                ApiManagerRegistry.removeClientDelayed((String) target);
                break;
            default:
                RemainPopup.dismissFromHandler((RemainPopup) target);
                break;
        }
    }
}
