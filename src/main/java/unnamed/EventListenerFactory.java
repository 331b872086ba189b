/*
 * Serves as an OkHttp EventListener.Factory: for each Call, create() passes the stored listener
 * and the call to one of two static methods, picked by type, and returns the EventListener that
 * method gives back.
 */
package unnamed;

import com.hihonor.hm.networkkit.client.DefaultNetworkKitClient;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

public final class EventListenerFactory implements EventListener.Factory {
    public final int type;
    public final EventListener listener;

    public EventListenerFactory(EventListener eventListener, int type) {
        this.type = type;
        this.listener = eventListener;
    }

    @Override // okhttp3.EventListener.Factory
    public final EventListener create(Call call) {
        switch (this.type) {
            case 0:
                return DefaultNetworkKitClient.Builder.a(this.listener, call);
            default:
                return Util.a(this.listener, call);
        }
    }
}
