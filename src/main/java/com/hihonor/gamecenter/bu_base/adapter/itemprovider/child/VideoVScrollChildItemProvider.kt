/*
 * Binds a card in a vertically scrolling list that shows either a video item with ad app details
 * or a plain image with a name and description. convert first loads the cover image with a
 * palette-derived mask through MainPageItemHelper, then the item's link type decides which
 * controls are visible and where the name and description come from. onViewHolderCreated sets up
 * the accessibility role, the pressed-state touch listeners and the download button blur once per
 * holder, and initItemTheme applies the immersive color to the button.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import android.annotation.SuppressLint
import android.text.Html
import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedTouchByViewListenerNoIntercept
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedTouchPerformByViewClickListener
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommonImmersiveProviderUtils
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.videoplayer.VideoPlayerHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

class VideoVScrollChildItemProvider : BuBaseItemProvider<AssemblyInfoBean>() {


    override val itemViewType: Int get() {
        return 31
    }

    override val layoutId: Int get() {
        return R.layout.item_child_image_v_scroll
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        // The bean may be null; every access is null-safe, and a null bean takes the non-video
        // branch, which hides the description and the video controls.
        val childItem = item.imageAssInfoBean
        val imageView = viewHolder.getView<HwImageView>(R.id.iv_image_cover)
        val viewMaskColo = viewHolder.getView<View>(R.id.view_image_shadow)
        // A null bean means no valid mask color, so the flag falls back to false and the remote
        // mask color to an empty string.
        MainPageItemHelper.loadPaletteImage(
            context,
            childItem?.imageUrl,
            imageView,
            viewMaskColo,
            childItem?.isValidMaskColor() ?: false,
            12,
            R.drawable.shape_icon_stroke_mediums,
            remoteMaskColor = childItem?.getPaletteMaskColor().orEmpty(),
        )

        if (childItem != null && childItem.linkType == ImageAssInfoBean.LINK_TYPE_VIDEO) {
            var adLabelDesc: CharSequence = ""
            // The ad's brief description is parsed as HTML; when it is null or empty the label
            // stays empty and the description view is hidden below.
            if (!TextUtils.isEmpty(childItem.adAppInfo?.briefDesc)) {
                adLabelDesc = Html.fromHtml(childItem.adAppInfo?.briefDesc)
            }
            // In right-to-left layouts the play icon is flipped horizontally so it points along
            // the reading direction.
            if (LayoutHelper.isRtl(context)) {
                viewHolder.getView<View>(R.id.iv_video_play).rotationY = 180f
            }
            // setGone(id, false) shows a view and setGone(id, true) hides it, so video items show
            // the play icon and download button, and both branches hide the link button.
            viewHolder.setGone(R.id.iv_video_play, false)
                .setGone(R.id.btn_download, false)
                .setGone(R.id.btn_link, true)
                .setGone(R.id.tv_desc, adLabelDesc.isEmpty())
                .setText(R.id.tv_app_name, childItem.adAppInfo?.name)
                .setText(R.id.tv_desc, adLabelDesc)
        } else {
            // Plain image items hide the video controls and take their name and description from
            // the bean itself.
            viewHolder.setGone(R.id.iv_video_play, true)
                .setGone(R.id.btn_download, true)
                .setGone(R.id.btn_link, true)
                .setGone(R.id.tv_desc, childItem?.description.isNullOrEmpty())
                .setText(R.id.tv_app_name, childItem?.imageName)
                .setText(R.id.tv_desc, childItem?.description)
        }

        MainPageItemHelper.setItemWidth(imageView, itemViewType)
    }

    override fun isNeedPressing(): Boolean {
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val imageView = viewHolder.getView<HwImageView>(R.id.iv_image_cover)
        VideoPlayerHelper.setRoleAccessibilityDelegate(imageView)
        // Touches on the cover show the pressed state on the whole item view and perform a click;
        // the shadow view uses the no-intercept variant on the same item view.
        imageView.setOnTouchListener(
            AssemblyPressedTouchPerformByViewClickListener(
                viewHolder.itemView
            )
        )
        viewHolder.getViewOrNull<View>(R.id.view_image_shadow)
            ?.setOnTouchListener(AssemblyPressedTouchByViewListenerNoIntercept(viewHolder.itemView))
        initBlur(viewHolder.getViewOrNull<View>(R.id.btn_download))
    }

    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        CommonImmersiveProviderUtils.setButtonOpenStatusWhiteStyleDefaultColor(
            viewHolder,
            getImmersiveColor()
        )
    }
}
