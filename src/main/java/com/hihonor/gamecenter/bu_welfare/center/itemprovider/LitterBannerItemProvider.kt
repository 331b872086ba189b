/*
 * Shows a small looping image banner inside a parent list row and reports which banner page is
 * seen. onViewHolderCreated gives each holder its own LittleItemAdapter and page listeners, and
 * convert then fills that adapter with the item's images and indicator points. Attach and detach
 * start and stop the loop and keep bannerRecyclerViews current, so pauseBanners and resumeBanners
 * can act on all attached banners at once. Exposure goes through reportBannerItem, and only while
 * mIsPageVisible is true.
 */
package com.hihonor.gamecenter.bu_welfare.center.itemprovider

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.base_ui.view.banner.BaseBannerAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseParentItemProvider
import com.hihonor.gamecenter.bu_base.adapter.base.MainScrollChildProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.XMainAssReportHelper
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.center.adapter.LittleItemAdapter
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import unnamed.ErrorLogHelper

class LitterBannerItemProvider : BaseParentItemProvider<AssemblyInfoBean>() {
    /**
     * Overwritten in every onViewHolderCreated, so it holds the newest holder, which is not
     * necessarily the one on screen.
     */
    private var lastHolder: BaseViewHolder? = null
    private val bannerRecyclerViews = mutableListOf<RecyclerView>()
    /**
     * Returns quietly when the layout has no banner view or the adapter has not been set yet.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val bannerRecyclerView =
            holder.getViewOrNull<RecyclerView>(R.id.recycler_view_banner)
                ?: return
        // 首先确保适配器已经被设置——
        val adapter = bannerRecyclerView.adapter ?: return
        // Only a LittleItemAdapter is tracked, matching the removal check in
        // onViewDetachedFromWindow.
        if (adapter is LittleItemAdapter) {
            val bannerAdapter = adapter
            // A list, not a set, so attaching the same view twice without a detach adds it twice.
            bannerRecyclerViews.add(bannerRecyclerView)
            bannerAdapter.startLoop()
        }
    }

    /**
     * Removes one occurrence and stops the loop so a banner that is off screen does not keep
     * paging.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val bannerRecyclerView =
            holder.getViewOrNull<RecyclerView>(R.id.recycler_view_banner)
                ?: return
        // 首先确保适配器已经被设置——
        val adapter = bannerRecyclerView.adapter ?: return
        if (adapter is LittleItemAdapter) {
            val bannerAdapter = adapter
            bannerRecyclerViews.remove(bannerRecyclerView)
            bannerAdapter.stopLoop()
        }
    }

    override val layoutId: Int get() {
        return R.layout.item_provider_littlebanner
    }

    override fun getSortOrder(): Int {
        return 80
    }

    override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(helper, item)
        // The title is hidden only when nameVisible is explicitly false; a null value keeps it
        // shown.
        helper.setGone(R.id.tv_title, item.nameVisible == false)
        helper.setText(R.id.tv_title, item.assName ?: "")
        val recyclerView: RecyclerView = helper.getView(R.id.recycler_view_banner)
        // Relies on onViewHolderCreated having installed a LittleItemAdapter; a null or different
        // adapter makes this cast throw.
        val littleItemAdapter = recyclerView.adapter as LittleItemAdapter
        val point: LinearLayout = helper.getView(R.id.view_banner_point)
        // Points are built from the image count before the data is set, so the indicator matches
        // the pages; an empty list passes 0.
        littleItemAdapter.initPoints(item.imgList.size, point)
        littleItemAdapter.setBannerData(item.imgList)
        // Posted so the refresh runs on a later pass of the view's message queue rather than
        // during binding.
        recyclerView.post {
            littleItemAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Each holder gets one adapter for its whole life, and convert reuses it on every bind.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        lastHolder = viewHolder
        val recyclerView = viewHolder.getView<RecyclerView>(R.id.recycler_view_banner)
        val adapter = LittleItemAdapter()
        adapter.bindRecyclerView(recyclerView)
        adapter.setOnPageChangeListener(object : BaseBannerAdapter.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Exposure is skipped while the page is not visible.
                if (!mIsPageVisible) {
                    GCLog.i(TAG, "firstViewisVisable mIsPageVisible= false,return")
                    return
                }
                reportBannerItem(viewHolder, position)
            }

            override fun onPageChanged(previous: Int, position: Int) {
                if (!mIsPageVisible) {
                    GCLog.i(TAG, "firstViewisVisable mIsPageVisible= false,return")
                    return
                }
                val pointLayout = viewHolder.getView<LinearLayout>(R.id.view_banner_point)
                adapter.selectPoint(position, pointLayout)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // -1 means no banner item has been laid out yet, so there is nothing on screen to
                // report.
                if (layoutManager.findFirstVisibleItemPosition() == -1) {
                    GCLog.d("view is create bet  findFirstVisibleItemPosition = - 1 do not report")
                    return
                }
                // Compares class names: a report happens only when the banner's activity is the
                // top activity, and no report happens when either name is unknown.
                val hotActivityName =
                    ActivityManagerHelper.getTopActivity()?.javaClass?.name ?: ""
                val adapterActivity = ContextUtils.findActivity(context)?.javaClass?.name
                // 仅当横幅所在页面位于前台时上报
                if (adapterActivity.equals(hotActivityName)) {
                    reportBannerItem(viewHolder, position)
                }
            }
        })
        adapter.setOnItemClickListener(object : BaseBannerAdapter.OnItemClickListener{
            override fun onItemClick(t: Any?, it: Int) {
                val bean = t as ImageAssInfoBean?
                ErrorLogHelper.handleItemClick(it, viewHolder.getView(R.id.view_point_item))
            }

        })
    }

    /**
     * Always reports page 0 of the newest holder, whatever page is showing.
     */
    override fun onVisible() {
        super.onVisible()
        lastHolder?.let { reportBannerItem(it, 0) }
    }

    /**
     * The parent adapter's data, the row's adapterPosition and the banner page index go to both
     * report helpers; nothing happens when the adapter or its data is null.
     */
    private fun reportBannerItem(viewHolder: BaseViewHolder, it: Int) {
        getAdapter()?.run {
            data?.let { data ->
                MainAssReportHelper.reportExposureSingleBanner(data, viewHolder.adapterPosition, it)
                XMainAssReportHelper.reportExposureSingleBanner(data, viewHolder.adapterPosition, it)
            }
        }
    }

    /**
     * Stops the loop on the tracked banners whose adapter is a BaseBannerAdapter; resumeBanners
     * does the reverse.
     */
    fun pauseBanners() {
        bannerRecyclerViews.forEach { recyclerView ->
            val adapter = recyclerView.adapter ?: return
            if (adapter is BaseBannerAdapter<*>) {
                val bannerAdapter = adapter
                bannerAdapter.stopLoop()
            }
        }
    }

    fun resumeBanners() {
        bannerRecyclerViews.forEach { recyclerView ->
            val adapter = recyclerView.adapter ?: return
            if (adapter is BaseBannerAdapter<*>) {
                val bannerAdapter = adapter
                bannerAdapter.startLoop()
            }
        }
    }

    override fun createMultiAdapter(): BaseAssembliesProviderMultiAdapter<*>? {
        return MainScrollChildProviderMultiAdapter()
    }

    companion object {
        private const val TAG = "LitterBannerItemProvider"
    }

}
