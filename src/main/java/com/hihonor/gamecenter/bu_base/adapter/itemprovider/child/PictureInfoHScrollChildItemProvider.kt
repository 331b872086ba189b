/*
 * Binds one picture card of a horizontal child list. super.convert themes the title row first. The
 * cover then loads with its palette shadow and takes its width from this type. The text, icon and
 * buttons follow from whether the picture links an app.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_ui.view.ClickImageView
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.uitls.IconShowHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper

/**
 * Child card of the picture-info horizontal list (view type 22, the type
 * PictureInfoHScrollItemProvider gives its children): the picture with its palette shadow and,
 * when the picture links an app, that app's icon, name, brief and download button.
 */
class PictureInfoHScrollChildItemProvider : BuBaseItemProvider<AssemblyInfoBean>() {
    override val itemViewType: Int get() {
        return 22
    }

    override val layoutId: Int get() {
        return R.layout.item_child_picture_info_h_srcoll
    }

    /**
     * Pressing is enabled, so each holder's item view gets the press touch listener when it is
     * created.
     */
    override fun isNeedPressing(): Boolean = true

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        val imageAssInfoBean = item.imageAssInfoBean
        val appInfo = imageAssInfoBean?.adAppInfo
        val coverView = viewHolder.getView<ClickImageView>(R.id.iv_image_cover_h_child)
        // Without image info, the URL is null, the mask color counts as invalid and the remote
        // mask color is empty.
        MainPageItemHelper.loadPaletteImage(
            context,
            imageAssInfoBean?.imageUrl,
            coverView,
            viewHolder.getView<View>(R.id.view_image_shadow),
            imageAssInfoBean?.isValidMaskColor() ?: false,
            0,
            R.drawable.shape_icon_stroke_mediums,
            remoteMaskColor = imageAssInfoBean?.getPaletteMaskColor() ?: ""
        )
        // The width is looked up by this provider's type, 22.
        MainPageItemHelper.setItemWidth(coverView, itemViewType)
        // The app icon is loaded only when the picture links an app.
        appInfo?.let {
            val iconUrl = IconShowHelper.getIconUrl(it)
            GlideHelper.loadImage(
                context, viewHolder.getView<ClickImageView>(R.id.iv_app_icon), iconUrl.url, 8, 0,
                iconUrl.isWebpDynamic, item.isDynamicPictureSkipMemoryCache
            )
        }
        // The name falls back from app name to image name to empty; with no app and an image name
        // of "Spring", "Spring" shows.
        viewHolder.setText(R.id.tv_app_name, appInfo?.name ?: imageAssInfoBean?.imageName ?: "")
        viewHolder.setText(R.id.tv_desc, appInfo?.briefDesc ?: imageAssInfoBean?.description ?: "")
        // Order matters here. Download is first hidden only when there is no app. initButtonType
        // then hides it for join and examine cards even when an app exists, and shows the link
        // button.
        viewHolder.setGone(R.id.btn_download, appInfo == null)
        initButtonType(viewHolder, item)
    }
}
