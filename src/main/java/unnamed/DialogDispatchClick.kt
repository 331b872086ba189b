/*
 * Forwards a dialog button click to one of two static handlers selected by kind. The handler
 * receives the stored target, argument and flag along with the clicked dialog.
 */
package unnamed

import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.bu_base.uitls.ShowWifiDownloadTipUtils
import com.hihonor.gamecenter.bu_games_display.splash.CommonDialogFragmentActivity
import com.hihonor.uikit.hwadvancednumberpicker.widget.HwAdvancedNumberPicker

import kotlin.jvm.internal.Ref

/**
 * The parameter order here puts target before kind, unlike the other dispatchers, so positional
 * calls must follow this order.
 */
class DialogDispatchClick(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val argument: Any?,
    @JvmField val flag: Boolean,
) : DialogBtnClick {

    override fun onClick(dialog: DialogCustomFragment) {
        // Kind 0 reaches the ShowWifiDownloadTipUtils handler with a number picker. Any other
        // value reaches CommonDialogFragmentActivity, whose BooleanRef target lets the handler
        // change a flag shared with its creator.
        when (kind) {
            0 -> ShowWifiDownloadTipUtils.onDataSaveSettingDialogClick(
                target as HwAdvancedNumberPicker, flag,
                argument as ShowWifiDownloadTipUtils.OnShowMobileDataSavSettingListener, dialog,
            )
            else -> CommonDialogFragmentActivity.onCommonDialogClick(
                target as Ref.BooleanRef, flag, argument as CommonDialogFragmentActivity, dialog,
            )
        }
    }
}
