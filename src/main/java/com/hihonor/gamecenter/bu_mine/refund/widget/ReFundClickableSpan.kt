/*
 * A clickable text span drawn in the game accent color without an underline. It passes clicks to
 * an optional ISpanClick and drops taps that ViewClickUtil reports as fast double clicks.
 */
package com.hihonor.gamecenter.bu_mine.refund.widget

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_utils.utils.AppContext

class ReFundClickableSpan(onSpanClickListener: ISpanClick?) : ClickableSpan() {

    /**
     * The listener is public and mutable, so it can be swapped or cleared after construction.
     * While it is null, clicks do nothing.
     */
    var onSpanClickListener: ISpanClick? = onSpanClickListener
    override fun onClick(widget: View) {
        if (ViewClickUtil.isFastDoubleClick()) {
            GCLog.i("ReFundClickableSpan", "tvRefundUploadMinorPictureTip isFastDoubleClick")
            return
        }
        onSpanClickListener?.onSpanClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // super sets the link color and underline first, and the two lines below then override
        // them.
        super.updateDrawState(ds)
        ds.color = AppContext.getColor(R.color.game_accent)
        ds.isUnderlineText = false
    }

    interface ISpanClick {
        fun onSpanClick(widget: View)
    }
}
