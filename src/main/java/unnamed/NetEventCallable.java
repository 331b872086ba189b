/*
 * A Callable that builds a NetEventListener message for a stored HttpUrl and returns it from call:
 * proxySelectStartMessage for kind 0, proxySelectEndMessage for every other kind.
 */
package unnamed;

import com.hihonor.appmarket.network.eventlistener.NetEventListener;

import java.util.concurrent.Callable;

import okhttp3.HttpUrl;

// Строит сообщение NetEventListener для адреса, выбор по kind.
public final class NetEventCallable implements Callable {

    public final int kind;
    public final HttpUrl url;

    public NetEventCallable(HttpUrl url, int kind) {
        this.kind = kind;
        this.url = url;
    }

    /**
     * Declares no checked exception, although Callable would allow one.
     */
    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return NetEventListener.proxySelectStartMessage(url);
            default:
                return NetEventListener.proxySelectEndMessage(url);
        }
    }
}
