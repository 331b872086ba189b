/*
 * Runnable with no bound object that starts a network-change dispatch in NetConnectChangeReceiver.
 * Selector 0 calls the plain dispatch; any other selector calls the delayed one.
 */
package unnamed;

import com.hihonor.gamecenter.broadcastreceiver.NetConnectChangeReceiver;

public final class NetConnectRunnable implements Runnable {

    public final int selector;

    public NetConnectRunnable(int selector) {
        this.selector = selector;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                NetConnectChangeReceiver.dispatchNetChange();
                return;
            default:
                NetConnectChangeReceiver.dispatchDelayedNetChange();
                return;
        }
    }
}
