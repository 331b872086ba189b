/*
 * Shows the career list title row and, when its info mark is tapped, a bubble stating the number
 * of days the list covers. Only one bubble exists at a time, held in infoBubbleView and shared by
 * all rows this provider binds. The bubble is reused while open, cleared by its dismiss listener,
 * and dismissed when any title row leaves the window.
 */
package com.hihonor.gamecenter.bu_mine.gamecareer.providers

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.bean.MyGameCareerItemBase
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hnbubble.widget.HnBubbleStyle
import com.hihonor.uikit.phone.hnbubble.widget.HnBubblePop

class MyGameCareerTitleItemProvider : BaseItemProvider<MyGameCareerItemBase>() {
    companion object {
        const val TAG = "MyGameCareerTitleItemProvider"
        /**
         * Passed both as the quantity, which picks the plural form, and as the number formatted
         * into the message.
         */
        const val GAME_CAREER_LIST_IN_DAYS = 365
    }
    var infoBubbleView: HnBubblePop? = null

    override val itemViewType: Int get() {
        return 9
    }

    override val layoutId: Int get() {
        return R.layout.item_my_game_career_title
    }

    override fun convert(helper: BaseViewHolder, item: MyGameCareerItemBase) {
        // Set on each bind, replacing the holder's earlier listener.
        helper.getView<View>(R.id.iv_info_mark).setOnClickListener {
            showBubble(it)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Animation is switched off before hiding, so the dismissal runs without it.
        infoBubbleView?.setIsShowAnim(false)
        hideBubble()
    }

    private fun hideBubble() {
        infoBubbleView?.removeDismissDelayAction()
        infoBubbleView?.dismiss()
    }

    private fun showBubble(targetView: View) {
        // 弹出提示气泡
        var bubble = infoBubbleView
        // Anchor and message are set only when a new bubble is built; a still-open bubble is shown
        // again with its first anchor.
        if (bubble == null) {
            bubble = HnBubblePop(context, 258)
            bubble.setApplySafeInsets(true)
            // Clearing the field lets the next tap build a fresh bubble anchored to the tapped
            // view.
            bubble.setOnBubbleDismissListener {
                bubble.removeDismissDelayAction()
                bubble.removeDismissAction()
                bubble.removeShowDelayAction()
                infoBubbleView = null
            }
            bubble.setAnchorView(targetView)
                .setMessage(
                    AppContext.appContext.resources.getQuantityString(
                        R.plurals.show_game_career_in_days,
                        GAME_CAREER_LIST_IN_DAYS, GAME_CAREER_LIST_IN_DAYS
                    )
                )
                .setArrowDirection(HnBubbleStyle.ArrowDirection.BOTTOM)
        }
        bubble.show()
        infoBubbleView = bubble
    }
}
