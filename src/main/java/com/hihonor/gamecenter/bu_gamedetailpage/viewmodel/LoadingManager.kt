/*
 * Shows the activity's loading dialog only if loading lasts longer than delayShowLoadingTime, and
 * once it is shown keeps it up for at least showLoadingShortestTime. Both delays run on a
 * main-looper Handler. Calling release drops the activity and removes any pending callbacks.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.viewmodel

import android.os.Handler
import android.os.Looper
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity

class LoadingManager(
    var activity: BaseUIActivity<*,*>?,
    private val showLoadingShortestTime: Long = 500L,
    private val delayShowLoadingTime: Long = 60L,
) {

    private var showLoadingTime = 0L

    private val handler = Handler(Looper.getMainLooper())
    private val delayShowLoading = Runnable {
        showLoading()
    }
    private val delayHideLoading = Runnable {
        hideLoading()
    }

    private fun hideLoading() {

        showLoadingTime = 0L

        activity?.dismissLoadingDialog()
    }

    private fun showLoading(){

        showLoadingTime = System.currentTimeMillis()

        activity?.showLoadingDialog()
    }

    fun showDelayLoading(){

        handler.postDelayed(delayShowLoading, delayShowLoadingTime)

    }

    fun hideDelayLoading(){

        handler.removeCallbacks(delayShowLoading)

        // If the dialog never showed, showLoadingTime is 0 and the dialog is hidden at once. If it
        // showed 200 ms ago, the hide is posted 300 ms later under the 500 ms default.
        val time = System.currentTimeMillis() - showLoadingTime

        if (time > showLoadingShortestTime) {
            hideLoading()
        } else {
            handler.postDelayed(delayHideLoading, showLoadingShortestTime - time)

        }

    }

    fun release() {

        activity = null

        handler.removeCallbacks(delayShowLoading)

        handler.removeCallbacks(delayHideLoading)
    }

}
