/*
 * Multi-type adapter that binds BasicChannelDialogContentBean rows. TYPE_TEXT rows fill a TextView
 * with the bean's text, colour and size, and TYPE_CHECK rows set only the HwCheckBox label.
 */
package com.hihonor.gamecenter.bu_games_display.splash

import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hwcheckbox.widget.HwCheckBox

/**
 * @Desc： 基础渠道模式的提示框Adapter
 *
 */
class BasicModeChannelAdapter(data : MutableList<BasicChannelDialogContentBean>?) : BaseMultiItemQuickAdapter<BasicChannelDialogContentBean, BaseViewHolder>(data) {

    init {
        // 普通文本
        addItemType(BasicChannelDialogContentBean.TYPE_TEXT, R.layout.dialog_basic_mode_channel_list_item_text)
        // 勾选框
        addItemType(BasicChannelDialogContentBean.TYPE_CHECK, R.layout.dialog_basic_mode_channel_list_item_check_box)
    }

    override fun convert(holder: BaseViewHolder, item: BasicChannelDialogContentBean) {
        when (holder.itemViewType) {
            BasicChannelDialogContentBean.TYPE_TEXT -> {
                holder.getViewOrNull<TextView>(R.id.tv_basic_mode_channel)?.let {
                    it.text = item.text
                    // LinkMovementMethod lets any clickable spans inside the CharSequence respond
                    // to taps.
                    it.movementMethod = LinkMovementMethod.getInstance()
                    // Only the last row loses its bottom gap; every other row gets
                    // magic_dimens_element_vertical_middle below it. With two rows, the row at
                    // position 1 equals itemCount - 1 and gets zero padding.
                    if (getItemPosition(item) == itemCount - 1){
                        it.setPaddingRelative(0,0,0,0)
                    }else{
                        it.setPaddingRelative(0,0,0,AppContext.appContext.resources.getDimension(R.dimen.magic_dimens_element_vertical_middle).toInt())
                    }
                    // The colour is looked up by resource id from the application context on every
                    // bind.
                    it.setTextColor(AppContext.appContext.resources.getColor(item.textColorRes))
                    it.textSize = item.textSize
                }
            }
            BasicChannelDialogContentBean.TYPE_CHECK -> {
                holder.getViewOrNull<HwCheckBox>(R.id.cb_notice)?.let {
                    // For check rows, textColorRes and textSize from the bean are not applied.
                    it.text = item.text
                }
            }
        }
    }

}
