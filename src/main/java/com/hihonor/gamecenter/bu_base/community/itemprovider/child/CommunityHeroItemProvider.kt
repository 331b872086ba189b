/*
 * Binds a square hero card that shows a tag image and name inside a grid, and opens the strategy
 * guide page for that hero when tapped. initHeroItemHeight computes the card side from the screen
 * width and a 4- or 8-column grid and stores it in heroItemWidth, which is applied when the holder
 * is created and again on every bind. initItemTheme switches the name colour by style, and convert
 * loads the image and name. A click clears CommunityStrategyCardDataHolder before itemClick
 * navigates and reports. isStrategyHome fixes the reported row at 0 and the card type at "1".
 */
package com.hihonor.gamecenter.bu_base.community.itemprovider.child

import android.util.Size
import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_net.bean.ThreeTagRespBean
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.community.help.CommunityStrategyCardDataHolder
import com.hihonor.gamecenter.bu_base.community.itemprovider.CommunityBaseItemProvider
import com.hihonor.gamecenter.bu_base.databinding.CommunityStrategyHeroItemCardBinding
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.router.nav.CommunityNavHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class CommunityHeroItemProvider(private val isStrategyHome: Boolean) :
    CommunityBaseItemProvider<BaseCommunityAssBean, CommunityStrategyHeroItemCardBinding>() {

    /**
     * Shared by all holders of this provider and recomputed before use on both create and bind, so
     * it follows the latest screen width.
     */
    private var heroItemWidth: Int = 0

    val TAG = "CommunityHeroItemProvider"

    init {
        // Registers the card view as a child click target with the adapter framework; convert also
        // attaches its own listener to the same view.
        addChildClickViewIds(R.id.hero_card_view)
    }

    override val itemViewType: Int get() {
        return 61
    }

    override val layoutId: Int get() {
        return R.layout.community_strategy_hero_item_card
    }

    override fun isNeedPressing(): Boolean = true

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Only the height is set here; convert sets both width and height.
        initHeroItemHeight()
        val imgHeroIcon = viewHolder.getViewOrNull<HwImageView>(R.id.img_hero_icon)
        if (imgHeroIcon != null) {
            val iconLayoutParams = imgHeroIcon.layoutParams
            if (iconLayoutParams != null) {
                iconLayoutParams.height = heroItemWidth
            }
            imgHeroIcon.layoutParams = iconLayoutParams
        }
    }

    override fun initItemTheme(
        viewHolder: BaseViewHolder,
        binding: CommunityStrategyHeroItemCardBinding,
        item: BaseCommunityAssBean,
        itemStyle: Int
    ) {
        super.initItemTheme(viewHolder, binding, item, itemStyle)
        // Style 0 uses the primary colour; any other style value uses the inverse colour.
        if (itemStyle == 0) {
            binding.tvHeroName.setTextColor(AppContext.getColor(R.color.magic_color_primary))
        } else {
            binding.tvHeroName.setTextColor(AppContext.getColor(R.color.magic_primary_inverse))
        }
    }

    override fun convert(
        viewHolder: BaseViewHolder,
        binding: CommunityStrategyHeroItemCardBinding,
        item: BaseCommunityAssBean
    ) {
        super.convert(viewHolder, binding, item)
        if (item !is ThreeTagRespBean) {
            return
        }
        // Recomputed on each bind, so a changed screen width or column type updates the card size.
        initHeroItemHeight()

        // A null or empty URL is normalised to "" on the bean itself, so the item is modified, not
        // only the argument.
        if (item.threeTagImageUrl.isNullOrEmpty()) {
            item.threeTagImageUrl = ""
        }
        GlideHelper.loadImage(context,
            binding.imgHeroIcon,
            item.threeTagImageUrl,
            12,
            0)

        viewHolder.setText(R.id.tv_hero_name, item.threeTagName)
        val imgHeroIcon = viewHolder.getViewOrNull<View>(R.id.img_hero_icon)
        if (imgHeroIcon != null) {
            val iconLayoutParams = imgHeroIcon.layoutParams
            if (iconLayoutParams != null) {
                iconLayoutParams.width = heroItemWidth
            }
            if (iconLayoutParams != null) {
                iconLayoutParams.height = heroItemWidth
            }
            imgHeroIcon.layoutParams = iconLayoutParams
        }
        binding.heroCardView.setOnClickListener {
            // The holder is cleared before itemClick, so navigation starts with it empty.
            CommunityStrategyCardDataHolder.clearData()
            itemClick(viewHolder, item)
        }
    }


    private fun initHeroItemHeight() {
        // Column type 0 gives 4 columns; any other type gives 8.
        val columnCount = if (UIColumnHelper.getColumnType() == 0) {
            4
        } else {
            8
        }
        // Example: with screenWidth 1080, 48dp resolving to 144 px and spacingSize 24 in 4
        // columns, (1080 - 144 - 3 * 24) / 4 = 216, and the 1:1 scale makes the height equal that
        // width.
        heroItemWidth = SizeHelper.getScaleHeight((UIColumnHelper.screenWidth - SizeHelper.getPxFromDp(
            R.dimen.compat_width_height_48dp) -
            (columnCount - 1) * UIColumnHelper.spacingSize) / columnCount,
            Size(1, 1))
    }

    private fun itemClick(
        holder: BaseViewHolder,
        item: ThreeTagRespBean?
    ) {
        // On the strategy home the row is always 0; elsewhere it comes from getChildRvPosition
        // when the adapter's RecyclerView is an HwRecyclerView, and is null otherwise.
        val rvPosition: Int? = if (isStrategyHome) {
            0
        } else {
            val recyclerView = getAdapter()?.recyclerView
            if (recyclerView is HwRecyclerView) {
                getChildRvPosition(recyclerView)
            } else {
                null
            }
        }

        // Navigation happens only for a non-null item, but the report below is sent either way.
        if (item != null) {
            // A null rvPosition becomes the string "null" through toString, both for assPos here
            // and for fromAssResourceRow in the report.
            CommunityNavHelper.toStrategyGuideMoreActivity(
                title = item.threeTagName,
                bgColor = item.bgColor,
                tagIds = item.threeTagId,
                isHeroCard = true,
                isSingleHero = true,
                threeTagId = item.threeTagId,
                threeTagName = item.threeTagName,
                assPos = rvPosition.toString()
            )
        }
        // Null-safe calls on item make heroId and heroName the string "null" when item is null;
        // threadRank is the holder's current layout position, and cardType is "1" on the strategy
        // home and "0" elsewhere.
        GCReportManager.reportHeroCardClick(
            firstPageCode = ReportArgsHelper.first_page_code,
            firstPageId = ReportArgsHelper.first_page_id.toString(),
            currentPageCode = ReportArgsHelper.current_page_code,
            currentPageId = ReportArgsHelper.current_page_id.toString(),
            fromPageCode = ReportArgsHelper.from_page_code,
            fromPageId = "",
            fromAssId = ReportArgsHelper.from_ass_id,
            appPackage = ReportArgsHelper.app_package,
            appId = ReportArgsHelper.app_id.toString(),
            appVersionCode = ReportArgsHelper.app_version.toString(),
            threadId = ReportArgsHelper.forum_id,
            fromAssGroupId = item?.assId,
            fromAssGroupName = item?.assName,
            fromAssResourceRow = rvPosition.toString(),
            fromAssResourceCol = item?.rankId,
            fromAssResourceItemName = item?.rankName,
            threadRank = holder.layoutPosition.toString(),
            heroId = item?.threeTagId.toString(),
            heroName = item?.threeTagName.toString(),
            cardType = if (isStrategyHome) "1" else "0"
        )
    }
}
