/*
 * Consumer that passes each received string, together with its Network, to one of two static
 * Network handlers picked by caseId.
 */
package unnamed;

import androidx.core.util.Consumer;

import com.hihonor.hm.h5.network.Network;

public final class NetworkStringConsumer implements Consumer {
    public final int caseId;
    public final Network network;

    public NetworkStringConsumer(Network network, int caseId) {
        this.caseId = caseId;
        this.network = network;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object value) {
        int caseId = this.caseId;
        Network network = this.network;
        // The value is cast to String, so an argument of any other type fails with
        // ClassCastException.
        String text = (String) value;
        // 0 selects acceptPrimary; any other caseId selects acceptSecondary.
        switch (caseId) {
            case 0:
                Network.acceptPrimary(network, text);
                return;
            default:
                Network.acceptSecondary(network, text);
                return;
        }
    }
}
