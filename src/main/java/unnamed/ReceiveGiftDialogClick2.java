/*
 * Ties a gift and a string tag to a dialog button. A click forwards the gift, the tag and the
 * dialog fragment to the gift dialog helper's confirm or cancel handler.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.data.GiftInfoBean;
import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.bu_base.basewelfare.util.ReceiveGiftDialogHelper;

public final class ReceiveGiftDialogClick2 implements DialogBtnClick {
    /**
     * Set only by the choice of constructor, never passed in: 0 means confirm and 1 means cancel.
     */
    public final int kind;
    public final GiftInfoBean giftInfo;
    public final String tag;

    /**
     * Gift first, then tag, builds the cancel handler (kind 1).
     */
    public ReceiveGiftDialogClick2(GiftInfoBean giftInfoBean, String tag) {
        this.kind = 1;
        this.giftInfo = giftInfoBean;
        this.tag = tag;
    }

    /**
     * Tag first, then gift, builds the confirm handler (kind 0). Swapping the argument order
     * therefore swaps which button action runs.
     */
    public ReceiveGiftDialogClick2(String tag, GiftInfoBean giftInfoBean) {
        this.kind = 0;
        this.tag = tag;
        this.giftInfo = giftInfoBean;
    }

    @Override // com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
    public final void onClick(DialogCustomFragment dialogCustomFragment) {
        int i = this.kind;
        String str = this.tag;
        GiftInfoBean giftInfoBean = this.giftInfo;
        switch (i) {
            case 0:
                ReceiveGiftDialogHelper.onGiftDialogConfirm(giftInfoBean, str, dialogCustomFragment);
                return;
            default:
                ReceiveGiftDialogHelper.onGiftDialogCancel(giftInfoBean, str, dialogCustomFragment);
                return;
        }
    }
}
