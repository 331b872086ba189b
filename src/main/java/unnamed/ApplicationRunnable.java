/*
 * Defers one of two application callbacks as a Runnable, with the selector deciding both which
 * callback runs and what type the stored target must have.
 */
package unnamed;

import com.hihonor.gamecenter.app.GameCenterApplication;
import com.hihonor.gamecenter.app.GameCenterBizApplication;
import com.hihonor.gamecenter.boot.export.event.BootChildModeWithNotLoginEvent;

public final class ApplicationRunnable implements Runnable {

    public final int type;
    public final Object target;

    public ApplicationRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        Object target = this.target;
        // The target is cast per branch. Selector 0 needs a GameCenterApplication and any other
        // value a BootChildModeWithNotLoginEvent, or run throws ClassCastException.
        switch (type) {
            case 0:
                GameCenterApplication.verifyColdStart$lambda$19((GameCenterApplication) target);
                return;
            default:
                GameCenterBizApplication.showChildModeDialogEvent$lambda$15((BootChildModeWithNotLoginEvent) target);
                return;
        }
    }
}
