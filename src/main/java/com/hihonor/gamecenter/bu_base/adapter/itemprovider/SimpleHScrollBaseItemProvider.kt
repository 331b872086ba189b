/*
 * Builds a home-page card with a title, a "more" link and a horizontally scrolling child list of
 * apps, plus an optional background tinted and blurred from the first app that carries a
 * horizontal aggregate sale badge. onViewHolderCreated adjusts paddings once per holder, convert
 * fills the title and decoration and then calls setCardBg, and providerChildListData wraps each
 * app into a child bean while pruning badges. Two view tags hold shared state: an identity token
 * on itemView that discards stale palette callbacks, and the last loaded image URL on group_bg
 * that skips reloading the same picture.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedTouchByViewListener
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommonImmersiveProviderUtils
import com.hihonor.gamecenter.bu_base.listener.onColorListener
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.widget.GradientBorderView
import com.hihonor.gamecenter.bu_base.widget.StartSnapHelper
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.image.CornerTransform
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.CropTransformation

import unnamed.LogRegistryHelper

abstract class SimpleHScrollBaseItemProvider : BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {

    /**
     * When a subclass returns false, the padding tweaks in onViewHolderCreated and the whole card
     * background in setCardBg are skipped.
     */
    open val isShowNewSaleInfo: Boolean
        get() = true

    /**
     * A nonzero immersiveColor counts as immersive. setCardBg then hides the background group, and
     * providerChildListData keeps the non-aggregate badges.
     */
    open fun isAtImmersive(): Boolean = immersiveColor != 0

    /**
     * In providerChildListData, apps at index 0 to 3 may keep aggregate badges, and index 4 and
     * later have them cleared.
     */
    companion object {
        /**
         * 最大显示icon聚合角标个数
         */
        val MAX_HOR_ICON_AGGREGATE_COUNT = 4
    }

    /**
     * The title gets a touch listener that presses the whole item, so touches on the title give
     * the same pressed feedback as the card.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        LogRegistryHelper.setPressedTouchListener(viewHolder.itemView)

        val tvTitle = viewHolder.getViewOrNull<TextView>(R.id.tv_title)
        val tvMore = viewHolder.getViewOrNull<TextView>(R.id.tv_more)
        tvTitle?.setOnTouchListener(AssemblyPressedTouchByViewListener(viewHolder.itemView))
        // Without sale info, the paddings stay as inflated from the layout.
        if (!isShowNewSaleInfo) {
            return
        }
        // The bottom padding of the title and "more" link is set to zero, and the child list gets
        // a 13dp top padding to make room for badges drawn above the icons.
        tvTitle?.setPaddingRelative(
            tvTitle.paddingStart,
            tvTitle.paddingTop,
            tvTitle.paddingEnd,
            0
        )
        tvMore?.setPaddingRelative(tvMore.paddingStart, tvMore.paddingTop, tvMore.paddingEnd, 0)
        // 允许子item绘制到自身范围之外
        val recyclerViewChild = viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view_child)
        recyclerViewChild?.apply {
            clipChildren = false
            setPaddingRelative(
                paddingStart,
                SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_13dp),
                paddingEnd,
                paddingBottom
            )
        }
    }

    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        // The background resource is picked by itemStyle through the helper, with white and
        // immersive variants.
        CommonImmersiveProviderUtils.setProviderBackground(
            viewHolder,
            itemStyle,
            R.drawable.card_layout_single_background_white,
            R.drawable.card_layout_single_background_immersive_no_tint
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        val tvTitle = viewHolder.getViewOrNull<TextView>(R.id.tv_title)
        tvTitle?.text = item.assName
        // Style 54 hides the "more" link, and every other style shows it.
        viewHolder.getViewOrNull<View>(R.id.tv_more)?.visibility =
            if (item.style == 54) View.GONE else View.VISIBLE
        // Only the decoration at index 0 is removed before adding one, so a rebound holder keeps a
        // single decoration instead of stacking one per bind.
        if (!item.isBigIcon()) {
            viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view_child)?.apply {
                if (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
                addItemDecoration(
                    LinearCommonDecoration(
                        SizeHelper.getPxFromDp(R.dimen.compat_margin_padding_8dp),
                        0,
                        context.resources.getDimensionPixelSize(R.dimen.margin_s),
                        context.resources.getDimensionPixelSize(R.dimen.margin_s)
                    )
                )
            }
        }
        // Runs after the title and decoration, and decides whether the sale-info background is
        // shown for this item.
        setCardBg(viewHolder, item)
    }

    /**
     * Hides the background group for immersive or big-icon cards. Otherwise it looks for the first
     * app whose sale info shows a horizontal aggregate badge, picks the picture from the badge's
     * manual back image or the app image, and takes the colour from a manual main colour or from a
     * palette of the app icon.
     */
    private fun setCardBg(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        if (!isShowNewSaleInfo) {
            return
        }
        val groupBg = viewHolder.getViewOrNull<Group>(R.id.group_bg)
        // Clearing the token first means any palette callback still pending from an earlier bind
        // no longer matches and is ignored.
        viewHolder.itemView.setTag(R.id.group_bg, null)
        val isShowCubeIcon = isAtImmersive() || item.isBigIcon()
        if (isShowCubeIcon) {
            groupBg?.isVisible = false
            return
        } else {
            val appInfoBean = item.appList.firstOrNull { it?.saleInfo?.isShowHorIconAggregateSaleInfo() == true }
            if (appInfoBean?.saleInfo?.isShowHorIconAggregateSaleInfo() == true) {
                val saleInfo = appInfoBean.saleInfo
                val saleInfos = saleInfo?.horizontalAggregateIconSaleInfos?.firstOrNull()
                // If the badge's back image style is manual, its assBackImgUrl is shown. Otherwise
                // the app's imgUrl is shown.
                val showImgUrl = if (saleInfos?.isAssBackImgStyleManual() == true) saleInfos.assBackImgUrl else appInfoBean.imgUrl
                if (showImgUrl.isNullOrEmpty()) {
                    groupBg?.isVisible = false
                    return
                } else {
                    groupBg?.isVisible = true
                } //直接读取本地产品色
                if (saleInfos?.isMainColorStyleManual() == true) {
                    setCardBg(viewHolder, showImgUrl, ColorUtils.getColorFormStringColor(saleInfos.mainColor))
                } else {
                    // The colour is sampled from the app icon URL, while showImgUrl is only the
                    // picture that gets drawn.
                    getAppIconColor(viewHolder, appInfoBean.imgUrl ?: return, showImgUrl)
                }
            } else {
                groupBg?.isVisible = false
                return
            }
        }
    }

    /**
     * Stores a fresh object as a token under the group_bg id and compares it by identity in both
     * callbacks. A holder rebound or recycled before the palette answers has a different or null
     * tag, so the old result is dropped. On error, the game accent colour is used.
     */
    private fun getAppIconColor(viewHolder: BaseViewHolder, iconImgUrl: String, showImgUrl: String) {
        val activity = ContextUtils.scanForActivity(context)
        val token = Any()
        viewHolder.itemView.setTag(R.id.group_bg, token)
        PaletteForHeaderImageHelper.getSaleInfoColorByPalette(
            activity,
            iconImgUrl,
            true,
            object : onColorListener {
                override fun onBgColor(bgColor: Int, bgDrawable: GradientDrawable?) {
                    if (viewHolder.itemView.getTag(R.id.group_bg) !== token) return
                    setCardBg(viewHolder, showImgUrl, bgColor)
                }

                override fun onError(msg: String) {
                    if (viewHolder.itemView.getTag(R.id.group_bg) !== token) return
                    setCardBg(viewHolder, showImgUrl, AppContext.getColor(R.color.game_accent))
                }
            })
    }

    /**
     * Paints three layers. view_bg fades from startColor to transparent downward with its top
     * corners rounded. iv_bg shows the blurred, cropped picture. view_bg_image lays two gradients
     * over that picture, fading it into the card colour.
     */
    private fun setCardBg(viewHolder: BaseViewHolder, imgUrl: String, startColor: Int) {
        // Posted so the item has been measured. The border height is the item height minus one
        // card corner radius.
        viewHolder.itemView.post {
            // 设置背景边框
            val viewBgBorder = viewHolder.getViewOrNull<GradientBorderView>(R.id.view_bg_border)
            viewBgBorder?.apply {
                visibility = View.VISIBLE
                val lp = layoutParams
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = viewHolder.itemView.height - SizeHelper.getPxFromDp(R.dimen.magic_corner_radius_card)
                layoutParams = lp
            }
        }
        val isRtl = LayoutHelper.isRtl()
        // The start colour gets alpha factor 0.1 in dark mode and 0.15 otherwise.
        val alpha = if (ImmersionBarHelper.isDarkMode(context)) 0.1f else 0.15f
        val cardColor = AppContext.getColor(R.color.magic_listcard_bg)
        val colors = intArrayOf(
            ColorUtils.setAlphaComponent(startColor, alpha),
            Color.TRANSPARENT
        )

        val bgDrawable: GradientDrawable =
            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)

        //设置圆角：左上角、右上角、右下角、左下角
        val corner = SizeHelper.getPxFromDp(R.dimen.magic_corner_radius_card).toFloat()
        bgDrawable.shape = GradientDrawable.RECTANGLE
        // cornerRadii takes x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the two top corners are rounded here.
        bgDrawable.cornerRadii = floatArrayOf(corner, corner, corner, corner, 0f, 0f, 0f, 0f)

        val colors2 = intArrayOf(
            Color.TRANSPARENT,
            cardColor
        )

        val bgImageTopLayer: GradientDrawable =
            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors2)
        bgImageTopLayer.shape = GradientDrawable.RECTANGLE
        //设置圆角：左上角、右上角、右下角、左下角
        val imageCornerRadii = if (isRtl) {
            floatArrayOf(corner, corner, 0f, 0f, 0f, 0f, 0f, 0f)
        } else {
            floatArrayOf(0f, 0f, corner, corner, 0f, 0f, 0f, 0f)
        }
        bgImageTopLayer.cornerRadii = imageCornerRadii


        val colors3: IntArray
        val bgImageSideLayer: GradientDrawable
        // Both branches use the same colours and differ only in orientation. In LTR the gradient
        // is transparent at the right and card-coloured at the left, and RTL mirrors this.
        if (isRtl) {
            colors3 = intArrayOf(
                Color.TRANSPARENT,
                cardColor
            )
            bgImageSideLayer =
                GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors3)

        } else {
            colors3 = intArrayOf(
                Color.TRANSPARENT,
                cardColor
            )


            bgImageSideLayer =
                GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors3)
        }

        bgImageSideLayer.shape = GradientDrawable.RECTANGLE

        bgImageSideLayer.cornerRadii = imageCornerRadii

        val ivBg = viewHolder.getViewOrNull<HwImageView>(R.id.iv_bg)
        ivBg?.apply {
            val groupBg = viewHolder.getViewOrNull<Group>(R.id.group_bg)
            // group_bg's tag holds the last URL loaded. Glide runs only when the context is valid
            // and the URL changed, so rebinding the same picture reuses the loaded image. The crop
            // size comes from layoutParams, or 0 when they are absent.
            val oldUrl = groupBg?.tag as? String
            if (ContextUtils.assertValidRequest(this@SimpleHScrollBaseItemProvider.context) && oldUrl != imgUrl) {
                val width = layoutParams?.width ?: 0
                val height = layoutParams?.height ?: 0

                Glide.with(this@SimpleHScrollBaseItemProvider.context)
                    .load(imgUrl)
                    .transform(
                        BlurTransformation(6),
                        CropTransformation(
                            width,
                            height,
                            CropTransformation.CropType.CENTER
                        ),
                        CornerTransform(
                            SizeHelper.getPxFromDp(R.dimen.magic_corner_radius_card).toFloat(),
                            isRtl,
                            !isRtl
                        )

                    )
                    .into(this)
                groupBg?.tag = imgUrl
            }

            // The top-down fade is drawn first, and the sideways fade is drawn over it.
            val array = arrayOf(bgImageTopLayer, bgImageSideLayer)
            // array即为数组中每项为layers中对应的Drawable对象
            val ld = LayerDrawable(array)
            viewHolder.getViewOrNull<View>(R.id.view_bg_image)?.background = ld

        }

        viewHolder.getViewOrNull<View>(R.id.view_bg)?.background = bgDrawable
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_simple_h_scroll
    }

    override fun isNeedPressing(): Boolean {
        return true
    }

    override fun providerChildRvSnapHelper(): SnapHelper? {
        return StartSnapHelper()
    }

    override fun provideItemDecoration(): RecyclerView.ItemDecoration {
        return LinearCommonDecoration(
            UIColumnHelper.getCommAppIconSpacing(1),
            0,
            context.resources.getDimensionPixelSize(R.dimen.margin_s),
            context.resources.getDimensionPixelSize(R.dimen.margin_s)
        )
    }

    /**
     * Clears data and adds one child bean per app, null entries included, copying shared fields
     * from the parent. It also edits each app's saleInfo in place. For example, with aggregate
     * badges at indices 1, 3 and 5, index 5 loses its badge by the index-4 limit, index 1 keeps
     * its badge, and index 3 loses its badge because one was already kept.
     */
    override fun providerChildListData(
        item: AssemblyInfoBean,
        data: MutableList<AssemblyInfoBean>
    ): MutableList<AssemblyInfoBean> {
        data.clear()
        var noNeedUsingAggregateSaleInfo = false
        item.appList.forEachIndexed { index, appInfoBean ->
            val assemblyInfoBean =
                getDefaultAssemblyInfoBean(item)
            // The hook runs before the shared fields are copied, so those assignments overwrite
            // any of the same fields the hook sets.
            dataForEachIndexed(index, item, assemblyInfoBean, appInfoBean)
            assemblyInfoBean.appInfo = appInfoBean
            assemblyInfoBean.itemTheme = item.itemTheme
            assemblyInfoBean.exterPosition = item.exterPosition
            assemblyInfoBean.type = item.type
            assemblyInfoBean.width = item.width
            assemblyInfoBean.labelId = item.labelId
            assemblyInfoBean.smallIcon = item.smallIcon
            assemblyInfoBean.reservationType = item.reservationType
            assemblyInfoBean.innerStyle = item.innerStyle

            var icon_square_big_icon_size = 0
            if (item.smallIcon == 0) {
                icon_square_big_icon_size =
                    SizeHelper.getPxFromDp(R.dimen.compat_width_height_80dp)
            }
            //大于4个不显示icon附近角标
            if (index >= MAX_HOR_ICON_AGGREGATE_COUNT) {
                appInfoBean?.saleInfo?.horizontalAggregateIconSaleInfos =
                    null
                appInfoBean?.saleInfo?.horizontalAggregateAddSaleInfos =
                    null
            }
            val isShowHorIconAggregateSaleInfo = appInfoBean?.saleInfo?.isShowHorIconAggregateSaleInfo() == true
            //检测到聚合角标后，后面app的聚合角标都去掉
            if (isShowHorIconAggregateSaleInfo) {
                if (noNeedUsingAggregateSaleInfo) {
                    appInfoBean.saleInfo?.horizontalAggregateIconSaleInfos = null
                    appInfoBean.saleInfo?.horizontalAggregateAddSaleInfos = null
                } else {
                    // The first kept aggregate badge gets installButtonSwitch set to 1 on its
                    // first additional sale info.
                    appInfoBean.saleInfo?.horizontalAggregateAddSaleInfos?.firstOrNull()?.installButtonSwitch =
                        1
                    noNeedUsingAggregateSaleInfo = true
                }
            }
            data.add(assemblyInfoBean)
        }
        //检测到聚合角标，去掉原有data的非聚合角标
        if (noNeedUsingAggregateSaleInfo) {
            item.appList.forEach {
                if (!isAtImmersive()) {
                    it?.saleInfo?.horizontalIconSaleInfos = null
                    it?.saleInfo?.horizontalAdditionalSaleInfos =
                        null
                }
                it?.displayAnimation = 0
            }
        }
        return data
    }

    /**
     * Called once per app before the shared fields are copied. By default it does nothing.
     */
    open fun dataForEachIndexed(
        index: Int,
        item: AssemblyInfoBean,
        assemblyInfoBean: AssemblyInfoBean,
        appInfoBean: AppInfoBean?
    ) {

    }
}
