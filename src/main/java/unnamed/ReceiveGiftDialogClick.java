/*
 * Binds a gift to one of four dialog buttons: onClick passes the gift and the clicked dialog to
 * the ReceiveGiftDialogHelper handler chosen by type. The instance keeps no other state, so one
 * gift can back several buttons through separate instances with different types.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.data.GiftInfoBean;
import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.bu_base.basewelfare.util.ReceiveGiftDialogHelper;

public final class ReceiveGiftDialogClick implements DialogBtnClick {
    public final GiftInfoBean giftInfo;
    // Selects which handler is called.
    public final int type;

    public ReceiveGiftDialogClick(GiftInfoBean giftInfo, int type) {
        this.type = type;
        this.giftInfo = giftInfo;
    }

    @Override // com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
    public final void onClick(DialogCustomFragment dialogCustomFragment) {
        int type = this.type;
        GiftInfoBean giftInfo = this.giftInfo;
        // Types 0 to 2 pick the first three handlers; type 3 and any other value, including
        // negatives, fall to the fourth.
        switch (type) {
            case 0:
                ReceiveGiftDialogHelper.onFirstDialogClick(giftInfo, dialogCustomFragment);
                return;
            case 1:
                ReceiveGiftDialogHelper.onSecondDialogClick(giftInfo, dialogCustomFragment);
                return;
            case 2:
                ReceiveGiftDialogHelper.onThirdDialogClick(giftInfo, dialogCustomFragment);
                return;
            default:
                ReceiveGiftDialogHelper.onFourthDialogClick(giftInfo, dialogCustomFragment);
                return;
        }
    }
}
