/*
 * Makes a one-line text row that expands and collapses on click, with a trailing arrow icon. The
 * view's tag is the shared state: true means expanded. The click listener is the single place that
 * flips tag, maxLines and the icon, and setText, setUnfold and config changes all go through
 * performClick. setText measures the text after layout and decides whether the icon shows at all.
 * The lateinit fields are filled in initView, which every constructor calls, so they are set
 * before any other method runs.
 */
package com.hihonor.gamecenter.base_ui.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.hihonor.gamecenter.base_ui.R
import com.hihonor.uikit.hwcardview.widget.HnCardAnimLinearLayout
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LineExTextView : LinearLayout {
    lateinit var tv_Des: HwTextView
    lateinit var iv_right: HwImageView
    lateinit var cardLayout: HnCardAnimLinearLayout
    lateinit var shrinkDrawable: Drawable
    lateinit var unfoldDrawable: Drawable

    companion object {
        /**
         * Collapsed height is one line. The expanded limit is 200 lines.
         */
        const val TEXT_FOLD_LINE = 1
        const val TEXT_EXPEND_LINE = 200
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun setImageColor(color: Int) {
        // SRC_ATOP tints both drawables in the given colour while keeping their shapes.
        val porterDuffColorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        shrinkDrawable.setColorFilter(porterDuffColorFilter)
        unfoldDrawable.setColorFilter(porterDuffColorFilter)
        // Reapplies whichever drawable matches the current fold state so the new tint shows at
        // once.
        if (tv_Des.maxLines == TEXT_FOLD_LINE) {
            iv_right.setImageDrawable(shrinkDrawable)
        } else {
            iv_right.setImageDrawable(unfoldDrawable)
        }
    }

    fun initView(context: Context?) {
        val containerView =
            LayoutInflater.from(context).inflate(R.layout.view_ex_text_layout, this, true)
        tv_Des = containerView.findViewById(R.id.tv_dec)
        iv_right = containerView.findViewById(R.id.iv_point)

        // A click while expanded collapses to one line, and any other tag value (null or false)
        // expands. The icon is swapped to match.
        setOnClickListener { view ->
            if (view?.tag == true) {
                tv_Des.maxLines = TEXT_FOLD_LINE
                view?.tag = false
                iv_right.setImageDrawable(shrinkDrawable)
            } else {
                tv_Des.maxLines = TEXT_EXPEND_LINE
                view?.tag = true
                iv_right.setImageDrawable(unfoldDrawable)

            }
        }
        // Assigned after the listener is set. This works because the listener only reads them on a
        // click.
        shrinkDrawable = resources.getDrawable(R.drawable.icon_fold_open, null)
        unfoldDrawable = resources.getDrawable(R.drawable.icon_fold_close, null)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Re-runs the measurement, because the row width may differ after a configuration change.
        setText(tv_Des.text.toString())
    }

    fun setText(text: String?) {
        tv_Des.text = text
        // 测量textview文本宽度
        tv_Des.post {

            CoroutineScope(Dispatchers.IO).launch {
                val strWidth = tv_Des.paint.measureText(text ?: "")
                withContext(Dispatchers.Main) {
                    // Compares the single-line text width with the whole row. For example, 500 px
                    // of text in a 400 px row shows the icon. Otherwise, an expanded row is
                    // collapsed through performClick, forced to one line, and the icon is hidden.
                    if (strWidth >= width) {
                        iv_right.visibility = View.VISIBLE
                        // Expanded tag with a one-line limit is out of step, and a click resets
                        // tag to false.
                        if (tag == true && tv_Des.maxLines == TEXT_FOLD_LINE) {
                            performClick()
                        }

                    } else {
                        if (tag == true) {
                            performClick()
                        }
                        tv_Des.maxLines = TEXT_FOLD_LINE
                        iv_right.visibility = View.GONE
                    }
                }
            }
        }
    }

    fun setTextColor(color: Int) {
        tv_Des.setTextColor(color)
        setImageColor(color)
    }

    fun setUnfold() {
        tv_Des.post {
            // Expands only if not already expanded, after pending layout work runs.
            if (tag != true) {
                performClick()
            }
        }
    }
}
