/*
 * Function that maps a DynamicScheme to one of thirty MaterialDynamicColors accessors, picked by
 * the kind fixed at construction. apply() keeps no state beyond kind, so one instance per kind can
 * be reused across any number of schemes.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class MaterialColorFunction implements Function {
    public final int kind;

    public MaterialColorFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        // The cast happens before the switch, so a non-DynamicScheme argument throws
        // ClassCastException whatever the kind.
        DynamicScheme scheme = (DynamicScheme) value;
        // Kinds 0 to 28 each select one accessor. Any other value, such as 29 or -1, reaches the
        // default and calls d2. For example, kind 6 passes the scheme to w and returns its result.
        switch (kind) {
            case 0:
                return MaterialDynamicColors.t0(scheme);
            case 1:
                return MaterialDynamicColors.G0(scheme);
            case 2:
                return MaterialDynamicColors.Q1(scheme);
            case 3:
                return MaterialDynamicColors.c0(scheme);
            case 4:
                return MaterialDynamicColors.o0(scheme);
            case 5:
                return MaterialDynamicColors.F0(scheme);
            case 6:
                return MaterialDynamicColors.w(scheme);
            case 7:
                return MaterialDynamicColors.T(scheme);
            case 8:
                return MaterialDynamicColors.i0(scheme);
            case 9:
                return MaterialDynamicColors.B1(scheme);
            case 10:
                return MaterialDynamicColors.E0(scheme);
            case 11:
                return MaterialDynamicColors.S(scheme);
            case 12:
                return MaterialDynamicColors.M0(scheme);
            case 13:
                return MaterialDynamicColors.I1(scheme);
            case 14:
                return MaterialDynamicColors.u0(scheme);
            case 15:
                return MaterialDynamicColors.i(scheme);
            case 16:
                return MaterialDynamicColors.J1(scheme);
            case 17:
                return MaterialDynamicColors.x(scheme);
            case 18:
                return MaterialDynamicColors.c(scheme);
            case 19:
                return MaterialDynamicColors.j(scheme);
            case 20:
                return MaterialDynamicColors.r0(scheme);
            case 21:
                return MaterialDynamicColors.V(scheme);
            case 22:
                return MaterialDynamicColors.g1(scheme);
            case 23:
                return MaterialDynamicColors.M1(scheme);
            case 24:
                return MaterialDynamicColors.b2(scheme);
            case 25:
                return MaterialDynamicColors.Y0(scheme);
            case 26:
                return MaterialDynamicColors.n0(scheme);
            case 27:
                return MaterialDynamicColors.q0(scheme);
            case 28:
                return MaterialDynamicColors.z(scheme);
            // The default catches every unlisted kind. A new color therefore needs its own case;
            // without one, a new kind number silently returns d2's result.
            default:
                return MaterialDynamicColors.d2(scheme);
        }
    }
}
