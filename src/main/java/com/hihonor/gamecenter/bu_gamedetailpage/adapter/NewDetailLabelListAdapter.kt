/*
 * Binds the detail page's tag labels, showing each label's name and choosing either inverse or
 * normal tag styling.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.adapter

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AppDetailNewLabelInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.com_utils.utils.AppContext

class NewDetailLabelListAdapter constructor(private val isImmersive: Boolean) : BaseQuickAdapter<AppDetailNewLabelInfoBean, BaseViewHolder>
(R.layout.item_fold_label) {

    @SuppressLint("RestrictedApi")
    override fun convert(holder: BaseViewHolder, item: AppDetailNewLabelInfoBean) {
        val textView = holder.getView<TextView>(R.id.tv_label)
        textView.text = item.labelName
        // uiMode is masked with the night flag, read from the application configuration rather
        // than from the view's own context.
        val isNightMode =
            (AppContext.appContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_YES) != 0
        // Immersive mode and night mode both use inverse text and the immersive tag shape; only
        // non-immersive rows in day mode use the normal colours.
        if (isImmersive || isNightMode) {
            textView.setTextColor(ContextCompat.getColor(AppContext.appContext, R.color.magic_primary_inverse))
            textView.setBackgroundResource(R.drawable.shape_bg_tag_immersive)
        } else {
            textView.setTextColor(ContextCompat.getColor(AppContext.appContext, R.color.magic_color_primary))
            textView.setBackgroundResource(R.drawable.shape_bg_tag)
        }
    }
}
