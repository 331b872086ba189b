/*
 * Binds one comment-wall card in a waterfall layout: a cover picture with a palette shadow, app
 * name and description, an app icon, and the commenter's avatar, name, star rating and comment.
 * `convert` reads everything from `imageAssInfoBean` and falls back to empty text when it or its
 * fields are null. Clicks arriving from the child adapter are forwarded to proxy views in the
 * parent holder, with the position placed in their tag. The theme is delegated to
 * `CommonImmersiveProviderUtils` together with the inherited `itemStyle`.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.base_ui.view.ClickImageView
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommonImmersiveProviderUtils
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.uitls.IconShowHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

import unnamed.LogRegistryHelper

/**
 * 评论和图片子卡 瀑布流布局
 *
 */
class CommentWallChildItemProvider : BuBaseItemProvider<AssemblyInfoBean>() {
    /**
     * Used as the tag in the click log of `childAdapterClick`.
     */
    private val TAG = "CommentWallChildItemProvider"

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        val imageAssInfoBean = item.imageAssInfoBean
        val pictureCoverImageView =
            viewHolder.getView<HwImageView>(R.id.iv_image_cover_wall)
        val pictureTopShadowLayout = viewHolder.getView<View>(R.id.view_image_shadow_wall)
        val appCoverImageView =
            viewHolder.getView<ClickImageView>(R.id.iv_app_icon)
        // With no bean, the cover is loaded with no URL, an invalid mask flag and an empty remote
        // mask colour.
        MainPageItemHelper.loadPaletteImage(
            context,
            imageAssInfoBean?.imageUrl,
            pictureCoverImageView,
            pictureTopShadowLayout,
            imageAssInfoBean?.isValidMaskColor() ?: false,
            0,
            R.drawable.shape_icon_stroke_mediums,
            remoteMaskColor = imageAssInfoBean?.getPaletteMaskColor() ?: ""
          )
        val name: String?
        val description: String?
        if (imageAssInfoBean?.linkType == ImageAssInfoBean.LINK_TYPE_COMMENT_WALL) {
            name = imageAssInfoBean?.adAppInfo?.name ?: ""
            description = imageAssInfoBean?.adAppInfo?.briefDesc ?: ""
        } else {
            name = imageAssInfoBean?.imageName ?: ""
            description = imageAssInfoBean?.description ?: ""
        }
        viewHolder.setText(R.id.tv_app_name, name)
        // The description is parsed as HTML, so markup in it is rendered rather than shown as
        // text.
        viewHolder.setText(R.id.tv_desc, Html.fromHtml(description))
        MainPageItemHelper.setItemWidth(pictureCoverImageView, itemViewType)

        // The app icon is only loaded when app info is present.
        imageAssInfoBean?.adAppInfo?.let {
            val iconUrl = IconShowHelper.getIconUrl(it)
            GlideHelper.loadImage(
                context, appCoverImageView, iconUrl.url, 8, 0, iconUrl.isWebpDynamic,
                item.isDynamicPictureSkipMemoryCache
            )
        }

        val commentInfoVO = item.imageAssInfoBean?.commentInfoVO
        // A null or empty nickname is shown as the localized anonymous-user string.
        val userName =
            if (commentInfoVO?.nickname.isNullOrEmpty()) AppContext.appContext.resources.getString(
                R.string.zy_anonymous_user
            ) else commentInfoVO?.nickname
        viewHolder.setText(R.id.tv_user_name, userName)
        // In right-to-left locales, the name is stripped of special characters and tested. If it
        // is numeric, it is forced to left-to-right and aligned to the end so the digits keep
        // their order. Otherwise it is laid out right-to-left from the start.
        if (LayoutHelper.isRtl(AppContext.appContext)) {
            val nickName = StringUtil.replaceSpacialChar(userName, "")
            viewHolder.getViewOrNull<TextView>(R.id.tv_user_name)?.apply {
                if (StringUtil.isNumeric(nickName)) {
                    textDirection = android.view.View.TEXT_DIRECTION_LTR
                    gravity = Gravity.END
                } else {
                    textDirection = android.view.View.TEXT_DIRECTION_RTL
                    gravity = Gravity.START
                }
            }
        }
        GlideHelper.loadCircleImage(
            context,
            viewHolder.getView(R.id.iv_user_avatar),
            commentInfoVO?.avatar,
            R.drawable.zy_usercenter_unlogin_logo
        )
        // 设置评分星级
        viewHolder.getView<RatingBar>(R.id.comment_score_ratingbar)
            .rating = (commentInfoVO?.star ?: 0).toFloat()
        // 加载评论内容
        viewHolder.setText(
            R.id.comment_content,
            commentInfoVO?.content ?: ""
        )
        // The corner mark is resolved inside the comment-wall content layout for the app icon
        // view.
        IconShowHelper.handleCornerMarkInfo(
            viewHolder.getView<ConstraintLayout>(R.id.comment_wall_layout_content),
            R.id.iv_app_icon,
            imageAssInfoBean?.adAppInfo?.iconCorner,
            0
        )

    }

    /**
     * Maps the comment area and the picture top area of the child to their proxy views in the
     * parent holder. It stores the child position in the proxy's tag and calls `performClick`, so
     * the parent's click handling receives that position. Any other view id is only logged, after
     * the call to super.
     */
    override fun childAdapterClick(
        childAdapter: BaseAssembliesProviderMultiAdapter<*>,
        view: View,
        position: Int,
        parentsHelper: BaseViewHolder,
    ) {
        super.childAdapterClick(childAdapter, view, position, parentsHelper)
        LogRegistryHelper.logInfoWithInts("viewid=", view.id, ",position=", position, TAG)
        val realView = when (view.id) {
            R.id.view_comment_layout_wall -> parentsHelper.getViewOrNull<View>(R.id.view_comment_wall_proxy)
            R.id.view_picture_top_layout_wall -> parentsHelper.getViewOrNull<View>(R.id.view_comment_wall_pic_top_proxy)
            else -> null
        }
        realView?.tag = position
        realView?.performClick()
    }


    override val layoutId: Int get() {
        return R.layout.item_child_comment_wall_h_srcoll
    }

    override val itemViewType: Int get() {
        return 36
    }

    /**
     * Unlike the header and category cells, this card asks for pressed feedback.
     */
    override fun isNeedPressing(): Boolean {
        return true
    }

    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        CommonImmersiveProviderUtils.setCommentWallChildItemProvider(viewHolder, itemStyle)
    }
}
