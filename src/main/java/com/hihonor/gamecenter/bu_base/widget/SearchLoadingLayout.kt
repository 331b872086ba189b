/*
 * Builds a hidden vertical loading panel in code, with a 72dp progress bar above a centred tip
 * text. It starts GONE, so callers must make it visible themselves. getLoadingTipTextView lets
 * callers change or restyle the tip.
 */
package com.hihonor.gamecenter.bu_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.hwprogressbar.widget.HwProgressBar
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class SearchLoadingLayout @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null
) :
    LinearLayout(context, attrs) {
    private var tipsTextView: HwTextView? = null
    private lateinit var progressBar: HwProgressBar

    init {
        init()
    }

    private fun init() {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // init progress bar
        progressBar = HwProgressBar(context)
        val progressBarLayoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Both sides are forced to 72dp, overriding the wrap_content passed just above.
        progressBarLayoutParams.width = SizeHelper.dp2px(context, 72f)
        progressBarLayoutParams.height = SizeHelper.dp2px(context, 72f)
        progressBar.setLayoutParams(progressBarLayoutParams)
        // Ids from resources let code elsewhere find these children with findViewById.
        progressBar.id = R.id.loading_progress_bar_text
        addView(progressBar)
        // init loading tips text view
        tipsTextView = HwTextView(context).apply {
            setTextSize(14f)
        }
        // Colour and text come from resources, so the tip follows the app's theme and locale.
        tipsTextView?.setTextColor(resources.getColor(R.color.common_color_61000000))
        tipsTextView?.text = resources.getText(R.string.text_loading_tips)
        tipsTextView?.gravity = Gravity.CENTER
        val linearLayoutParamsText = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        tipsTextView?.layoutParams = linearLayoutParamsText
        tipsTextView?.id = R.id.loading_tips_text
        addView(tipsTextView)
        visibility = GONE
    }

    /**
     * The return type is nullable, but init always sets tipsTextView during construction.
     */
    fun getLoadingTipTextView(): HwTextView? {
        return tipsTextView
    }
}
