/*
 * Builds the view for each label string on the detail page's flow layout: every call to d creates
 * a new single-line, centered text view with fixed dp padding and height and 12sp text. The tag
 * drawable is its background. Sizes are converted with SizeHelper.dp2px against the fragment's
 * context.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * 详情页labels标签
 */
internal class AppLabelTagAdapter(
    data: List<String>,
    private val fragment: AppDetailFragment
) :
    TagAdapter<String>(data) {
    override fun d(parent: FlowLayout, s: String?): HwTextView {
        val textView = HwTextView(fragment.requireContext())
        textView.gravity = Gravity.CENTER
        textView.setPadding(
            SizeHelper.dp2px(fragment.context, 16f),
            SizeHelper.dp2px(fragment.context, 6f),
            SizeHelper.dp2px(fragment.context, 16f),
            SizeHelper.dp2px(fragment.context, 6f)
        )
        // The 28dp height minus 6dp top and bottom padding leaves 16dp for the 12sp text line.
        textView.height = SizeHelper.dp2px(fragment.context, 28f)
        textView.text = s
        textView.setSingleLine()
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        // The dark text color is applied only while the fragment is attached; otherwise the view
        // keeps its default text color.
        if (fragment.isAdded) {
            textView.setTextColor(
                AppContext.context.getResources().getColor(R.color.common_color_e6000000)
            )
        }
        textView.setBackgroundResource(R.drawable.shape_taglayout_pressed)
        return textView
    }
}
