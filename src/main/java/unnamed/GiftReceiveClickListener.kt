/*
 * Routes a dialog button click to one of five ReceiveGiftDialogHelper actions picked by
 * onClickAction, each receiving the same gift, the shared claimedFlags holder and the dialog that
 * was clicked.
 */
package unnamed

import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.bu_base.basewelfare.util.ReceiveGiftDialogHelper
import kotlin.jvm.internal.Ref

class GiftReceiveClickListener(
    val gift: GiftInfoBean,
    val claimedFlags: Ref.ObjectRef<*>,
    val onClickAction: Int,
) : DialogBtnClick {

    /**
     * Takes the same values with the first two swapped so callers can pass claimedFlags first;
     * both constructors build identical listeners.
     */
    constructor(
        claimedFlags: Ref.ObjectRef<*>,
        gift: GiftInfoBean,
        onClickAction: Int,
    ) : this(gift, claimedFlags, onClickAction)

    override fun onClick(dialog: DialogCustomFragment) {
        // Values above 3, and negative values, take the download branch.
        when (onClickAction) {
            0 -> ReceiveGiftDialogHelper.closeReceiveSuccessDialog(gift, claimedFlags, dialog)
            1 -> ReceiveGiftDialogHelper.copyGiftCodeAndClose(gift, claimedFlags, dialog)
            2 -> ReceiveGiftDialogHelper.closeDirectGiftDialog(gift, claimedFlags, dialog)
            3 -> ReceiveGiftDialogHelper.startGameFromDirectGift(gift, claimedFlags, dialog)
            else -> ReceiveGiftDialogHelper.downloadDirectGiftAndToast(gift, claimedFlags, dialog)
        }
    }
}
