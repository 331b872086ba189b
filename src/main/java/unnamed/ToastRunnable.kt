/*
 * Picks one of two DownloadInstallToastUtils calls by mode and casts the single captured value to
 * what that call needs.
 */
package unnamed

import com.hihonor.gamecenter.gcdownloadinstallservice.utils.DownloadInstallToastUtils
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Shows a download/install toast for a captured value, chosen by [mode].
 */
class ToastRunnable(
    val parameter: Serializable?,
    val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            // Mode 0 needs a String, and every other mode needs a Ref.IntRef, so a String there
            // fails the cast.
            0 -> DownloadInstallToastUtils.showInstallErrorForApp(
                parameter as String
            )
            else -> DownloadInstallToastUtils.showInstallErrorTipById(
                parameter as Ref.IntRef
            )
        }
    }
}
