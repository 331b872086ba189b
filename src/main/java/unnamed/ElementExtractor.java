/*
 * Applies one of three jsoup Element accessors as a java.util.function.Function, for use wherever
 * a Java Function is needed. It holds no element of its own: each apply casts its argument to
 * Element. Type 0, type 1 or any other value picks the accessor.
 */
package unnamed;

import java.util.function.Function;

import org.jsoup.nodes.Element;

public final /* synthetic */ class ElementExtractor implements Function {
    public final /* synthetic */ int type;

    public /* synthetic */ ElementExtractor(int type) {
        this.type = type;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return switch (this.type) {
            case 0 -> ((Element) obj).F0();
            case 1 -> ((Element) obj).B();
            default -> ((Element) obj).l0();
        };
    }
}
