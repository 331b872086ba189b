/*
 * Maps a DynamicScheme to a color through a java.util.function.Function whose behaviour is fixed
 * by the kind given at construction. Every branch uses the same stored MaterialDynamicColors
 * instance together with the scheme passed to apply. Eleven kinds share one target, the instance
 * method highestSurface, while the rest call separate static helpers on MaterialDynamicColors. The
 * input is cast to DynamicScheme before the kind is read, so an input of any other type fails for
 * every kind.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction2 implements Function {
    public final int kind;
    public final MaterialDynamicColors colors;

    public DynamicColorFunction2(MaterialDynamicColors materialDynamicColors, int kind) {
        this.kind = kind;
        this.colors = materialDynamicColors;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        int kind = this.kind;
        MaterialDynamicColors materialDynamicColors = this.colors;
        // Kinds 0, 2, 4, 9, 11, 13, 16, 17, 19, 24 and 26 all give the same result for a given
        // scheme, since each calls highestSurface. Pointing one of them elsewhere means editing
        // only that single case.
        switch (kind) {
            case 0:
                return materialDynamicColors.highestSurface(dynamicScheme);
            case 1:
                return MaterialDynamicColors.a0(materialDynamicColors, dynamicScheme);
            case 2:
                return materialDynamicColors.highestSurface(dynamicScheme);
            case 3:
                return MaterialDynamicColors.f(materialDynamicColors, dynamicScheme);
            case 4:
                return materialDynamicColors.highestSurface(dynamicScheme);
            case 5:
                return MaterialDynamicColors.U(materialDynamicColors, dynamicScheme);
            case 6:
                return MaterialDynamicColors.E1(materialDynamicColors, dynamicScheme);
            case 7:
                return MaterialDynamicColors.B0(materialDynamicColors, dynamicScheme);
            case 8:
                return MaterialDynamicColors.i1(materialDynamicColors, dynamicScheme);
            case 9:
                return materialDynamicColors.highestSurface(dynamicScheme);
            case 10:
                return MaterialDynamicColors.X0(materialDynamicColors, dynamicScheme);
            case 11:
                return materialDynamicColors.highestSurface(dynamicScheme);
            case 12:
                return MaterialDynamicColors.Z1(materialDynamicColors, dynamicScheme);
            case 13:
                return materialDynamicColors.highestSurface(dynamicScheme);
            case 14:
                return MaterialDynamicColors.J0(materialDynamicColors, dynamicScheme);
            case 15:
                return MaterialDynamicColors.h(materialDynamicColors, dynamicScheme);
            case 16:
                return materialDynamicColors.highestSurface(dynamicScheme);
            case 17:
                return materialDynamicColors.highestSurface(dynamicScheme);
            case 18:
                return MaterialDynamicColors.I(materialDynamicColors, dynamicScheme);
            case 19:
                return materialDynamicColors.highestSurface(dynamicScheme);
            case 20:
                return MaterialDynamicColors.j1(materialDynamicColors, dynamicScheme);
            case 21:
                return MaterialDynamicColors.k1(materialDynamicColors, dynamicScheme);
            case 22:
                return MaterialDynamicColors.h0(materialDynamicColors, dynamicScheme);
            case 23:
                return MaterialDynamicColors.z0(materialDynamicColors, dynamicScheme);
            case 24:
                return materialDynamicColors.highestSurface(dynamicScheme);
            case 25:
                return MaterialDynamicColors.q(materialDynamicColors, dynamicScheme);
            case 26:
                return materialDynamicColors.highestSurface(dynamicScheme);
            case 27:
                return MaterialDynamicColors.c1(materialDynamicColors, dynamicScheme);
            case 28:
                return MaterialDynamicColors.H0(materialDynamicColors, dynamicScheme);
            // Also covers 29 and above as well as negative kinds, so a kind past 28 resolves
            // through C instead of failing.
            default:
                return MaterialDynamicColors.C(materialDynamicColors, dynamicScheme);
        }
    }
}
