/*
 * Function that maps a DynamicScheme to the result of one of thirty static MaterialDynamicColors
 * methods, chosen by the kind index given at construction. Cases 0 through 28 each call their own
 * method, and every other value falls through to L. The input must be a DynamicScheme or the cast
 * throws ClassCastException. Whatever the chosen method returns is passed back unchanged as
 * Object.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    /**
     * Index into the switch below; it is fixed at construction, so one instance always yields the
     * same mapping.
     */
    public final int kind;

    public DynamicColorFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Example: new DynamicColorFunction(3).apply(scheme) returns
        // MaterialDynamicColors.O0(scheme), while kind 29 and kind -1 both return L(scheme).
        switch (this.kind) {
            case 0:
                return MaterialDynamicColors.d((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.o((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.f2((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.O0((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.K1((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.J((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.R0((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.y1((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.p((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.d0((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.k0((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.T0((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.H((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.L0((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.z1((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.s0((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.T1((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.g0((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.E((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.s1((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.A((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.I0((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.x1((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.K0((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.e2((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.R1((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.A1((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.u((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.n((DynamicScheme) obj);
            // This fallback covers every index outside 0 to 28, so an out-of-range kind never
            // throws; it selects L without any signal.
            default:
                return MaterialDynamicColors.L((DynamicScheme) obj);
        }
    }
}
