/*
 * Wraps a DefaultNetworkKitClient in a Runnable that calls static member a on it.
 */
package unnamed;

import com.hihonor.hm.networkkit.client.DefaultNetworkKitClient;

public final class NetworkKitClientRunnable implements Runnable {
    public final int kind;
    public final DefaultNetworkKitClient client;

    public NetworkKitClientRunnable(DefaultNetworkKitClient defaultNetworkKitClient, int kind) {
        this.kind = kind;
        this.client = defaultNetworkKitClient;
    }

    @Override
    public final void run() {
        // The switch has only a default branch, so every kind value, including 0, takes the same
        // path.
        switch (this.kind) {
            default:
                DefaultNetworkKitClient.a(this.client);
                return;
        }
    }
}
