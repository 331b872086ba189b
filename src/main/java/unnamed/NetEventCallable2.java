/*
 * Runs one of two NetEventListener collection calls on a stored listener and returns its result,
 * so the work can run wherever a Callable is accepted.
 */
package unnamed;

import com.hihonor.appmarket.network.eventlistener.NetEventListener;

import java.util.concurrent.Callable;

public final class NetEventCallable2 implements Callable {
    /**
     * 0 selects collectEventData; every other value selects collectEventSummary.
     */
    public final int kind;
    public final NetEventListener listener;

    public NetEventCallable2(NetEventListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.kind;
        NetEventListener netEventListener = this.listener;
        switch (kind) {
            case 0:
                return NetEventListener.collectEventData(netEventListener);
            default:
                return NetEventListener.collectEventSummary(netEventListener);
        }
    }
}
