/*
 * Wraps the static doRestart$lambda$1 of XMainBaseAbstractActivity as a Runnable; it captures no
 * state.
 */
package unnamed;

import com.hihonor.gamecenter.module.newmain.XMainBaseAbstractActivity;

public final class MainActivityRunnable implements Runnable {
    @Override
    public final void run() {
        XMainBaseAbstractActivity.doRestart$lambda$1();
    }
}
