/*
 * Wraps a Room MultiInstanceInvalidationClient in a Runnable, so one of two static client
 * operations can be queued and run later. Type 0 calls the first operation and any other value
 * calls the second. Each operation receives only the stored client.
 */
package unnamed;

import androidx.room.MultiInstanceInvalidationClient;

public final /* synthetic */ class InvalidationClientRunnable implements Runnable {
    public final /* synthetic */ int type;
    public final /* synthetic */ MultiInstanceInvalidationClient client;

    public /* synthetic */ InvalidationClientRunnable(MultiInstanceInvalidationClient client, int type) {
        this.type = type;
        this.client = client;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                MultiInstanceInvalidationClient.a(this.client);
                return;
            default:
                MultiInstanceInvalidationClient.b(this.client);
                return;
        }
    }
}
