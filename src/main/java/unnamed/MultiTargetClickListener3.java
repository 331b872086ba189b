/*
 * Click listener that forwards the clicked view plus four captured values to one of three static
 * click handlers, picked by type. The three untyped fields hold different classes for each
 * handler, and each handler casts them to its own parameter types. Build the listener with the
 * matching classes, or the click throws ClassCastException. The general constructor takes position
 * and type first and serves the first two handlers, while the typed constructor fixes type to 2
 * for the main navigation tab.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.gamecenter.base_net.bean.ResourcePositionItemBean;
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean;
import com.hihonor.gamecenter.bu_base.community.itemprovider.child.CommunityKVItemProvider;
import com.hihonor.gamecenter.bu_base.databinding.CommunityItemProviderChildKvItemBinding;
import com.hihonor.gamecenter.bu_base.databinding.CommunityItemProviderKvBinding;
import com.hihonor.gamecenter.bu_mine.voucher.upgrade.UpgradeCouponCNAdapter;
import com.hihonor.gamecenter.databinding.FragmentMainNavBinding;
import com.hihonor.gamecenter.module.newmain.helper.MainNavTabHelper;

import kotlin.jvm.functions.Function1;

/**
 * Click listener shared by several screens; {@code type} picks the handler.
 */
public final class MultiTargetClickListener3 implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object holder;
    public final Object payload;
    public final int position;

    /**
     * Callers choose type here; for 0 or 1, owner, holder and payload must be the classes that the
     * handler's call below casts them to.
     */
    public MultiTargetClickListener3(int position, int type, Object owner, Object holder, Object payload) {
        this.type = type;
        this.owner = owner;
        this.holder = holder;
        this.payload = payload;
        this.position = position;
    }

    public MultiTargetClickListener3(MainNavTabHelper owner, FragmentMainNavBinding holder, int position, Function1 payload) {
        // Any value other than 0 or 1 reaches the navigation tab handler; 2 is simply one value
        // that selects it.
        type = 2;
        this.owner = owner;
        this.holder = holder;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        int position = this.position;
        Object payload = this.payload;
        Object holder = this.holder;
        Object owner = this.owner;
        switch (type) {
            case 0:
                CommunityKVItemProvider.onKvItemClick((ResourcePositionItemBean) owner, (CommunityItemProviderChildKvItemBinding) holder,
                        (CommunityItemProviderKvBinding) payload, position, view);
                return;
            case 1:
                UpgradeCouponCNAdapter.handleItemClick((UpgradeCouponCNAdapter) owner, (BaseViewHolder) holder, (VipUserCouponBean) payload, position, view);
                return;
            default:
                MainNavTabHelper.onSubTabClick((MainNavTabHelper) owner, (FragmentMainNavBinding) holder, position, (Function1) payload, view);
                return;
        }
    }
}
