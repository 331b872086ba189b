/*
 * Binds an app card in a horizontal scroll of search results, under view type 42. convert runs the
 * base binding first, then applies the app's icon corner, loads its icon through Glide and sets
 * the name. updateItemTheme recolours the name and restyles the download button for themes 0, 1
 * and 2.
 */
package com.hihonor.gamecenter.bu_search.provider

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.bean.IcoUrlInfoBean
import com.hihonor.gamecenter.bu_base.uitls.IconShowHelper
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.bu_search.R
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

class SearchSimpleHScrollChildItemProvider : SearchItemProvider() {

    override val itemViewType: Int get() {
        return 42
    }

    override val layoutId: Int get() {
        return R.layout.item_horizontal_card
    }

    override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(helper, item)
        val layer = helper.getView<ConstraintLayout>(R.id.layout_provider_content)
        val appInfoBean = item.appInfo
        IconShowHelper.updateIconCorner(
            layer, R.id.iv_app_icon,
            appInfoBean?.iconCorner,
            1
        )
        // The URL and the isWebpDynamic flag both come from this one lookup on appInfo, which may
        // be null.
        val iconBean: IcoUrlInfoBean = IconShowHelper.getIconUrlInfo(appInfoBean)
        val hwImageView = helper.getView<HwImageView>(R.id.iv_app_icon)
        GlideHelper.loadImage(
            context,
            hwImageView,
            iconBean.url,
            12,
            0,
            iconBean.isWebpDynamic,
            item.isDynamicPictureSkipMemoryCache,
        )
        helper.setText(R.id.tv_app_name, item.appInfo?.name)
    }

    override fun updateItemTheme(helper: BaseViewHolder, item: AssemblyInfoBean) {
        super.updateItemTheme(helper, item)
        // Any itemTheme other than 0, 1 or 2 leaves the button and name as the base theming left
        // them.
        when (item.itemTheme) {
            0 -> {
                // getViewOrNull lets layouts without btn_download skip the button step while the
                // name colour still applies.
                helper.getViewOrNull<XProgressButton>(R.id.btn_download)?.setButtonStyle(0)
                helper.setTextColorRes(R.id.tv_app_name, R.color.magic_text_primary)
            }
            1 -> {
                helper.getViewOrNull<XProgressButton>(R.id.btn_download)?.setButtonStyle(4)
                helper.setTextColorRes(R.id.tv_app_name, R.color.black)
            }
            2 -> {
                helper.getViewOrNull<XProgressButton>(R.id.btn_download)?.setButtonStyle(1)
                helper.setTextColorRes(R.id.tv_app_name, R.color.white)
            }
        }
    }

    companion object
}
