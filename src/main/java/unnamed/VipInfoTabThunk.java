/*
 * A Kotlin no-argument function that computes one layout value for a VipInfoTab on demand by
 * calling a static loader on it and returning the loader's result.
 */
package unnamed;

import com.hihonor.gamecenter.bu_base.view.VipInfoTab;

import kotlin.jvm.functions.Function0;

public final class VipInfoTabThunk implements Function0 {
    public final int kind;
    public final VipInfoTab tab;

    public VipInfoTabThunk(VipInfoTab vipInfoTab, int kind) {
        this.kind = kind;
        this.tab = vipInfoTab;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        VipInfoTab vipInfoTab = this.tab;
        // Kinds 0 to 3 select visible height, divider top, divider height and selected text size;
        // 4 or any other value selects unselected text size.
        switch (kind) {
            case 0:
                return VipInfoTab.loadVisibleHeight(vipInfoTab);
            case 1:
                return VipInfoTab.loadDividerTop(vipInfoTab);
            case 2:
                return VipInfoTab.loadDividerHeight(vipInfoTab);
            case 3:
                return VipInfoTab.loadSelectedTextSize(vipInfoTab);
            default:
                return VipInfoTab.loadUnSelectedTextSize(vipInfoTab);
        }
    }
}
