/*
 * Queues one of four MainNavFragment operations as a Runnable bound to a single fragment, so the
 * work runs when the Runnable is executed. Type 0 refreshes navigation, 1 updates tab state and 2
 * updates the layout. Any other value handles a pending task.
 */
package unnamed;

import com.hihonor.gamecenter.module.newmain.MainNavFragment;

public final /* synthetic */ class MainNavRunnable3 implements Runnable {
    public final /* synthetic */ int type;
    public final /* synthetic */ MainNavFragment fragment;

    public /* synthetic */ MainNavRunnable3(MainNavFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                MainNavFragment.refreshNavigation(this.fragment);
                return;
            case 1:
                MainNavFragment.updateTabState(this.fragment);
                return;
            case 2:
                MainNavFragment.updateLayout(this.fragment);
                return;
            default:
                MainNavFragment.handlePendingTask(this.fragment);
                return;
        }
    }
}
