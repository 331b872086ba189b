/*
 * Maps a Material DynamicScheme to one dynamic color, picking which MaterialDynamicColors accessor
 * to call from an index fixed at construction. One instance stands for one color slot, and a
 * caller applies it to whatever scheme is current. Seven indices (1, 3, 7, 11, 13, 15, 19) share
 * the instance method highestSurface. The others go to separate static helpers that receive the
 * same utils object and scheme.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class IndexedDynamicColorFunction implements Function {
    /**
     * Selects the branch in apply and never changes after construction. Any value outside 0 to 26,
     * including negative ones, reaches the default branch.
     */
    public final int caseIndex;

    public final MaterialDynamicColors utils;

    public IndexedDynamicColorFunction(MaterialDynamicColors utils, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.utils = utils;
    }

    @Override
    public final Object apply(Object dynamicScheme) {
        int caseIndex = this.caseIndex;

        MaterialDynamicColors utils = this.utils;
        // This cast throws ClassCastException if apply is given anything other than a
        // DynamicScheme.
        DynamicScheme md_theme = (DynamicScheme) dynamicScheme;
        switch (caseIndex) {
            case 0:
                return MaterialDynamicColors.L1(utils, md_theme);
            case 1:
                return this.utils.highestSurface(md_theme);
            case 2:
                return MaterialDynamicColors.A0(utils, md_theme);
            case 3:
                return this.utils.highestSurface(md_theme);
            case 4:
                return MaterialDynamicColors.W0(utils, md_theme);
            case 5:
                return MaterialDynamicColors.c2(utils, md_theme);
            case 6:
                return MaterialDynamicColors.m(utils, md_theme);
            case 7:
                return this.utils.highestSurface(md_theme);
            case 8:
                return MaterialDynamicColors.d1(utils, md_theme);
            case 9:
                return MaterialDynamicColors.y(utils, md_theme);
            case 10:
                return MaterialDynamicColors.W(utils, md_theme);
            case 11:
                return this.utils.highestSurface(md_theme);
            case 12:
                return MaterialDynamicColors.Y(utils, md_theme);
            case 13:
                return this.utils.highestSurface(md_theme);
            case 14:
                return MaterialDynamicColors.w0(utils, md_theme);
            case 15:
                return this.utils.highestSurface(md_theme);
            case 16:
                return MaterialDynamicColors.v1(utils, md_theme);
            case 17:
                return MaterialDynamicColors.V1(utils, md_theme);
            case 18:
                return MaterialDynamicColors.H1(utils, md_theme);
            case 19:
                return this.utils.highestSurface(md_theme);
            case 20:
                return MaterialDynamicColors.p0(utils, md_theme);
            case 21:
                return MaterialDynamicColors.P1(utils, md_theme);
            case 22:
                return MaterialDynamicColors.l0(utils, md_theme);
            case 23:
                return MaterialDynamicColors.V0(utils, md_theme);
            case 24:
                return MaterialDynamicColors.l1(utils, md_theme);
            case 25:
                return MaterialDynamicColors.e0(utils, md_theme);
            case 26:
                return MaterialDynamicColors.h1(utils, md_theme);
            // Example: an index of 27 or -1 matches no case and returns the N0 helper's result, so
            // an index outside the listed cases still yields a color instead of an exception.
            default:
                return MaterialDynamicColors.N0(utils, md_theme);
        }
    }
}
