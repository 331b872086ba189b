/*
 * Binds each app in a startup recommendation list to a row showing its name, its icon and a
 * checkbox for its appStartUpChecked state.
 */
package com.hihonor.gamecenter.appstartup

import android.widget.CheckBox
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.uitls.IconShowHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.hwtextview.widget.HwTextView

class AppStartupAppListAdapter : BaseQuickAdapter<AssemblyInfoBean, BaseViewHolder>(
    R.layout.item_start_up_app_list, null
) {
    override fun convert(holder: BaseViewHolder, item: AssemblyInfoBean) {
        var top = 0
        // Positions 0 to 3 get no top padding, and every later row gets 16dp. The padding is set
        // on every bind because rows are recycled.
        if (holder.absoluteAdapterPosition >= 4) {
            top = SizeHelper.dp2px(context, 16f)
        }
        holder.itemView.setPadding(0, top, 0, 0)
        val tvName = holder.getView<HwTextView>(R.id.tv_app_name)
        val ivIcon = holder.getView<ImageView>(R.id.iv_app_icon)
        // Names are limited to one line for a China country code and to two lines otherwise.
        if (AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())) {
            tvName.maxLines = 1
        } else {
            tvName.maxLines = 2
        }
        tvName.text = item.appInfo?.name ?: ""
        val iconInfo = IconShowHelper.getIconUrl(item.appInfo)
        GlideHelper.loadImage(
            context, ivIcon, iconInfo.url,
            12, 0, iconInfo.isWebpDynamic,
            item.isDynamicPictureSkipMemoryCache
        )
        val checkBox = holder.getView<CheckBox>(R.id.check_app)
        // The checkbox is reset from the item on each bind, so a recycled row never keeps another
        // item's state.
        checkBox.isChecked = item.appStartUpChecked
    }
}
