/*
 * Guava Function over a captured graph Network that maps each input to the result of one of three
 * lookups. The kind picks the lookup.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.ImmutableNetwork;
import com.google.common.graph.Network;

public final class NetworkFunction implements Function {
    public final int kind;
    public final Network network;

    public NetworkFunction(Network network, int kind) {
        this.kind = kind;
        this.network = network;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        // Zero returns the incident nodes of the given edge, 1 forwards to ImmutableNetwork.c, and
        // any other value forwards to ImmutableNetwork.b.
        int kind = this.kind;
        Network network = this.network;
        switch (kind) {
            case 0:
                // The argument must be an edge of this network.
                return network.incidentNodes(obj);
            case 1:
                return ImmutableNetwork.c(network, obj);
            default:
                return ImmutableNetwork.b(network, obj);
        }
    }
}
