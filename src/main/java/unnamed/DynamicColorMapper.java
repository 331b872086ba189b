/*
 * Maps a DynamicScheme to the result of one of 30 MaterialDynamicColors static methods, chosen by
 * an int fixed at construction. One instance always resolves the same method, so a caller can hold
 * many instances, one per selector, as plain Function objects. The raw Function type means the
 * result comes back as Object with whatever type the chosen method returns.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorMapper implements Function {
    /**
     * Values 0 to 28 each pick a method explicitly. Value 29 and any other int, negatives
     * included, resolve to MaterialDynamicColors.Q0.
     */
    public final int selector;

    public DynamicColorMapper(int selector) {
        this.selector = selector;
    }

    @Override // java.util.function.Function
    public final Object apply(Object value) {
        int selector = this.selector;
        // The input must be a DynamicScheme, or this cast throws ClassCastException. A null input
        // passes the cast and is handed to the chosen method as null.
        DynamicScheme dynamicScheme = (DynamicScheme) value;
        switch (selector) {
            case 0:
                return MaterialDynamicColors.N(dynamicScheme);
            case 1:
                return MaterialDynamicColors.b0(dynamicScheme);
            case 2:
                return MaterialDynamicColors.P(dynamicScheme);
            case 3:
                return MaterialDynamicColors.a1(dynamicScheme);
            case 4:
                return MaterialDynamicColors.p1(dynamicScheme);
            case 5:
                return MaterialDynamicColors.b1(dynamicScheme);
            case 6:
                return MaterialDynamicColors.e1(dynamicScheme);
            case 7:
                // Worked example: an instance built with selector 7 returns
                // MaterialDynamicColors.t(scheme) on every apply call.
                return MaterialDynamicColors.t(dynamicScheme);
            case 8:
                return MaterialDynamicColors.a2(dynamicScheme);
            case 9:
                return MaterialDynamicColors.e(dynamicScheme);
            case 10:
                return MaterialDynamicColors.N1(dynamicScheme);
            case 11:
                return MaterialDynamicColors.u1(dynamicScheme);
            case 12:
                return MaterialDynamicColors.D(dynamicScheme);
            case 13:
                return MaterialDynamicColors.q1(dynamicScheme);
            case 14:
                return MaterialDynamicColors.F(dynamicScheme);
            case 15:
                return MaterialDynamicColors.G(dynamicScheme);
            case 16:
                return MaterialDynamicColors.n1(dynamicScheme);
            case 17:
                return MaterialDynamicColors.r(dynamicScheme);
            case 18:
                return MaterialDynamicColors.G1(dynamicScheme);
            case 19:
                return MaterialDynamicColors.U0(dynamicScheme);
            case 20:
                return MaterialDynamicColors.D1(dynamicScheme);
            case 21:
                return MaterialDynamicColors.t1(dynamicScheme);
            case 22:
                return MaterialDynamicColors.C1(dynamicScheme);
            case 23:
                return MaterialDynamicColors.C0(dynamicScheme);
            case 24:
                return MaterialDynamicColors.j0(dynamicScheme);
            case 25:
                return MaterialDynamicColors.Z0(dynamicScheme);
            case 26:
                return MaterialDynamicColors.Y1(dynamicScheme);
            case 27:
                return MaterialDynamicColors.B(dynamicScheme);
            case 28:
                return MaterialDynamicColors.a(dynamicScheme);
            default:
                return MaterialDynamicColors.Q0(dynamicScheme);
        }
    }
}
