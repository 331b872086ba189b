/*
 * Shows a community feed item as a looping banner carousel with page dots, and reports each
 * banner's exposure once while the page is visible. convert rebinds the shared bannerAdapter only
 * when the banner list changes, and initBanner connects click and page-change handling.
 * onViewHolderCreated attaches the adapter to the inner RecyclerView and adds a scroll listener on
 * the outer list that pauses or resumes autoplay. The host's onPause and onResume gate reporting
 * through mIsPageVisible, and onPause clears exposure flags so banners report again later; after
 * onDestroy every adapter call is skipped.
 */
package com.hihonor.gamecenter.bu_base.community.itemprovider

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_net.bean.Banner
import com.hihonor.gamecenter.base_net.bean.CommunityBannerBean
import com.hihonor.gamecenter.base_report.constant.ReportConstant
import com.hihonor.gamecenter.base_ui.view.banner.BaseBannerAdapter
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.community.adapter.CommunityCommBannerAdapter
import com.hihonor.gamecenter.bu_base.databinding.ComItemBannerBinding
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class CommunityCommBannerProvider :
    CommunityBaseItemProvider<BaseCommunityAssBean, ComItemBannerBinding>() {

    /**
     * One adapter shared by every holder this provider binds; nullable so onDestroy can release
     * it.
     */
    var bannerAdapter: CommunityCommBannerAdapter? = CommunityCommBannerAdapter()

    /**
     * Last column count seen; starting at 1 means a different UIColumnHelper.commCount on the
     * first bind triggers a refresh.
     */
    private var commCount = 1
    /**
     * While false, page changes still move the dots but nothing is reported.
     */
    private var mIsPageVisible: Boolean = true
    /**
     * Kept so a later onViewHolderCreated can remove the previous listener before adding another,
     * instead of stacking them on the outer list.
     */
    private var mListScrollListener: RecyclerView.OnScrollListener? = null

    override fun convert(
        viewHolder: BaseViewHolder,
        binding: ComItemBannerBinding,
        item: BaseCommunityAssBean,
    ) {
        super.convert(viewHolder, binding, item)
        // Only CommunityBannerBean carries banners; other beans get just the base binding.
        if (item !is CommunityBannerBean) return
        val bannerRv = binding.recyclerViewBanner
        DeviceCompatUtils.regionCompat(bannerRv)
        val pointLa = viewHolder.getViewOrNull<LinearLayout>(R.id.view_banner_point)
        // initBanner runs only when the dot container exists in this layout.
        if (pointLa != null) {
            // Dots are rebuilt from the list size, 0 when banners is null, then the adapter's
            // current real position is highlighted.
            bannerAdapter?.initPoint(item.banners?.size ?: 0, pointLa)
            bannerAdapter?.switchToPoint(bannerAdapter?.getRealPosition() ?: 0, pointLa)
            bannerAdapter?.getData().let {
                // Lists are compared with equals, so rebinding an equal list skips initBanner and
                // keeps the current page.
                if (it == null || it != item.banners) {
                    // 数据有更新才刷新
                    initBanner(viewHolder, item)
                }
            }
        }
        val newCount = UIColumnHelper.commCount

        // 列数变化时刷新 banner
        if (newCount != commCount) {
            // Example: commCount is 1 and UIColumnHelper reports 2, so the adapter refreshes once
            // and commCount becomes 2; later binds with 2 do nothing.
            bannerAdapter?.notifyDataSetChanged()
            commCount = newCount
        }
    }

    private fun initBanner(vieHolder: BaseViewHolder, item: CommunityBannerBean) {
        val binding = vieHolder.getViewOrNull<RecyclerView>(R.id.recycler_view_banner) ?: return
        val pointLa = vieHolder.getViewOrNull<LinearLayout>(R.id.view_banner_point)
        bannerAdapter?.setOnItemClickListener(object : BaseBannerAdapter.OnItemClickListener<Banner> {
            override fun onItemClick(data: Banner?, position: Int) {
                // The click is forwarded to another view with the banner position in its tag, so
                // that view's click listener receives the position.
                vieHolder.getViewOrNull<View>(R.id.view_point_banner_click)?.apply {
                    tag = position
                    performClick()
                }
            }
        })
        bannerAdapter?.setOnPageChangeListener(object : BaseBannerAdapter.OnPageChangeListener {
            override fun onPage(sum: Int, page: Int) {
                pointLa?.let { bannerAdapter?.switchToPoint(page, it) }
                if (!mIsPageVisible) {
                    GCLog.i("BannerItemProvider", "onPage mIsPageVisible= false,return")
                    return
                }
                val layoutManager =
                    binding.layoutManager as LinearLayoutManager
                // -1 means the inner list has no laid-out item yet, so this page change is not
                // reported.
                if (layoutManager.findFirstVisibleItemPosition() == -1) {
                    GCLog.d("view is create bet  findFirstVisibleItemPosition = - 1 do not report")
                    return
                }
                val currentActivity: Activity? = ActivityManagerHelper.getCurrentActivity()
                val topClassName = currentActivity?.javaClass?.name ?: ""
                // Reports only when this item's host activity is the current top activity,
                // compared by class name; an unresolved host never matches the empty fallback.
                if (ContextUtils.scanForActivity(context)?.javaClass?.name.equals(
                        topClassName, false
                    )
                ) {
                    reportBannerExposure(vieHolder, page)
                }
            }

            // Unlike onPage, this path skips the layout and top-activity checks.
            override fun firstViewisVisable(page: Int) {
                if (!mIsPageVisible) {
                    GCLog.i("BannerItemProvider", "firstViewVisible mIsPageVisible= false,return")
                    return
                }
                reportBannerExposure(vieHolder, page)
            }
        })
        val bannerList = item.banners
        bannerList?.let {
            bannerAdapter?.setData(bannerList)
            // Posted so centering and resetting the dots happen after the inner RecyclerView has
            // taken the new data.
            binding.post {
                bannerAdapter?.toCenterPage()
                pointLa?.let { bannerAdapter?.switchToPoint(0, pointLa) }
            }
        }
    }

    private fun reportBannerExposure(vieHolder: BaseViewHolder, page: Int) {
        val exposureDataArray = JsonArray()
        bannerAdapter?.getData()?.getOrNull(page)?.let {
            // Returns from the whole function, so a banner already reported sends nothing.
            if (it.isReportExposure) return
            exposureDataArray.add(JsonObject().apply {
                // Position is 1-based: page 0 is reported as 1.
                addProperty(ReportConstant.ITEM_POS, page + 1)
                addProperty(ReportConstant.IDENTIFY_ID, it.linkId)
                addProperty(ReportConstant.LINK, it.bannerLink)
            })
            it.isReportExposure = true
        }
        // Reached with an empty array when the page has no banner or the adapter is null.
        GCReportManager.reportStrategyGuideBannerExposure(
            position = vieHolder.adapterPosition,
            extInfo = exposureDataArray.toString(),
        )
    }

    /**
     * Fixed type id that routes items to this provider.
     */
    override val itemViewType: Int get() = 1001

    override val layoutId: Int get() = R.layout.com_item_banner

    override fun isNeedPressing(): Boolean = true

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val recyclerView =
            viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view_banner) ?: return

        bannerAdapter?.bindingRecyclerView(recyclerView)

        /**
         * 监听列表滑动，banner 可见时恢复轮播，否则暂停
         */
        mListScrollListener?.let { getAdapter()?.recyclerView?.removeOnScrollListener(it) }
        mListScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Visibility is checked only when scrolling stops, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.layoutManager?.let { lm ->
                        if (lm is LinearLayoutManager) {
                            val firstComplete = lm.findFirstVisibleItemPosition()
                            val lastComplete = lm.findLastVisibleItemPosition()
                            val position = viewHolder.layoutPosition
                            // Partial visibility counts: if the outer list shows 3..7, a holder at
                            // 5 resumes autoplay and one at 9 pauses it.
                            if (position in firstComplete..lastComplete) {
                                bannerAdapter?.onResume()
                            } else {
                                bannerAdapter?.onPause()
                            }
                        }
                    }
                }
            }
        }.also { getAdapter()?.recyclerView?.addOnScrollListener(it) }

    }

    fun onPause() {
        mIsPageVisible = false
        bannerAdapter?.onPause()
        // Clearing the flags lets each banner report exposure again after the next resume.
        bannerAdapter?.getData()?.forEach {
            it.isReportExposure = false
        }
    }

    fun onResume() {
        mIsPageVisible = true
        bannerAdapter?.onResume()
    }

    fun onDestroy() {
        // The adapter is not detached from its RecyclerView; every later call through
        // bannerAdapter is skipped by the safe calls.
        bannerAdapter = null
    }

    override fun provideItemMarginBottom(): Int = SizeHelper.dp2px(12.0f)
}
