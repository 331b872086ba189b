/*
 * Shows a small popup beside an anchor view with one delete entry, whose taps go to the listener
 * passed in. The content view is inflated once and set up in init. Each show call measures it and
 * writes a position into the shared windowPos array. It then calls showAtLocation with the
 * constructor's gravityType. Horizontally the popup keeps offsetValue from one screen side, and
 * vertically it opens above the anchor when the space below is too small.
 */
package com.hihonor.gamecenter.bu_mine.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

@SuppressLint("InflateParams")
class DeletePop(
    var context: Context?, var offsetValue:
    Int, var gravityType: Int, var onDelClickListener: View.OnClickListener
) : PopupWindow() {
    private val popupView: View = LayoutInflater.from(context).inflate(
        R.layout.pop_wish_del_menu,
        null
    )
    private var windowPos = IntArray(2)

    init {
        (popupView.findViewById<View>(R.id.menu_delete_wish) as HwTextView).apply {
            setOnClickListener(onDelClickListener)
            setBackgroundResource(R.drawable.comment_filter_item_tv_bg)
        }
        contentView = popupView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A background drawable combined with outside-touchable and focusable lets a tap outside
        // the popup or the back key dismiss it.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isFocusable = true
    }

    fun show(anchorView: View) {
        calculatePopWindowPos(anchorView, popupView)
        showAtLocation(anchorView, gravityType, windowPos[0], windowPos[1])
    }

    fun show(anchorView: View, offsetValue: Int) {
        // The new offset is stored in the property, so later calls of show(anchorView) reuse it.
        this.offsetValue = offsetValue
        calculatePopWindowPos(anchorView, popupView)
        showAtLocation(anchorView, gravityType, windowPos[0], windowPos[1])
    }

    private fun calculatePopWindowPos(anchorView: View, contentView: View): IntArray {
        val anchorLoc = IntArray(2)
        anchorView.getLocationInWindow(anchorLoc)
        //获取需要在其上方显示的控件的高度
        val anchorHeight = anchorView.height
        //获取屏幕的高宽
        val screenHeight = SizeHelper.getScreenHeight(anchorView.context)
        //获取屏幕的高宽
        val screenWidth = SizeHelper.getScreenWidth(anchorView.context)
        // Specs of 0 are UNSPECIFIED, so the popup reports its natural size. Example: with screen
        // height 2000, an anchor at top 1800 with height 100 leaves 100px below, so a 150px popup
        // gets y = 1650.
        contentView.measure(0, 0)
        val popHeight = contentView.measuredHeight
        val popWidth = contentView.measuredWidth
        //判断需要向上弹出还是向下弹出显示
        val isNeedShowUp = screenHeight - anchorLoc[1] - anchorHeight < popHeight
        if (LayoutHelper.isRtl(context)) {
            windowPos[0] = offsetValue
        } else {
            // Example: with screen width 1080, popup width 300 and offset 40, x is 740.
            windowPos[0] = screenWidth - popWidth - offsetValue
        }

        if (isNeedShowUp) {//如果在底部，弹出在anchor控件的上方
            windowPos[1] = anchorLoc[1] - popHeight
        } else {//如果在顶部
            windowPos[1] = anchorLoc[1] + anchorHeight
        }
        return windowPos
    }
}
