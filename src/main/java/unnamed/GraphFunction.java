/*
 * Guava Function bound to a graph and a node: apply forwards the graph, the node and its input to
 * a static helper of ImmutableNetwork or ImmutableValueGraph, chosen by kind.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.ImmutableNetwork;
import com.google.common.graph.ImmutableValueGraph;
import com.google.common.graph.Network;
import com.google.common.graph.ValueGraph;

public final class GraphFunction implements Function {
    public final Object graph;
    public final Object node;
    /**
     * 0 requires graph to be a Network and uses ImmutableNetwork.a. Any other value requires a
     * ValueGraph and uses ImmutableValueGraph.b.
     */
    public final int kind;

    public GraphFunction(int kind, Object graph, Object node) {
        this.kind = kind;
        this.graph = graph;
        this.node = node;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                return ImmutableNetwork.a((Network) this.graph, this.node, input);
            default:
                return ImmutableValueGraph.b((ValueGraph) this.graph, this.node, input);
        }
    }
}
