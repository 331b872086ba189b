/*
 * Binds one horizontally scrolling recommend card from an AssemblyInfoBean's image entity: the app
 * name and category, a corner badge, the cover image, the post title and description, the app icon
 * with its star rating, and the download button. One tint color drives both setBackgroundColor
 * (badge and gradient shadow) and setDownloadBtn. That color comes from an explicit palette mask
 * string, from a palette swatch taken from the cover URL when autoMaskColor is nonzero, or from a
 * default resource color. The item is stored as a view tag so the asynchronous palette callback
 * can ignore results that arrive after the row is bound to another item.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.palette.graphics.Target

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.listener.onColorListener
import com.hihonor.gamecenter.bu_base.uitls.IconShowHelper
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class SincerelyRecommendHScrollChildItemProvider :
    BuBaseItemProvider<AssemblyInfoBean>() {

    /**
     * Used only as the log tag for palette extraction errors.
     */
    private val TAG = "SincerelyRecommendHScrollChildItemProvider"

    /**
     * The adapter uses this view type to route items to this provider, and setItemWidth also
     * receives it at the end of convert.
     */
    override val itemViewType: Int get() {
        return 119
    }

    override val layoutId: Int get() {
        return R.layout.item_child_sincerely_recommend_h_scroll
    }

    override fun isNeedPressing(): Boolean {
        return true
    }

    override fun convert(
        viewHolder: BaseViewHolder,
        item: AssemblyInfoBean
    ) {
        super.convert(viewHolder, item)
        // The tag is set before the early return, so it always names the latest item bound to this
        // row, even when that item has no image entity. The palette callbacks compare against it
        // by identity.
        viewHolder.itemView.setTag(R.id.layout_provider_content, item)
        // With no image entity, nothing below runs for this row.
        val imageSimpleEntity = item.imageAssInfoBean ?: return

        val itemContent =
            viewHolder.getViewOrNull<RoundedConstraintLayout>(R.id.layout_provider_content)
        val appLogo = viewHolder.getViewOrNull<HwImageView>(R.id.iv_app_icon)
        val ivBgMain = viewHolder.getViewOrNull<HwImageView>(R.id.iv_image_cover_recommend)
        val viewShowdow = viewHolder.getViewOrNull<View>(R.id.view_image_shadow)
        val itemCornerLabel = viewHolder.getViewOrNull<HwTextView>(R.id.tv_label_top_left)
        val tvPostContent = viewHolder.getViewOrNull<TextView>(R.id.tv_post_content)

        val appStarIV = viewHolder.getViewOrNull<HwImageView>(R.id.app_detail_rate_bar)
        val appStarTV = viewHolder.getViewOrNull<HwTextView>(R.id.game_detail_score_num)

        val appInfo = imageSimpleEntity.adAppInfo
        //app name
        val appName: String = appInfo?.name ?: ""
        //category label
        val appClass: String = appInfo?.getClassLabelDesc() ?: ""
        //banner title
        val bannerName: String = imageSimpleEntity.imageName ?: ""
        //banner description
        val picDesc: String = imageSimpleEntity.description ?: ""

        viewHolder.setText(R.id.tv_app_name, appName)
        // An empty category label hides the description view instead of showing blank text, for
        // example a quick game with no categories.
        if (appClass.isEmpty()) {
            viewHolder.setGone(R.id.tv_desc, true)
        } else {
            viewHolder.setGone(R.id.tv_desc, false)
            viewHolder.setText(R.id.tv_desc, appClass)
        }
        viewHolder.setVisible(R.id.btn_download, true)

        val primaryColor = imageSimpleEntity.getPaletteMaskColor()
        val cornerLabel = imageSimpleEntity.subscriptCopyWriting
        // The badge needs both the display flag and non-empty copy; a flagged entity with "" as
        // its copy shows no badge.
        val isShowCorner = imageSimpleEntity.isDisplaySubscript() && cornerLabel.isNotEmpty()

        itemCornerLabel?.let {
            itemCornerLabel.visibility = if (isShowCorner) View.VISIBLE else View.GONE
            if (itemCornerLabel.visibility == View.VISIBLE) {
                itemCornerLabel.text = cornerLabel
            }
        }
        val iconCorner = imageSimpleEntity.adAppInfo?.iconCorner
        IconShowHelper.handleCornerMarkInfo(
            itemContent, R.id.iv_app_icon, iconCorner,
            0
        )

        // A color cached by an earlier palette extraction paints the background at once. This
        // branch does not style the download button, and the branch below repaints anyway.
        imageSimpleEntity.itemBackgroundColor?.let {
            val firstColor: Int = it
            setBackgroundColor(viewHolder.itemView, viewShowdow, itemCornerLabel, firstColor)
        }

        if (primaryColor.isEmpty()) {
            val defaultStartColor = AppContext.getColor(R.color.sincerely_recommend_mask_default_start_color)
            // When autoMaskColor is 0, no extraction is done and both the background and the
            // button use the default start color.
            if (imageSimpleEntity.autoMaskColor == 0) {
                setBackgroundColor(
                    viewHolder.itemView,
                    viewShowdow,
                    itemCornerLabel,
                    defaultStartColor
                )
                setDownloadBtn(viewHolder, defaultStartColor, item)
            } else {
                PaletteForHeaderImageHelper.onImageMainColorFromUrl(
                    imageSimpleEntity.imageUrl,
                    object : onColorListener {
                        override fun onBgColor(firstColor: Int, drawable: GradientDrawable?) {
                            // The row may have been recycled for another item while the swatch was
                            // computed, so a mismatched tag drops the result.
                            if (viewHolder.itemView.getTag(R.id.layout_provider_content) !== item) return
                            // A swatch color of 0 counts as no usable color. A nonzero one is
                            // cached on the entity, so the next bind paints it immediately through
                            // the itemBackgroundColor branch.
                            if (firstColor != 0) {
                                imageSimpleEntity.itemBackgroundColor = firstColor
                                setBackgroundColor(
                                    viewHolder.itemView,
                                    viewShowdow,
                                    itemCornerLabel,
                                    firstColor
                                )
                                setDownloadBtn(viewHolder, firstColor, item)
                            } else {
                                setBackgroundColor(
                                    viewHolder.itemView,
                                    viewShowdow,
                                    itemCornerLabel,
                                    defaultStartColor
                                )
                                setDownloadBtn(viewHolder, defaultStartColor, item)
                            }

                        }

                        override fun onError(msg: String) {
                            // The error path resets only the background. The download button keeps
                            // whatever styling it had before.
                            if (viewHolder.itemView.getTag(R.id.layout_provider_content) !== item) return
                            setBackgroundColor(
                                viewHolder.itemView,
                                viewShowdow,
                                itemCornerLabel,
                                defaultStartColor
                            )
                            GCLog.e(TAG, "onColorListener  onError " + msg)
                        }
                    }, Target.DARK_VIBRANT
                )
            }
        } else {
            // An explicit mask color string overrides both the cached color and extraction, and it
            // styles the background and the button alike.
            val color = ColorUtils.getColorFormStringColor(primaryColor)
            setBackgroundColor(
                viewHolder.itemView,
                viewShowdow, itemCornerLabel, color
            )
            setDownloadBtn(viewHolder, color, item)
        }

        // Zero width and height are passed through to the helper, and only the top corners of the
        // cover are rounded.
        GlideHelper.loadImageRoundedCorners(
            ContextUtils.scanForActivity(context),
            ivBgMain,
            imageSimpleEntity.imageUrl,
            width = 0,
            height = 0,
            roundingRadius = SizeHelper.getPxFromDp(R.dimen.magic_corner_radius_mediums),
            cornerType = RoundedCornersTransformation.CornerType.TOP
        )

        viewHolder.setText(R.id.tv_post_title, bannerName)
        tvPostContent?.let {
            val locale = LanguageHelper.getSysPreferredLocale()
            val language = locale.language
            // Only the language code is checked. For example, zh-CN and zh-TW give "zh" and two
            // lines, while en-US gets three lines.
            if (!language.startsWith("zh")) {
                tvPostContent.setLines(3)
            } else {
                tvPostContent.setLines(2)
            }
            tvPostContent.text = picDesc
        }

        //icon
        val icoInfo = IconShowHelper.getIconUrl(appInfo)

        // With no app info, the icon and the rating views are left untouched.
        appInfo?.run {
            GlideHelper.loadImage(
                context, appLogo, icoInfo.url, 8, 0,
                icoInfo.isWebpDynamic,
                item.isDynamicPictureSkipMemoryCache
            )
            // Both rating views are hidden first, so a recycled row never shows the previous app's
            // score. They reappear only when stars converts to a Float above 0.
            appStarIV?.visibility = View.GONE
            appStarTV?.visibility = View.GONE
            stars?.toFloat()?.run {
                if (this > 0) {
                    appStarIV?.visibility = View.VISIBLE
                    appStarTV?.visibility = View.VISIBLE
                    // The text is the Float's string form, so a rating of 4 shows as "4.0".
                    appStarTV?.text = this.toString()
                }
            }
            // The inverse tint is applied even while the rating views are hidden.
            appStarIV?.setColorFilter(
                AppContext.getColor(R.color.magic_primary_inverse),
                PorterDuff.Mode.SRC_IN
            )
            appStarTV?.setTextColor(AppContext.getColor(R.color.magic_primary_inverse))
        }

        MainPageItemHelper.setItemWidth(ivBgMain, itemViewType)
        initButtonType(viewHolder, item)
    }

    /**
     * For gameType 1, the quick game categories are used as they are. Otherwise the label is the
     * second-level name, followed by " · " and the third-level name when present, for example "RPG
     * · Strategy". When the second level is missing, the third-level name is used alone, and when
     * both are missing the label is empty.
     */
    private fun AppInfoBean.getClassLabelDesc(): String {
        val sb = StringBuilder()
        if (gameType == 1) {
            quickGameInfo?.categories?.let { sb.append(it) }
        } else {
            secondLevelCategory?.run {
                sb.append(secondLevelCategory?.classifyName)
                thirdLevelCategory?.run {
                    sb.append(" · ")
                    sb.append(thirdLevelCategory?.classifyName)
                }
                // This return keeps the third-level name from being appended a second time by the
                // fallback block below.
                return sb.toString()
            }
            thirdLevelCategory?.run {
                sb.append(thirdLevelCategory?.classifyName)
            }
        }
        return sb.toString()
    }

    /**
     * Colors the badge fill and applies the rounded gradient to the item view and the shadow.
     */
    private fun setBackgroundColor(itemView: View, shadow: View?, itemCornerLabel: HwTextView?,color:Int) {
        // layout background color
        if (itemCornerLabel != null) {
            // The badge fill is only recolored while the badge is visible, and its background must
            // be a GradientDrawable for the cast to succeed.
            if (itemCornerLabel.visibility == View.VISIBLE) {
                (itemCornerLabel.background as GradientDrawable).setColor(color)
            }
        }
        PaletteForHeaderImageHelper.setGradientDrawableRound(
            itemView, shadow, color
        )
    }

    /**
     * Styles the download button from the card's tint color.
     */
    private fun setDownloadBtn(helper: BaseViewHolder, @ColorInt color: Int, data: AssemblyInfoBean) {
        helper.getViewOrNull<XProgressButton>(R.id.btn_download)?.let {
            //default
            if(color == 0){
                it.setOpenWhiteTextColor(AppContext.getColor(R.color.game_accent))
                it.setBackgroundType(XProgressButton.BACKGROUND_TYPE_DEFAULT)
            }else{
                it.setOpenWhiteTextColor(color)
                it.setBackgroundType(XProgressButton.BACKGROUND_TYPE_OPEN_WHITE)
            }
            // The button text comes from the outer item's appInfo, not from the image entity's
            // adAppInfo used for the name and icon.
            it.setText(data.appInfo)
        }
    }
}
