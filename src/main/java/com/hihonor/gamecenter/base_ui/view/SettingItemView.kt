/*
 * Settings row that inflates its own layout and keeps three child views: a name label, a red-dot
 * indicator and a divider line. Callers change the label text and show or hide the other two
 * through the setters.
 */
package com.hihonor.gamecenter.base_ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.hihonor.gamecenter.base_ui.R
import com.hihonor.uikit.hwimageview.widget.HwImageView
import com.hihonor.uikit.hwtextview.widget.HwTextView

class SettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var mItemName: HwTextView? = null
    private var mItemRedPoint: HwImageView? = null
    private var mViewLine: View? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // attachToRoot is true, so the inflated children become children of this ConstraintLayout.
        // If an id is missing from the layout, its reference stays null and the matching setter
        // does nothing.
        val view = LayoutInflater.from(context).inflate(R.layout.view_item_setting, this, true)
        mItemName = view.findViewById(R.id.tv_item_name)
        mItemRedPoint = view.findViewById(R.id.iv_red_point)
        mViewLine = view.findViewById(R.id.view_line)
    }

    fun setItemName(itemName: CharSequence) {
        mItemName?.text = itemName
    }

    fun showRedPoint(isShow: Boolean) {
        // GONE rather than INVISIBLE, so a hidden dot frees its space in the constraint layout.
        mItemRedPoint?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun showViewLine(isShow: Boolean) {
        mViewLine?.visibility = if (isShow) View.VISIBLE else View.GONE
    }


}
