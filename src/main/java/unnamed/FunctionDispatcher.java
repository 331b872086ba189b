/*
 * Function whose apply() combines a bound operand with the incoming value in one of five ways
 * chosen by kind: two DynamicColor helpers, a TemperatureCache helper, path relativization, or a
 * checked class cast.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.android.material.color.utilities.TonalPalette;

import java.nio.file.Path;
import java.util.function.Function;

import org.jsoup.nodes.Node;

public final class FunctionDispatcher implements Function {
    public final int kind;
    public final Object operand;

    public FunctionDispatcher(Object operand, int kind) {
        this.kind = kind;
        this.operand = operand;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int kind = this.kind;
        Object operand = this.operand;
        switch (kind) {
            case 0:
                return DynamicColor.a((TonalPalette) operand, (DynamicScheme) obj);
            case 1:
                return DynamicColor.b((Hct) operand, (DynamicScheme) obj);
            case 2:
                return TemperatureCache.a((TemperatureCache) operand, (Hct) obj);
            case 3:
                // operand is the base path: for base a/b and input a/b/c/d the result is c/d; if
                // only one of the two paths has a root, relativize throws
                // IllegalArgumentException.
                return ((Path) operand).relativize((Path) obj);
            default:
                // operand must be a Class; cast returns the Node unchanged when it is null or an
                // instance of that class, and throws ClassCastException otherwise.
                return ((Class) operand).cast((Node) obj);
        }
    }
}
