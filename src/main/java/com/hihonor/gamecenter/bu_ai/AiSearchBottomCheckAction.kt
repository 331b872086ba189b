/*
 * When invoked, sets the item's status to 2. With auto-scroll on, it moves the list to its end
 * unless a scroll is already under way. With auto-scroll off, it may show the scroll-to-bottom
 * button.
 */
package com.hihonor.gamecenter.bu_ai

import android.os.Build
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.hihonor.gamecenter.base_net.bean.AiSearchItemBean
import com.hihonor.gamecenter.com_utils.utils.RomOSUtils

internal class AiSearchBottomCheckAction(
    private val bean:AiSearchItemBean,
    private val activity: AiSearchActivity
) : () -> Unit {
    override fun invoke() {
        bean.status = 2
        if (activity.mIsAutomaticallyTopUp) {
            if (!activity.mIsScrollingToBottom) {
                // ROM versions whose string contains "4.0" get the smooth scroll. Others jump by
                // Int.MAX_VALUE, which scrolls as far as the content allows.
                if (RomOSUtils.getROMOSVersion(Build.BRAND)?.contains("4.0") == true) {
                    activity. smoothScrollToLastPosition()
                } else {
                    activity.binding.recyclerView.scrollBy(0, Int.MAX_VALUE)
                }
            }
        } else {
            //检查AI结果底部是否位于当前屏幕可视区范围内，位于则不显示'去底部'，不位于则显示'去底部'
            val layoutManager =
                activity.binding.recyclerView.layoutManager as LinearLayoutManager?
            val lastVisiblePosition = layoutManager?.findLastVisibleItemPosition()
            // The check passes while the last visible position is at most poistion. For example,
            // with poistion 5, a last visible position of 5 passes and 6 does not. It passes true
            // when the button is not currently visible.
            if (lastVisiblePosition != null && lastVisiblePosition < bean. poistion + 1) {
                activity.showToBottomButton(activity.binding.scrollToBottomButton.visibility != View.VISIBLE)
            }
        }
    }
}
