/*
 * Maps an Integer position to an Integer view type by calling one of three WelfareHelper methods
 * with that int and the stored list.
 */
package unnamed;

import com.hihonor.gamecenter.bu_welfare.util.WelfareHelper;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WelfareHelperFunction implements Function1 {
    public final int kind;
    public final List list;

    public WelfareHelperFunction(List list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 uses the single-item lookup, 1 the assembly lookup, and others the label lookup.
        // The argument is unboxed with intValue first, so a null Integer throws before any helper
        // runs.
        switch (this.kind) {
            case 0:
                return Integer.valueOf(WelfareHelper.getSingleItemViewType(((Integer) obj).intValue(), this.list));
            case 1:
                return Integer.valueOf(WelfareHelper.getAssemblyItemViewType(((Integer) obj).intValue(), this.list));
            default:
                return Integer.valueOf(WelfareHelper.getLabelItemViewType(((Integer) obj).intValue(), this.list));
        }
    }
}
