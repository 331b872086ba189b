/*
 * Handles the confirm button in two gift-receiving dialog setups: role selection (opcode 0) and
 * service area (opcode 1). Each constructor fixes its opcode and stores the adapter, the gift
 * response and the follow-up callback. It also stores one extra object, whose type differs by
 * setup. onClick hands these, with the clicked dialog fragment, to the matching static helper in
 * ReceiveGiftDialogHelper.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hihonor.gamecenter.base_net.data.GiftServiceAreaBean;
import com.hihonor.gamecenter.base_net.response.DirectGiftBaseResponse;
import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.bu_base.basewelfare.adapter.GiftRoleAdapter;
import com.hihonor.gamecenter.bu_base.basewelfare.adapter.GiftServiceAreaAdapter;
import com.hihonor.gamecenter.bu_base.basewelfare.util.ReceiveGiftDialogHelper;

public final class GiftDialogBtnClick implements DialogBtnClick {
    /**
     * Declared as the common adapter base so either adapter type fits; onClick casts it back to
     * the concrete adapter that the opcode implies.
     */
    public final BaseQuickAdapter adapter;
    public final ReceiveGiftDialogHelper.ServiceAreaDialogBtnClick callback;

    public final int opcode;
    /**
     * Holds the chosen service-area bean for opcode 0, or the hosting FragmentActivity for opcode
     * 1.
     */
    public final Object extra;
    public final DirectGiftBaseResponse response;

    public GiftDialogBtnClick(GiftRoleAdapter giftRoleAdapter, ReceiveGiftDialogHelper.ServiceAreaDialogBtnClick serviceAreaDialogBtnClick, GiftServiceAreaBean giftServiceAreaBean, DirectGiftBaseResponse directGiftBaseResponse) {
        this.opcode = 0;
        this.adapter = giftRoleAdapter;
        this.callback = serviceAreaDialogBtnClick;
        this.extra = giftServiceAreaBean;
        this.response = directGiftBaseResponse;
    }

    public GiftDialogBtnClick(GiftServiceAreaAdapter giftServiceAreaAdapter, DirectGiftBaseResponse directGiftBaseResponse, ReceiveGiftDialogHelper.ServiceAreaDialogBtnClick serviceAreaDialogBtnClick, FragmentActivity fragmentActivity) {
        this.opcode = 1;
        this.adapter = giftServiceAreaAdapter;
        this.response = directGiftBaseResponse;
        this.callback = serviceAreaDialogBtnClick;
        this.extra = fragmentActivity;
    }

    @Override
    public final void onClick(DialogCustomFragment fragment) {
        int i = this.opcode;
        ReceiveGiftDialogHelper.ServiceAreaDialogBtnClick serviceAreaDialogBtnClick = this.callback;
        DirectGiftBaseResponse directGiftBaseResponse = this.response;
        Object obj = this.extra;
        BaseQuickAdapter baseQuickAdapter = this.adapter;
        switch (i) {
            case 0:
                ReceiveGiftDialogHelper.confirmRoleSelection((GiftRoleAdapter) baseQuickAdapter, serviceAreaDialogBtnClick, (GiftServiceAreaBean) obj, directGiftBaseResponse, fragment);
                return;
            default:
                // The two helpers order their arguments differently: here the response comes
                // before the callback, while the opcode 0 call passes the callback first.
                ReceiveGiftDialogHelper.showRoleDialogFromServiceArea((GiftServiceAreaAdapter) baseQuickAdapter, directGiftBaseResponse, serviceAreaDialogBtnClick, (FragmentActivity) obj, fragment);
                return;
        }
    }
}
