/*
 * Renders a main-page card with a tab strip of rankings above a ViewPager2 of ranking pages.
 * onViewHolderCreated wires the tabs and the pager once per holder so that each one drives the
 * other. convert then rebinds each item: it rebuilds the tabs, styles the "more" text, the card
 * background and the head picture for the selected ranking, and pushes fresh page data to the
 * pager. The selected ranking index is stored in the item's clickPosition so that a later rebind
 * restores it. Big head pictures are scaled and faded on an IO coroutine and kept in an LRU cache
 * keyed by URL and item width.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.LruCache
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.RankInfoBean
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.RankingSingleLineChildItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainPageItemHelper
import com.hihonor.gamecenter.bu_base.adapter.xitemprovider.ranking.RankingCardBean
import com.hihonor.gamecenter.bu_base.adapter.xitemprovider.ranking.RankingViewPager2Adapter
import com.hihonor.gamecenter.bu_base.report.RecyclerViewReportUtils
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.com_utils.ext.fastLazy
import com.hihonor.gamecenter.com_utils.image.BitmapUtil
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.uikit.hwsubtab.widget.HwSubTab
import com.hihonor.uikit.hwsubtab.widget.HwSubTabViewContainer
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwsubtab.widget.HwSubTabWidget

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.LogRegistryHelper

class RankingHScrollItemProvider : BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {

    override val layoutId: Int get() {
        return R.layout.item_provider_common_h_scroll_ranking
    }

    override val itemViewType: Int get() {
        return 35
    }

    override fun isNeedPressing() = true

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        val subTab = viewHolder.getViewOrNull<HwSubTabWidget>(R.id.sub_tab_ranking) ?: return
        val rankList = item.canShowRankList
        // 选中位置限制在榜单范围内
        val selectIndex = item.clickPosition.coerceAtMost(rankList.size - 1).coerceAtLeast(0)
        // Holders are recycled, so the old tabs are removed first; otherwise tabs from a
        // previously bound item would pile up.
        subTab.removeAllSubTabs()
        rankList.forEachIndexed { index, rankInfo ->
            subTab.addSubTab(subTab.newSubTab(rankInfo.rankName), index, index == selectIndex)
        }
        // Only indexes 2 and above get a deferred scroll of the tab container. The first two tabs
        // are treated as already in view, and the delay lets the newly added tabs exist before
        // scrolling.
        if (selectIndex > 1) {
            subTab.postDelayed({
                val container =
                    subTab.findViewById<HwSubTabViewContainer>(R.id.hwsubtab_view_container)
                container?.setScrollPosition(selectIndex, 0f)
            }, 100)
        }
        // The order is more text, then card colours and head picture, then pager data. All three
        // use the same clamped index, so tabs, styling and the current page agree.
        initMoreText(viewHolder, item, selectIndex)
        initItemCardBgAndHeadPic(viewHolder, item, selectIndex)
        initViewPager2(viewHolder, item, selectIndex)
    }

    /**
     * Runs once per holder, not once per item. A RankingViewPager2Adapter is only created when the
     * context resolves to a FragmentActivity. Without it, the safe casts in initViewPager2 and in
     * the attach/detach hooks all do nothing.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val subTab = viewHolder.getViewOrNull<HwSubTabWidget>(R.id.sub_tab_ranking) ?: return
        val viewPager2 = viewHolder.getViewOrNull<ViewPager2>(R.id.view_pager2_child) ?: return
        val tvMore = viewHolder.getViewOrNull<HwTextView>(R.id.tv_more)
        LogRegistryHelper.setPressedTouchListener(viewHolder.itemView)
        val currentActivity = ContextUtils.scanForActivity(context)
        if (currentActivity is FragmentActivity) {
            viewPager2.adapter = RankingViewPager2Adapter(
                parentsViewHolder = viewHolder
            )
        }
        // 标识是：是个被viewPager2选中返回的，如果是则不主动调用viewPager2切换
        var isSelectedReturn = false
        subTab.setVibrationEnabled(false)
        subTab.setOnSubTabChangeListener(object :
            com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget.OnSubTabChangeListener {
            override fun onSubTabSelected(subTab: HwSubTab?) {
                subTab?.let {
                    // The tab position is also the pager page index and the index into
                    // canShowRankList. These line up only while the tabs are built from
                    // canShowRankList in the same order as the pages.
                    val position: Int = it.position
                    // When the change came from a pager swipe, the pager is already on this page.
                    // Skipping the assignment avoids a tab-pager-tab feedback loop.
                    if (!isSelectedReturn) {
                        viewPager2.currentItem = position
                    }
                    // Looks up the bean currently bound to this holder through the adapter's data
                    // rather than capturing an item. The listener lives as long as the holder,
                    // which is rebound to different items. Writing clickPosition back lets the
                    // next convert reselect this tab.
                    adapter?.data?.getOrNull(viewHolder.position)?.let { itemInfoBean ->
                        itemInfoBean.clickPosition = position
                        initMoreText(viewHolder, itemInfoBean, position)
                        initItemCardBgAndHeadPic(viewHolder, itemInfoBean, position)
                    }
                    // Stores the selected ranking on the "more" view so its click handling can
                    // read which ranking is active.
                    tvMore?.setTag(R.id.ranking_sub_tab_pos_tag, position)
                }
            }

            override fun onSubTabUnselected(subTab: HwSubTab?) {
            }

            override fun onSubTabReselected(subTab: HwSubTab?) {
            }
        })
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The flag is raised only around setSubTabSelected, which calls onSubTabSelected
                // synchronously, so that callback leaves the pager alone.
                isSelectedReturn = true
                subTab.setSubTabSelected(position)
                isSelectedReturn = false
                // Exposure is reported 500 ms after a page is selected, using whichever page is
                // current at that moment.
                viewPager2.postDelayed(
                    {
                        reportExposureSelected(viewHolder)
                    },
                    500
                )
            }
        })
    }

    /**
     * 根据榜单配置解析背景色，解析结果为透明色时返回null
     */
    private fun getBgColorByRankInfo(firstRankInfo: RankInfoBean): Int? {
        // Resolves the colour in one of two ways. With a big head picture, detailBgColor is
        // parsed, and if it is null the localMaskColor is returned as is. Without one,
        // backgroundColor is parsed, and null gives null. A string that parses to transparent, or
        // fails and falls back to Color.TRANSPARENT, gives null. For example, "#00000000" leads to
        // the default card colour.
        val bgColor: String?
        return if (firstRankInfo.isShowBigHeadPicture) {
            bgColor = firstRankInfo.detailBgColor
            if (bgColor != null) {
                val bgColorInt = ColorUtils.getColorFormStringColor(bgColor, Color.TRANSPARENT)
                if (bgColorInt != Color.TRANSPARENT) {
                    bgColorInt
                } else {
                    null
                }
            } else {
                firstRankInfo.localMaskColor
            }
        } else {
            bgColor = firstRankInfo.backgroundColor
            if (bgColor != null) {
                val bgColorInt = ColorUtils.getColorFormStringColor(bgColor, Color.TRANSPARENT)
                if (bgColorInt != Color.TRANSPARENT) {
                    bgColorInt
                } else {
                    null
                }
            } else {
                null
            }
        }
    }

    private fun getRankItemBgColor(item: AssemblyInfoBean, rankingPos: Int): Int? {
        // An out-of-range position gives null, and any exception thrown while parsing is also
        // turned into null. Callers then fall back to the default colours instead of failing the
        // bind.
        val firstRankInfo = item.canShowRankList.getOrNull(rankingPos) ?: return null
        return try {
            getBgColorByRankInfo(firstRankInfo)
        } catch (ex: Throwable) {
            null
        }
    }

    /**
     * 初始化item背景色和快应用背景图
     */
    fun initItemCardBgAndHeadPic(
        helper: BaseViewHolder,
        item: AssemblyInfoBean,
        rankingPos: Int = 0
    ) {
        // 设置上卡片样式(圆角和背景颜色)
        val gradientDrawable = GradientDrawable()
        // The drawable is rebuilt on every call, so each tab switch replaces the whole card
        // background with the selected ranking's colour.
        gradientDrawable.cornerRadius =
            context.resources.getDimension(R.dimen.magic_corner_radius_card)
        val rankBgColorInt = getRankItemBgColor(item, rankingPos)
        // Without a ranking colour, a nonzero itemStyle picks the translucent white, and otherwise
        // the standard list-card background is used.
        gradientDrawable.setColor(rankBgColorInt ?: if (itemStyle != 0) AppContext.getColor(R.color.color_white_p_90) else AppContext.getColor(R.color.magic_listcard_bg))
        helper.getViewOrNull<ConstraintLayout>(R.id.layout_item)?.background = gradientDrawable
        // 更新榜单头图
        val rankItem = item.canShowRankList.getOrNull(rankingPos)
        rankItem?.let {
            // A ranking counts as quick-game when its first app is a quick game. The two kinds
            // read different flags and URLs for the big picture: headPictureUrl for quick games,
            // detailHeadImgUrl for the others.
            if (isQuickGameRankItem(it)) {
                if (it.isShowBigHeadPictureInQuickGame) {
                    showBigHeadPicture(helper, it.headPictureUrl)
                } else {
                    showSmallHeadPicture(helper, it.headPictureUrl, rankBgColorInt)
                }
            } else {
                if (it.isShowBigHeadPicture) {
                    showBigHeadPicture(helper, it.detailHeadImgUrl)
                } else {
                    showSmallHeadPicture(helper, it.headPictureUrl, rankBgColorInt)
                }
            }
            // "More" is shown only when the item allows the button and this ranking has a
            // non-empty deeplink. A null deeplink hides it.
            helper.setGone(
                R.id.tv_more,
                !(item.isShowMoreButton() && (it.deeplink?.isNotEmpty() == true))
            )
        }

        val subTab = helper.getViewOrNull<HwSubTabWidget>(R.id.sub_tab_ranking) ?: return
        // Inverse tab colours are used when the ranking has its own colour and the item asks for
        // white text, or when itemStyle is nonzero. initMoreText uses the same condition, so the
        // two must be changed together.
        if ((rankBgColorInt != null && item.isAssemblyTextWhiteColor()) || itemStyle != 0) {
            setTabTextColor(
                rankingPos,
                AppContext.getColor(R.color.magic_primary_inverse),
                AppContext.getColor(R.color.magic_text_secondary_inverse),
                subTab
            )
        } else {
            setTabTextColor(
                rankingPos,
                AppContext.getColor(R.color.magic_color_text_primary),
                AppContext.getColor(R.color.magic_color_text_secondary),
                subTab
            )
        }
    }

    /**
     * 初始化more文案和左/右图标
     */
    fun initMoreText(helper: BaseViewHolder, item: AssemblyInfoBean, tabSelectPos: Int) {
        // 更新more文字颜色和图标
        val drawableEnd: Drawable
         // Mirrors the tab-colour condition in initItemCardBgAndHeadPic so the "more" arrow and
         // text match the tabs.
         if ((getRankItemBgColor(item, tabSelectPos) != null && item.isAssemblyTextWhiteColor()) || itemStyle != 0) {
            drawableEnd = AppContext.getDrawable(R.drawable.list_item_right_immersive)
            helper.setTextColorRes(R.id.tv_more, R.color.magic_text_secondary_inverse)
        } else {
            drawableEnd = AppContext.getDrawable(R.drawable.zy_icon_right)
            helper.setTextColorRes(R.id.tv_more, R.color.magic_color_text_secondary)
        }
        // setCompoundDrawablesWithIntrinsicBounds takes absolute left and right slots. In
        // right-to-left layouts the arrow goes in the left slot so it still sits at the end edge.
        if (LayoutHelper.isRtl()) {
            helper.getViewOrNull<TextView>(R.id.tv_more)
                ?.setCompoundDrawablesWithIntrinsicBounds(drawableEnd, null, null, null)
        } else {
            helper.getViewOrNull<TextView>(R.id.tv_more)
                ?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableEnd, null)
        }
    }

    private fun initViewPager2(helper: BaseViewHolder, item: AssemblyInfoBean, tabSelectPos: Int) {
        val viewPager2 = helper.getViewOrNull<ViewPager2>(R.id.view_pager2_child) ?: return
        // The page list is built on the bind thread, including the ad exposure reports. Only
        // applying it to the adapter is deferred.
        val list = providerViewPager2Data(item, helper.layoutPosition)
        viewPager2.post {
            // 静默更新数据
            (viewPager2.adapter as? RankingViewPager2Adapter)?.run {
                setData(list)
            }
            // Jumps without animation. This still fires onPageSelected, which reselects the tab
            // and schedules an exposure report.
            viewPager2.setCurrentItem(tabSelectPos, false)
        }
    }

    private fun isQuickGameRankItem(item: RankInfoBean): Boolean {
        // An empty app list counts as not quick-game.
        return item.appList.firstOrNull()?.isQuickGame() ?: false
    }

    private fun providerViewPager2Data(
        item: AssemblyInfoBean,
        layoutPosition: Int
    ): MutableList<RankingCardBean> {
        val rets: MutableList<RankingCardBean> = mutableListOf()
        // Pages are built from allRankList, skipping only entries whose canShow is explicitly
        // false. A null canShow is kept.
        item.allRankList.forEach { rankInfo ->
            if (rankInfo.canShow == false) {
                return@forEach
            }
            val rankItemBgColorInt = getBgColorByRankInfo(rankInfo)
            // Only the first pageCounts apps become cards. For example, with pageCounts 3 and 5
            // apps, indexes 0 to 2 become cards. At i = 3 the apps at indexes 3 and 4 are reported
            // as failed exposures and the loop stops.
            val pageCounts = RankingSingleLineChildItemProvider.getRankingPageCounts()
            val singleLineChildItemList = mutableListOf<AssemblyInfoBean>()
            val appList = rankInfo.appList
            val size = appList.size
            for (i in 0 until size) {
                if ((i + 1) > pageCounts) {
                    // 上报超出隐藏【曝光】
                    val exposureDataList = rankInfo.appList.subList(i, size)
                    AdTrackManager.exposureListFail(
                        list = exposureDataList,
                        errCode = "1002",
                        errMsg = RankingSingleLineChildItemProvider.getRankingPageAdErrorMsg(),
                        assId = item.assId.toString(),
                        assName = item.assName
                    )
                    break
                }
                // Each card gets its own bean built from the parent item. A null rankId is stored
                // as 0.
                val assemblyInfoBean = getDefaultAssemblyInfoBean(item)
                assemblyInfoBean.rankId = rankInfo.rankId ?: 0
                assemblyInfoBean.appInfo = rankInfo.appList[i]
                assemblyInfoBean.assemblyTextColor = item.assemblyTextColor
                assemblyInfoBean.titleIsImmersive = itemStyle != 0
                // 每个卡片都带上所属榜单的头图和背景色
                assemblyInfoBean.allRankList = arrayListOf<RankInfoBean>().apply {
                    add(
                        RankInfoBean().apply {
                            headPictureUrl = rankInfo.headPictureUrl
                            // The already resolved colour is stored back as a hex string. Child
                            // views reading backgroundColor therefore get the same result,
                            // including the localMaskColor fallback, and a transparent or
                            // unparsable colour stays null.
                            backgroundColor =
                                rankItemBgColorInt?.let { ColorUtils.intToHexColor(it) }
                            canShow = rankInfo.canShow
                        }
                    )
                }
                singleLineChildItemList.add(assemblyInfoBean)
                // A pre-exposure is reported for every app that actually becomes a card.
                AdTrackManager.reportAdTrackExposurePre(rankInfo.appList.getOrNull(i), item.assId.toString(), item.assName)
            }
            // The tag joins assId, rankId and the holder's layout position, so the same ranking
            // shown in two cards gets different tags.
            rets.add(
                RankingCardBean(
                    rankingTag = "${item.assId}_${rankInfo.rankId}_${layoutPosition}",
                    data = singleLineChildItemList
                )
            )
        }
        return rets
    }

    /**
     * Uses the raw adapter position unless adapter data is available. In that case the first value
     * from MainPageItemHelper.getAssPosition is used. Only the recycler view of the currently
     * shown page is tagged with the page report info and then reported.
     */
    fun reportExposureSelected(viewHolder: BaseViewHolder) {
        val viewPager2 = viewHolder.getViewOrNull<ViewPager2>(R.id.view_pager2_child) ?: return
        var position = viewHolder.adapterPosition
        val allData = adapter?.data
        if (allData != null) {
            position = MainPageItemHelper.getAssPosition(viewHolder.adapterPosition, allData)[0]
        }
        RecyclerViewReportUtils.getCurrentView(viewPager2)?.findViewById<RecyclerView?>(R.id.recycler_view_child)?.apply {
            setTag(R.id.tag_rv_target_report_page_info, reportPageParamBean)
            MainAssReportHelper.reportExposureList(this, position, isTopicItem = topicItem)
        }
    }

    override fun onViewAttachedToWindow(viewHolder: BaseViewHolder) {
        // Forwards the attach event to the pager adapter, if this holder has one.
        super.onViewAttachedToWindow(viewHolder)
        val viewPager2 = viewHolder.getViewOrNull<ViewPager2>(R.id.view_pager2_child) ?: return
        (viewPager2.adapter as? RankingViewPager2Adapter)?.onViewPager2AttachedToWindow()
    }

    override fun onViewDetachedFromWindow(viewHolder: BaseViewHolder) {
        val viewPager2 = viewHolder.getViewOrNull<ViewPager2>(R.id.view_pager2_child) ?: return
        (viewPager2.adapter as? RankingViewPager2Adapter)?.onViewPager2DetachedFromWindow()
    }

    private fun setTabTextColor(
        selectPos: Int = 0,
        selectColor: Int,
        unselectColor: Int,
        subTabRanking: HwSubTabWidget
    ) {
        // Both lists use one colour for the checked and unchecked states. A tab's colour therefore
        // depends only on whether it is at selectPos, not on its checked state, so it must be
        // reapplied after every selection, which onSubTabSelected does.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        val colors = intArrayOf(
            selectColor,
            selectColor
        )
        val selectColors = ColorStateList(states, colors)
        val colorsUnSelect = intArrayOf(
            unselectColor,
            unselectColor
        )
        val unSelectColors = ColorStateList(states, colorsUnSelect)
        // Tabs whose view is null are skipped.
        for (i in 0 until subTabRanking.subTabCount) {
            if (i == selectPos) {
                subTabRanking.getSubTabViewAt(i)?.setSubTabColor(selectColors)
            } else {
                subTabRanking.getSubTabViewAt(i)?.setSubTabColor(unSelectColors)
            }
        }
    }

    /**
     * Switches to the full-width image view. The load is posted so that itemView has a measured
     * width. Because the cache key includes that width, the same URL at two widths is cached
     * twice.
     */
    private fun showBigHeadPicture(helper: BaseViewHolder, headImgUrl: String?) {
        val ivBigHead = helper.getViewOrNull<HwImageView>(R.id.iv_ranking_head) ?: return
        val ivBigMaxHead = helper.getViewOrNull<HwImageView>(R.id.iv_ranking_head_max) ?: return
        ivBigHead.visibility = View.GONE
        ivBigMaxHead.visibility = View.VISIBLE
        helper.itemView.post {
            val itemViewWidth = helper.itemView.width
            val bitmapKey = "${headImgUrl}_${itemViewWidth}"
            val bitmapObjectInCache = mHeadMatrixBitmapMap[bitmapKey]
            if (bitmapObjectInCache != null) {
                ivBigMaxHead.setImageBitmap(bitmapObjectInCache)
            } else {
                appScope.launch(Dispatchers.IO) {
                    // Scaling runs on an IO coroutine in the app scope. The top fade uses the
                    // image view's height, and the result is cached before it is shown on the main
                    // thread.
                    val maxHeadBitmap = BitmapUtil.scaleBitmapToScreenWidth(headImgUrl, itemViewWidth)
                    if (maxHeadBitmap != null) {
                        val topTransBitmap = BitmapUtil.getTopTransparentBitMap(maxHeadBitmap, ivBigMaxHead.height)
                        mHeadMatrixBitmapMap.put(bitmapKey, topTransBitmap)
                        // 切换到 Main 线程更新 UI
                        withContext(Dispatchers.Main) {
                            ivBigMaxHead.setImageBitmap(topTransBitmap)
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the full-width view. A null or empty URL hides the small head too. The gradient
     * foreground is only set when a ranking colour exists, so a view without a colour keeps
     * whatever foreground it already had.
     */
    private fun showSmallHeadPicture(helper: BaseViewHolder, headImgUrl: String?, rankItemBgColor: Int?) {
        val ivHead = helper.getViewOrNull<HwImageView>(R.id.iv_ranking_head) ?: return
        val ivMaxHead = helper.getViewOrNull<HwImageView>(R.id.iv_ranking_head_max) ?: return
        ivMaxHead.visibility = View.GONE
        if (headImgUrl.isNullOrEmpty()) {
            ivHead.visibility = View.GONE
        } else {
            ivHead.visibility = View.VISIBLE
            GlideHelper.loadImage(context, ivHead, headImgUrl)
            if (rankItemBgColor != null) {
                ivHead.foreground = PaletteForHeaderImageHelper.getRankingGradientDrawableStartBottom(rankItemBgColor)
            }
        }
    }

    /**
     * The cache is created on first use and shared by every holder of this provider. LruCache's
     * default sizing counts entries, so at most 20 bitmaps are kept.
     */
    val mHeadMatrixBitmapMap: LruCache<String, Bitmap> by fastLazy {
        LruCache<String, Bitmap>(20)
    }
}
