/*
 * Delays showing a loading dialog and, once shown, keeps it up for a minimum time before closing
 * it, for activities built on BaseUIActivity. delayShowLoading records a start time and posts
 * delayShowLoading to the main thread. That runnable shows the dialog only if the activity is
 * alive and the show flag is set, then restarts the clock so the minimum display time counts from
 * the real show. delayDismissLoading works out how long the dialog still has to stay, then closes
 * it now or later, and always cancels a pending show.
 */
package com.hihonor.gamecenter.bu_mine.base

import androidx.databinding.ViewDataBinding
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.com_utils.utils.AppExecutors

abstract class VipBaseActivity<VM : BaseDataViewModel<*>, VB : ViewDataBinding> :
    BaseUIActivity<VM, VB>() {

    private var showLoadingStartTime = 0L
    private var isShowDelayLoading = true

    /**
     * The flag is set back to true whatever happens, so setShowDelayLoading(false) suppresses only
     * the show that is already pending.
     */
    private val delayShowLoading = Runnable {
        if (!isDestroyed && isShowDelayLoading) {
            this.showLoadingDialog()
            GCLog.d(
                "BaseUIActivity",
                "ShowLoading showTime = ${System.currentTimeMillis() - showLoadingStartTime} and reset start time"
            )
            showLoadingStartTime = System.currentTimeMillis()
        }
        isShowDelayLoading = true
    }

    private val delayCloseLoading = Runnable {
        if (!isDestroyed) {
            GCLog.d(
                "BaseUIActivity", "delayDismissLoading showTime = ${
                    System.currentTimeMillis() - showLoadingStartTime
                }"
            )
            dismissLoadingDialog()
        }
    }

    fun delayDismissLoading(delayTime: Long = 1000) {
        GCLog.d(
            "BaseUIActivity",
            "delayDismissLoading showTime start by = ${System.currentTimeMillis() - showLoadingStartTime}"
        )
        if (getLoadingDialog() != null) {
            // Remaining time until the loading dialog has been shown for delayTime
            val cha = delayTime - (System.currentTimeMillis() - showLoadingStartTime)
            // With the default 1000 ms and a dialog shown 300 ms ago, cha is 700 and the close
            // runs 700 ms from now; at 1200 ms cha is -200 and the dialog closes at once.
            if (cha > 0) {
                AppExecutors.mainThread().execute(delayCloseLoading, cha.coerceAtMost(delayTime))
            } else {
                GCLog.d(
                    "BaseUIActivity",
                    "dismissLoading showTime = ${System.currentTimeMillis() - showLoadingStartTime}"
                )
                dismissLoadingDialog()
            }
        }
        // This runs even when no dialog exists, so a dismiss that arrives before the show delay
        // ends stops the dialog from appearing afterwards.
        AppExecutors.mainThread().removeCallbacks(delayShowLoading)
    }

    fun delayShowLoading(delayTime: Long = 500) {
        showLoadingStartTime = System.currentTimeMillis()
        AppExecutors.mainThread().execute(delayShowLoading, delayTime, true)
    }

    fun setShowDelayLoading(isShow: Boolean = true) {
        isShowDelayLoading = isShow
    }
}
