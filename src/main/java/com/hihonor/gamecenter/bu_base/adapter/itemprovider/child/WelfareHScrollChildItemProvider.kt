/*
 * Binds one card in a horizontally scrolling main-page list. The card shows the app's icon, name,
 * HTML brief description and header image, plus a welfare section rebuilt inside layout_welfare
 * from the item's activity and gift lists. convert fills the fixed views and clears
 * layout_welfare. showItem then picks a single, double or multi-row layout from the combined
 * count, and the add helpers inflate rows into the container. Every inflated row forwards its
 * click to layout_welfare, and itemStyle from the base provider switches all rows between normal
 * and inverse colours.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import android.graphics.PorterDuff
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.BenefitActivityBean
import com.hihonor.gamecenter.base_net.data.BenefitBriefInfoBean
import com.hihonor.gamecenter.base_net.data.BenefitGiftInfoBean
import com.hihonor.gamecenter.base_net.data.GiftGoodsBean
import com.hihonor.gamecenter.base_ui.view.ChildRecyclerView
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.GiftPrizeListAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommonImmersiveProviderUtils
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.bean.IcoUrlInfoBean
import com.hihonor.gamecenter.bu_base.uitls.IconShowHelper
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * 福利专用
 */
@NBSInstrumented
class WelfareHScrollChildItemProvider : BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {
    private val TAG = "WelfareHScrollChildItemProvider"
    /**
     * Row type codes for addGiftView; they only choose between the gift and the activity icon.
     */
    private var GIFT = 1
    private var ACTIVITY = 2

    override fun isNeedPressing(): Boolean {
        return true
    }

    /**
     * The same value is passed to MainPageItemHelper.setItemWidth at the end of convert.
     */
    override val itemViewType: Int get() {
        return 26
    }

    override val layoutId: Int get() {
        return R.layout.item_child_welfare_h_scroll
    }

    override fun initItemTheme(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.initItemTheme(viewHolder, item)
        // Runs after the base theme, so where both set the same property the helper's value for
        // the current itemStyle wins.
        CommonImmersiveProviderUtils.setWelfareHScrollChildItemProvider(viewHolder,itemStyle)
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)

        val ivAppIcon = viewHolder.getView<ConstraintLayout>(R.id.layout_content)
        val appBean = item.appInfo
        // The corner mark is handled against the container layout_content together with the icon's
        // id; a null appBean passes a null iconCorner.
        IconShowHelper.handleCornerMarkInfo(ivAppIcon, R.id.iv_app_icon, appBean?.iconCorner, 0)
        val iconUrl: IcoUrlInfoBean
        iconUrl = IconShowHelper.getIconUrl(appBean)
        // The icon URL and its animated-WebP flag both come from getIconUrl, while the item's
        // isDynamicPictureSkipMemoryCache flag decides whether this load bypasses Glide's memory
        // cache.
        GlideHelper.loadImage(
            context,
            viewHolder.getView(R.id.iv_app_icon),
            iconUrl.url,
            8,
            0,
            isWebpDynamic = iconUrl.isWebpDynamic,
            isSkipMemoryCache = item.isDynamicPictureSkipMemoryCache
        )

        viewHolder.setText(R.id.tv_app_name, appBean?.name)
        // A null or empty briefDesc yields an empty string; otherwise the HTML is parsed into
        // styled text so tags render instead of showing as literal markup.
        val briefDesc = if (TextUtils.isEmpty(appBean?.briefDesc)) {
            ""
        } else {
            Html.fromHtml(appBean?.briefDesc)
        }
        viewHolder.setText(R.id.tv_desc, briefDesc)

        val imgUrl = item.appInfo?.imgUrl ?: ""
        val radius = SizeHelper.getPxFromDp(R.dimen.magic_corner_radius_card)
        PaletteForHeaderImageHelper.setHeaderImage(context, imgUrl, viewHolder.getView(R.id.v_top), radius)
        val layoutWelfare = viewHolder.getView<LinearLayout>(R.id.layout_welfare)
        // View holders are reused for other items, so rows from the previous binding must be
        // removed first or they would pile up under the new ones.
        layoutWelfare.removeAllViews()
        // With no benefitBriefInfo the welfare section stays empty.
        item.benefitBriefInfo?.apply {
            showItem(this, layoutWelfare)
        }
        val name = item.appInfo?.name ?: ""
        // Interpolating the parsed description uses its plain text, so markup is dropped. For
        // example, name "Foo" and briefDesc "<b>Hi</b>" give "Foo,Hi", while a missing name gives
        // ",Hi".
        val finalBriefDesc = "$name,$briefDesc"
        viewHolder.getView<View>(R.id.view_app_info_desc).contentDescription = finalBriefDesc
        // The whole card's description is only the app name, which may be null.
        viewHolder.itemView.contentDescription = item.appInfo?.name

        // The last flag is true only when the item reports an itemTotal of exactly 1.
        MainPageItemHelper.setItemWidth(viewHolder.itemView, itemViewType, item.itemTotal == 1)
    }

    //福利小于等于2个，详情文字+直接显示专享礼包↑ ,如果有一个活动，显示活动
    private fun showItem(data: BenefitBriefInfoBean, layoutWelfare: LinearLayout) {
        // Missing lists count as zero, so a null list and an empty one are treated alike.
        val activitySize = data.activityInfoList?.size ?: 0
        val giftSize = data.benefitInfoList?.size ?: 0
        GCLog.d(TAG, "showItem ${activitySize + giftSize} giftSize = $giftSize activitySize = $activitySize ")
        // Totals of 0 and of 3 or more both go to showMoreView; with 0 it finds nothing to add.
        // Example: 1 activity and 1 gift total 2, so showDoubleView draws two rows plus the detail
        // link.
        when (activitySize + giftSize) {
            1 -> { //显示单个活动，或单个礼包以及详情
                showSingleView(activitySize, layoutWelfare, data)
            }
            2 -> { //显示活动或者礼包 以及详情
                showDoubleView(data, layoutWelfare)

            }
            else -> {
                showMoreView(activitySize, data, activitySize + giftSize, layoutWelfare)
            }
        }
    }

    private fun showDoubleView(
        data: BenefitBriefInfoBean,
        layoutWelfare: LinearLayout
    ) {
        // pos counts across both lists, so only the very first row hides its divider, whichever
        // list it came from. Example: 1 activity and 1 gift give an activity row without a line,
        // then a gift row with one.
        var pos = -1
        data.activityInfoList?.forEach {
            pos++
            addGiftView(
                layoutWelfare,
                ACTIVITY,
                it.title ?: "",
                it.description ?: "",
                showLine = pos != 0
            )
        }
        // Gift rows here show the gift's description text, whereas showMoreView lists the gift's
        // merchandise names.
        data.benefitInfoList?.forEach {
            pos++
            addGiftView(layoutWelfare, GIFT, it.name ?: "", it.description ?: "", showLine = pos != 0)
        }
        // The detail link is appended after the two rows; showMoreView never adds it.
        addDetailView(layoutWelfare)
    }

    private fun showMoreView(
        activitySize: Int,
        data: BenefitBriefInfoBean,
        total: Int,
        layoutWelfare: LinearLayout
    ) {
        var pos = -1
        // Three or more activities fill the section alone: only the first three are drawn and no
        // gift rows follow. For example, 5 activities and 2 gifts give three activity rows.
        if (activitySize >= 3) {
            val list =
                if (activitySize > 3) {
                    // Because activitySize is over 3 in this branch, the bound of subList is
                    // always in range.
                    data.activityInfoList?.subList(0, 3)
                        ?: arrayListOf<BenefitActivityBean>()
                } else {
                    data.activityInfoList ?: arrayListOf<BenefitActivityBean>()
                }
            list.forEach {
                pos++
                addGiftView(
                    layoutWelfare,
                    ACTIVITY,
                    it.title ?: "",
                    it.description ?: "",
                    showLine = pos != 0
                )
            }
        } else {
            // With fewer than three activities, every activity row comes first and the gift rows
            // follow, capped at three. For 2 activities and 4 gifts, five rows are drawn.
            data.activityInfoList?.forEach {
                pos++
                addGiftView(
                    layoutWelfare,
                    ACTIVITY,
                    it.title ?: "",
                    it.description ?: "",
                    showLine = pos != 0
                )
            }
            // This equals giftSize, since total was computed as activitySize plus giftSize.
            val giftCount = total - activitySize
            val list = if (giftCount > 3) {
                // A giftCount over 3 guarantees at least four gifts, so subList(0, 3) stays in
                // range.
                data.benefitInfoList?.subList(0, 3)
                    ?: arrayListOf<BenefitGiftInfoBean>()
            } else {
                data.benefitInfoList ?: arrayListOf<BenefitGiftInfoBean>()
            }
            list.forEach {
                pos++
                addGiftView(
                    layoutWelfare,
                    GIFT,
                    it.name ?: "",
                    getGoodsText(it.giftContent),
                    showLine = pos != 0
                )
            }
        }
    }

    private fun showSingleView(
        activitySize: Int,
        layoutWelfare: LinearLayout,
        data: BenefitBriefInfoBean
    ) {
        // One activity gets the larger activity card with its image and no detail link. One gift
        // gets the single-gift card with a prize strip, followed by the detail link.
        if (activitySize > 0) {

            data.activityInfoList?.run {
                if (isNotEmpty()) {
                    addActivityView(layoutWelfare, data.activityInfoList!![0])
                }
            }
        } else {
            data.benefitInfoList?.run {
                if (isNotEmpty()) {
                    addSingleGiftView(layoutWelfare, data.benefitInfoList!![0])
                }
            }
            addDetailView(layoutWelfare)
        }

    }

    private fun addGiftView(
        layoutWelfare: LinearLayout,
        type: Int,
        name: String,
        description: String,
        showLine: Boolean = true
    ) {
        GCLog.d(TAG, "showItem addGiftView")
        // Inflating against layoutWelfare without attaching gives the row the LinearLayout's
        // layout params; it is added explicitly at the end once filled in.
        val giftView = LayoutInflater.from(context).inflate(R.layout.item_child_welfare_gift, layoutWelfare, false)
        val tvTitle = giftView.findViewById<HwTextView>(R.id.tv_welfare_name)
        val tvSubTitle = giftView.findViewById<HwTextView>(R.id.tv_welfare_desc)
        val viewLine = giftView.findViewById<View>(R.id.view_line)
        tvTitle.text = name
        tvSubTitle.text = description
        // The icon is chosen by type, and any value other than GIFT falls to the activity icon.
        setImmersiveStyle(
            giftView, if (type == GIFT) {
                R.drawable.ic_my_welfare_gift
            } else {
                R.drawable.ic_my_welfare_activity
            }
        )
        // GONE rather than INVISIBLE, so the first row reserves no space for its missing divider.
        viewLine.visibility = if (showLine) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Forwarding to the container makes tapping any row behave like tapping layout_welfare.
        giftView.setOnClickListener { layoutWelfare.performClick() }
        layoutWelfare.addView(giftView)
    }

    /**
     * Colours a welfare row's title, subtitle, divider and icon for itemStyle: 0 uses the normal
     * text colours and tints the icon black, while any other value uses inverse colours. The icon
     * drawable is loaded from imgRes and tinted with SRC_IN, which keeps its shape and replaces
     * its colour. A null imgRes leaves the icon view with no drawable, and views missing from
     * welfareView are skipped through the safe calls.
     */
    private fun setImmersiveStyle(welfareView: View?, imgRes: Int? = R.drawable.ic_my_welfare_gift) {
        val tvTitle = welfareView?.findViewById<HwTextView>(R.id.tv_welfare_name)
        val tvSubTitle = welfareView?.findViewById<HwTextView>(R.id.tv_welfare_desc)
        val viewLine = welfareView?.findViewById<View>(R.id.view_line)
        val welfareIcon: AppCompatImageView? = welfareView?.findViewById<HwImageView>(R.id.iv_gift_icon)
        val giftIcon = imgRes?.let { AppContext.getDrawable(it) }

        if (itemStyle == 0) {
            tvTitle?.setTextColor(AppContext.getColor(R.color.magic_color_text_primary))
            tvSubTitle?.setTextColor(AppContext.getColor(R.color.magic_color_text_secondary))
            viewLine?.setBackgroundResource(R.color.common_color_33000000)
            giftIcon?.setColorFilter(AppContext.getColor(R.color.common_color_black), PorterDuff.Mode.SRC_IN)
            welfareIcon?.setImageDrawable(giftIcon)
        } else {
            tvTitle?.setTextColor(AppContext.getColor(R.color.magic_primary_inverse))
            tvSubTitle?.setTextColor(AppContext.getColor(R.color.magic_text_secondary_inverse))
            viewLine?.setBackgroundResource(R.color.color_white_p_80)
            giftIcon?.setColorFilter(AppContext.getColor(R.color.magic_primary_inverse), PorterDuff.Mode.SRC_IN)
            welfareIcon?.setImageDrawable(giftIcon)
        }
    }

    private fun addSingleGiftView(layoutWelfare: LinearLayout, childItem: BenefitGiftInfoBean) {
        GCLog.d(TAG, "showItem addSingleGiftView")
        val singleGiftView = LayoutInflater.from(context)
            .inflate(R.layout.item_child_welfare_single_gift, layoutWelfare, false)
        singleGiftView.findViewById<HwTextView>(R.id.tv_welfare_name).text = childItem.name
        singleGiftView.findViewById<HwTextView>(R.id.tv_welfare_desc).text =
            getGoodsText(childItem.giftContent)
        singleGiftView.setOnClickListener { layoutWelfare.performClick() }
        // Nested scrolling is turned off for the horizontal prize strip and over-scroll effects
        // are disabled; clipToPadding false lets items draw into the padding area.
        val listView = singleGiftView.findViewById<ChildRecyclerView?>(R.id.rv_gift_prize_list)
        listView?.setNestedScrollingEnabled(false)
        listView?.clipToPadding = false
        listView?.overScrollMode = View.OVER_SCROLL_NEVER
        listView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val size = childItem.giftContent?.size ?: 0
        // True only for more than four prizes: 5 prizes give true, 4 give false.
        listView?.disallowIntercept = size > 4
        // Without giftContent no adapter is created and the freshly inflated strip stays empty.
        // The adapter's fourth argument is true for any non-zero itemStyle, and its callback
        // forwards clicks to layout_welfare.
        val giftPrizeListAdapter = childItem.giftContent?.run {
            GiftPrizeListAdapter(
                context,
                this,
                true,
                itemStyle != 0,
                { layoutWelfare.performClick() }
            )

        }
        giftPrizeListAdapter?.let { listView?.adapter = it }
        // No imgRes is passed, so the default gift icon is used.
        setImmersiveStyle(singleGiftView)
        layoutWelfare.addView(singleGiftView)
    }

    private fun addDetailView(layoutWelfare: LinearLayout) {
        GCLog.d(TAG, "showItem addSingleGiftView")

        val detailView = LayoutInflater.from(context)
            .inflate(R.layout.item_child_welfare_detail, layoutWelfare, false)
        detailView.setOnClickListener { layoutWelfare.performClick() }
        layoutWelfare.addView(detailView)
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // minimum size first; without that the arrow would have empty bounds and not appear.
        // itemStyle 0 picks the normal arrow and colour, and any other value picks the immersive
        // ones.
        if (itemStyle == 0) {
            detailView.findViewById<TextView>(R.id.watchMoreTv).setTextColor(AppContext.getColor(R.color.textColorSecondary))
            val rightDrawable = AppContext.getDrawable(R.drawable.zy_icon_right)
            rightDrawable.setBounds(0, 0, rightDrawable.minimumWidth, rightDrawable.minimumHeight)
            detailView.findViewById<TextView>(R.id.watchMoreTv).setCompoundDrawables(null, null, rightDrawable, null)
        } else {
            detailView.findViewById<TextView>(R.id.watchMoreTv).setTextColor(AppContext.getColor(R.color.magic_text_secondary_inverse))
            val rightDrawable = AppContext.getDrawable(R.drawable.list_item_right_immersive)
            rightDrawable.setBounds(0, 0, rightDrawable.minimumWidth, rightDrawable.minimumHeight)
            detailView.findViewById<TextView>(R.id.watchMoreTv).setCompoundDrawables(null, null, rightDrawable, null)
        }
    }

    /**
     * 添加活动节点
     */
    private fun addActivityView(layoutWelfare: LinearLayout, childItem: BenefitActivityBean) {
        GCLog.d(TAG, "showItem addActivityView")
        val activityView = LayoutInflater.from(context)
            .inflate(R.layout.item_child_welfare_activity, layoutWelfare, false)
        activityView.findViewById<HwTextView>(R.id.tv_welfare_name).text = childItem.title
        activityView.findViewById<HwTextView>(R.id.tv_welfare_desc).text = childItem.description
        // The shadow helper gets the activity image URL, the cover and shadow views, a flag that
        // is true only for a non-empty title, and a stroke drawable.
        PaletteForHeaderImageHelper.onImageShadowFromUrl(
            context,
            childItem.image,
            activityView.findViewById(R.id.iv_image_cover),
            activityView.findViewById(R.id.view_image_shadow),
            childItem.title?.isNotEmpty() == true,
            R.drawable.shape_icon_stroke_mediums
        )
        setImmersiveStyle(activityView, imgRes = R.drawable.ic_my_welfare_activity)
        activityView.setOnClickListener { layoutWelfare.performClick() }
        layoutWelfare.addView(activityView)
    }

    /**
     * 获取礼包内容
     */
    private fun getGoodsText(giftContent: List<GiftGoodsBean>?): String {
        // Joins merchandise names with a bare comma, so names A and B give "A,B", and a null or
        // empty list gives an empty string. Checking the buffer before appending puts separators
        // only between names.
        val giftContentBuilder = StringBuffer()
        giftContent?.forEach {
            if (giftContentBuilder.isNotEmpty()) {
                giftContentBuilder.append(",")
            }
            giftContentBuilder.append(it.merchName)
        }
        return giftContentBuilder.toString()
    }

    override fun childAdapterClick(
        childAdapter: BaseAssembliesProviderMultiAdapter<*>,
        view: View,
        position: Int,
        parentsHelper: BaseViewHolder
    ) {
        super.childAdapterClick(childAdapter, view, position, parentsHelper)
        // Welfare rows forward their clicks to layout_welfare. When the click reported here comes
        // from that view, the adapter position is stored as the tag of view_point_welcome_detail
        // and that view is clicked; if it is absent, nothing happens.
        if (view.id == R.id.layout_welfare) {
            val welcomeDetailView = parentsHelper.getViewOrNull<View>(R.id.view_point_welcome_detail)
            welcomeDetailView?.tag = position
            welcomeDetailView?.performClick()
        }
    }
}
