/*
 * A Kotlin Function1 bound to a list item's BaseViewHolder: invoke hands the holder and the
 * incoming value to VipPrivilegeProvider.applyText for type 0, with the value cast to String, or
 * to CommonServiceItemProvider.applyNumber for any other type, with the value cast to Integer, and
 * returns that method's result.
 */
package unnamed;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.gamecenter.bu_mine.vip.adapter.itemprovider.VipPrivilegeProvider;
import com.hihonor.gamecenter.module.mine.provider.CommonServiceItemProvider;

import kotlin.jvm.functions.Function1;

public final class ViewHolderFunction implements Function1 {
    // Selects which handler is called.
    public final int type;
    public final BaseViewHolder holder;

    public ViewHolderFunction(BaseViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.type) {
            case 0:
                return VipPrivilegeProvider.applyText(this.holder, (String) value);
            default:
                return CommonServiceItemProvider.applyNumber(this.holder, (Integer) value);
        }
    }
}
