/*
 * Runs toast work: kind 0 calls showToast with the shared ObjectRef box, and any other kind calls
 * updateToast with it.
 */
package unnamed

import com.hihonor.gamecenter.gcdownloadinstallservice.utils.DownloadInstallToastUtils

import kotlin.jvm.internal.Ref

/**
 * The box is shared by reference, so whatever a handler stores in it is visible to every holder.
 */
class ToastRunnable2(
    @JvmField val kind: Int,
    @JvmField val argument: Ref.ObjectRef<*>,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> DownloadInstallToastUtils.showToast(argument)
            else -> DownloadInstallToastUtils.updateToast(argument)
        }
    }
}
