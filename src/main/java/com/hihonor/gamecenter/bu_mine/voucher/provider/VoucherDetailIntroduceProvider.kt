/*
 * Binds the introduction tip row (view type 9004) by sizing every HwTextView child of its tip
 * layout to one of three widths. The width is chosen from the screen's column type. The three
 * widths are read once from dimension resources when the provider is created; convert only walks
 * the children and applies a width through setWidth.
 */
package com.hihonor.gamecenter.bu_mine.voucher.provider

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

open class VoucherDetailIntroduceProvider : BaseItemProvider<AssemblyInfoBean>() {
    /**
     * Pixel sizes are resolved once at construction, so a later configuration change does not
     * refresh them.
     */
    private val dp64: Int = AppContext.appContext
        .resources.getDimensionPixelSize(com.hihonor.gamecenter.bu_mine.R.dimen.compat_margin_padding_64dp)
    private val dp120: Int = AppContext.appContext
        .resources.getDimensionPixelSize(com.hihonor.gamecenter.bu_mine.R.dimen.compat_margin_padding_120dp)
    private val dp200: Int = AppContext.appContext
        .resources.getDimensionPixelSize(com.hihonor.gamecenter.bu_mine.R.dimen.compat_margin_padding_200dp)

    override val itemViewType: Int get() = 9004

    override val layoutId: Int get() = R.layout.item_voucher_detail_introduce

    override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean) {
        val cl = helper.getView<ConstraintLayout>(R.id.cl_introduce_tip)
        val size = cl.childCount
        for (i in 0 until size) {
            val view = cl.getChildAt(i)
            // Only HwTextView children are resized; any other child keeps its layout params.
            if (view is HwTextView) {
                setWidth(view)
            }
        }
    }

    private fun setWidth(tvIntroduce: View) {
        // Column type 0 gives dp64, 1 gives dp120, and any other value gives dp200. The width is
        // written into the existing layoutParams and takes effect when the view is next laid out.
        if (UIColumnHelper.getColumnType() == 0) {
            tvIntroduce.layoutParams.width = dp64
        } else if (UIColumnHelper.getColumnType() == 1) {
            tvIntroduce.layoutParams.width = dp120
        } else {
            tvIntroduce.layoutParams.width = dp200
        }
    }
}
