/*
 * Handles the two buttons of a ShowWifiDownloadTipUtils dialog: kind 0 calls the confirm handler
 * and any other kind the cancel handler. Both handlers receive the same delay, listener, Activity
 * box and clicked dialog.
 */
package unnamed

import android.app.Activity

import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.bu_base.uitls.ShowWifiDownloadTipUtils

import kotlin.jvm.internal.Ref

/**
 * listener may be null and is passed on unchecked. holder is a Kotlin ObjectRef whose Activity
 * slot may also be null.
 */
class WifiTipDialogClick(
    @JvmField val delay: Long,
    @JvmField val listener: ShowWifiDownloadTipUtils.OnShowMobileDataSaveTipsListener?,
    @JvmField val holder: Ref.ObjectRef<Activity?>,
    @JvmField val kind: Int,
) : DialogBtnClick {

    override fun onClick(dialog: DialogCustomFragment) {
        when (kind) {
            0 -> ShowWifiDownloadTipUtils.onSaveTipsConfirm(delay, listener, holder, dialog)
            else -> ShowWifiDownloadTipUtils.onSaveTipsCancel(delay, listener, holder, dialog)
        }
    }
}
