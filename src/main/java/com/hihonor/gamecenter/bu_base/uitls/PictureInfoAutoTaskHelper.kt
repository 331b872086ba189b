/*
 * Drives timed paging of a horizontal list inside a bound card. Callers first pass in the view
 * holder, snap helper, callback and label through the setters. startAutoPlay then posts one
 * reusable task on the holder's recycler_view_child list. Each run asks the snap helper for the
 * snapped item, adds one page of items, passes that position to pageDown and posts itself again
 * after duration milliseconds, until stopAutoPlay removes it. Without a holder, starting does
 * nothing.
 */
package com.hihonor.gamecenter.bu_base.uitls

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.widget.GravitySnapHelper
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

class PictureInfoAutoTaskHelper {
    companion object {
        const val TAG = "PictureInfoAutoTaskHelper"
        const val DEFAULT_THREE = 3
        const val DEFAULT_TWO = 2
        const val DEFAULT_ONE = 1
        const val DEFAULT_ERROR = -1
        const val MILLISECOND = 1000
    }

    interface PictureInfoAutoTaskInterface {
        fun pageDown(helper: BaseViewHolder, position: Int)
    }

    /**
     * Shared by startAutoPlay and stopAutoPlay, and null until the first start.
     */
    private var runnable: Runnable? = null
    /**
     * Delay between pages in milliseconds; setDuration can only raise it above this 3000 floor.
     */
    private var duration = 3000
    var autoPlay: Int = 0
    private var gravitySnapHelper: GravitySnapHelper? = null
    private var baseViewHolder: BaseViewHolder? = null
    private var assName: String = ""
    private var pictureInfoAutoTaskInterface: PictureInfoAutoTaskInterface? = null

    fun setGravitySnapHelper(gravitySnapHelper: GravitySnapHelper?) {
        this.gravitySnapHelper = gravitySnapHelper
    }

    fun setBaseViewHolder(helper: BaseViewHolder?) {
        baseViewHolder = helper
    }

    fun setAssName(assName: String) {
        this.assName = assName
    }

    fun setPictureInfoAutoTaskInterface(pictureInfoAutoTaskInterface: PictureInfoAutoTaskInterface?) {
        this.pictureInfoAutoTaskInterface = pictureInfoAutoTaskInterface
    }

    /**
     * Returns the snapped item's adapter position plus one page of items, or -1 when the holder,
     * list, snap helper, snapped view or layout manager is missing. Example: snapped item 4 with
     * three columns gives 7.
     */
    private fun getCurrentPosition(): Int {
        val recyclerView: HwRecyclerView = baseViewHolder?.getView(R.id.recycler_view_child) ?: return DEFAULT_ERROR
        val linearSnapHelper = gravitySnapHelper ?: return DEFAULT_ERROR
        recyclerView.let {
            val snapView = linearSnapHelper.findSnapView(recyclerView.layoutManager)
            return if (snapView != null) {
                val currentPosition = recyclerView.layoutManager
                    ?.getPosition(snapView)
                currentPosition?.let { it + getSpanCount() } ?: DEFAULT_ERROR
            } else {
                DEFAULT_ERROR
            }
        }
    }

    // Number of items visible per page for the current column layout
    private fun getSpanCount(): Int {
        // Column counts of 1 and 2 pass through unchanged; any other value, including 0, is
        // treated as 3.
        return when (UIColumnHelper.getCommCount()) {
            DEFAULT_ONE -> {
                DEFAULT_ONE
            }
            DEFAULT_TWO -> {
                DEFAULT_TWO
            }
            else -> {
                DEFAULT_THREE
            }
        }
    }

    /**
     * Converts seconds to milliseconds and keeps the result only if it is not below the current
     * delay. Against 3000, a value of 2 seconds is ignored and 5 gives 5000; a later smaller value
     * never lowers it again.
     */
    fun setDuration(second: Int) {
        val chaDuration: Int = second * MILLISECOND
        if (chaDuration >= duration) {
            duration = chaDuration
        }
    }

    fun startAutoPlay() {
        val baseView = baseViewHolder ?: return
        var recyclerView: HwRecyclerView? = baseView.getView(R.id.recycler_view_child)
        // Clears any pending run first, so calling start twice on the same list does not leave two
        // chains posting in parallel.
        recyclerView?.removeCallbacks(runnable)
        // The runnable is built once and reused, so stopAutoPlay can remove it by identity. Each run
        // reads the holder set last, so a rebound card pages its current list.
        if (null == runnable) {
            // Pages forward and re-posts itself until removed
            runnable = Runnable {
                val holder = baseViewHolder
                val list: HwRecyclerView? = holder?.getView(R.id.recycler_view_child)
                // When the holder or its list is gone, the chain ends here because nothing is
                // reposted.
                if (holder != null && list != null && runnable != null) {
                    val nextPosition: Int = getCurrentPosition()
                    // A -1 position is passed on unchanged.
                    pictureInfoAutoTaskInterface?.pageDown(holder, nextPosition)
                    GCLog.d(TAG, "startAutoPlay next \uff1a $nextPosition, $assName")
                    list.postDelayed(runnable, duration.toLong())
                }
            }
        }
        runnable?.let {
            recyclerView?.postDelayed(it, duration.toLong())
        }
    }

    fun stopAutoPlay() {
        // Does nothing when no holder is set.
        val recyclerView: HwRecyclerView? = baseViewHolder?.getView(R.id.recycler_view_child)
        recyclerView?.removeCallbacks(runnable)
    }
}
