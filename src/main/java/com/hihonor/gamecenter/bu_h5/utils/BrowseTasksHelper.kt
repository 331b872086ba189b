/*
 * Overlays a floating progress layout on an activity's content view and counts down a browse task
 * one second at a time. init creates the task bean, inflates the layout and starts the countdown.
 * countdownRunnable re-posts itself on the root view until countdownTime ticks have passed, then
 * sets the bean's browseResult and shows a toast. exitPage clears pending callbacks and the
 * binding when leaving.
 */
package com.hihonor.gamecenter.bu_h5.utils

import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.databinding.BrowseTasksFloatingLayoutBinding
import com.hihonor.gamecenter.bu_h5.bean.H5ActivityBrowseTasksBean
import com.hihonor.gamecenter.com_utils.utils.XToast

class BrowseTasksHelper {
    var viewBinding: BrowseTasksFloatingLayoutBinding? = null
    var mH5ActivityBrowseTasksBean: H5ActivityBrowseTasksBean? = null
    var countdownTime = 15 //浏览15s
    var countdownNumber = 0

    /**
     * Reads countdownRunnable and viewBinding at each tick, so once exitPage has cleared them no
     * further tick is posted. With countdownTime 15, the bar fills over 15 seconds.
     */
    private var countdownRunnable: Runnable? = Runnable {
        countdownNumber++
        viewBinding?.progressBar?.progress = countdownNumber
        if (countdownNumber < countdownTime) {
            //加个判断来取消runnable
            countdownRunnable?.let { it ->
                viewBinding?.root?.postDelayed(it, 1000)
            }
        } else {
            countdownNumber = 0
            mH5ActivityBrowseTasksBean?.browseResult = true//浏览任务完成
            XToast.showShortToast(R.string.task_completed)
        }
    }

    fun exitPage() {
        mH5ActivityBrowseTasksBean = null
        viewBinding?.unbind()
        viewBinding?.root?.removeCallbacks(countdownRunnable)
        viewBinding = null
    }

    fun init(activity: FragmentActivity) {
        val data = H5ActivityBrowseTasksBean()
        data.browseTasksType = 1
        val decorView = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        mH5ActivityBrowseTasksBean = data
        countdownTime = data.browseTime ?: 10
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.browse_tasks_floating_layout, decorView, false)
        viewBinding = BrowseTasksFloatingLayoutBinding.bind(view)
        // An empty listener keeps taps on the overlay from reaching the views below it.
        view.setOnClickListener { }
        decorView.addView(view)
        when (data.browseTasksType) {
            H5ActivityBrowseTasksBean.TYPE_BROWSE -> {//浏览任务
                startCountdownTasks()
            }
        }
    }

    //开始浏览任务
    fun startCountdownTasks() {
        countdownNumber = 0
        viewBinding?.progressBar?.max = countdownTime
        viewBinding?.progressBar?.progress = 0
        // Removing a pending tick first stops a restart from running two countdowns at once.
        viewBinding?.root?.removeCallbacks(countdownRunnable)
        viewBinding?.root?.postDelayed(countdownRunnable, 1000)
    }
}
