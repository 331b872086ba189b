/*
 * Binds a horizontal banner carousel into a list row and reports banner exposures and clicks.
 * onViewHolderCreated gives each row its own BannerItemAdapter, bound to the row's inner
 * RecyclerView, and wires its page and click listeners. convert then feeds it the images and
 * scrolls to the middle page after layout. Attached banners are kept in bannerViewList, so
 * onPause, onResume, onConfigurationChanged and onDestroy can reach every banner on screen.
 * Exposure reports are sent only while mIsPageVisible is true.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import android.content.res.Configuration

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.view.banner.BaseBannerV2Adapter
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.BannerItemAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.XMainAssReportHelper
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import android.view.View

@NBSInstrumented
class BannerItemProvider : BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {

    companion object {
        const val TAG = "BannerItemProvider"
    }

    // 管理所有当前使用的banner，为了在生命周期中更好的管理
    private val bannerViewList = mutableListOf<RecyclerView>()

    /**
     * Holds the most recently created row holder; each new holder replaces it.
     */
    private var holder: BaseViewHolder? = null

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        val title = item.assName
        // The title is hidden when nameVisible is explicitly false or the name is null or empty; a
        // null nameVisible still shows a non-empty title.
        if (item.nameVisible == false || title.isNullOrEmpty()) {
            viewHolder.setGone(R.id.tv_title, true)
        } else {
            viewHolder.setGone(R.id.tv_title, false)
            viewHolder.setText(R.id.tv_title, item.assName)
        }

        val recyclerViewBanner: RecyclerView = viewHolder.getView(R.id.recycler_view_banner)
        // The cast relies on onViewHolderCreated having set a BannerItemAdapter on this view; any
        // other adapter, or none, throws here.
        val adapter = recyclerViewBanner.adapter as BannerItemAdapter
        adapter.setData(item.imgList)

        // 布局完成后滚动到中间页
        recyclerViewBanner.post { adapter.toCenterPage() }

    } // end-convert


    // 上报
    private fun reportBanner(viewHolder: BaseViewHolder, page: Int) {
        // Sends the exposure of one banner page to both report helpers along with the row's
        // adapter position; if the outer adapter is null, nothing is sent.
        GCLog.d(TAG, "reportBanner mIsPageVisible=$mIsPageVisible page:$page")
        adapter?.apply {
            MainAssReportHelper.reportExposureSingleBanner(
                data,
                viewHolder.adapterPosition,
                page,
                reportPageParamBean
            )
            XMainAssReportHelper.reportExposureSingleBanner(
                data,
                viewHolder.adapterPosition,
                page
            )
        }
    }

    override val itemViewType: Int get() = 11

    override val layoutId: Int get() = R.layout.item_provider_banner_v2

    override fun isNeedPressing(): Boolean = true

    /**
     * Registration happens only for a BannerItemAdapter; a missing inner view or adapter ends the
     * method early.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // 挂载时登记banner并恢复播放
        val bannerRecycle = holder.getViewOrNull<RecyclerView>(R.id.recycler_view_banner) ?: return

        bannerRecycle.adapter?.apply {
            if (this is BannerItemAdapter) {
                bannerViewList.add(bannerRecycle)
                onResume()
            }
        }
    }

    /**
     * Undoes the attach step, so later lifecycle calls no longer reach a banner that has scrolled
     * off screen.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val bannerRecycle = holder.getViewOrNull<RecyclerView>(R.id.recycler_view_banner) ?: return

        bannerRecycle.adapter?.apply {
            if (this is BannerItemAdapter) {
                bannerViewList.remove(bannerRecycle)
                onPause()
            }
        }
    }

    fun onPause() {
        // The bare return exits onPause itself, so a registered banner without an adapter stops
        // the loop and later banners are not paused.
        bannerViewList.forEach {
            (it.adapter ?: return).apply {
                if (this is BannerItemAdapter) onPause()
            }
        }
    }

    fun onResume() {
        // As in onPause, a banner without an adapter ends the whole loop.
        bannerViewList.forEach {
            (it.adapter ?: return).apply {
                if (this is BannerItemAdapter) onResume()
            }
        }
    }


    fun onConfigurationChanged(newConfig: Configuration) {
        // Rebinds each banner's pages; unlike onPause, return@forEach skips only the banner
        // without an adapter, and newConfig is not read.
        bannerViewList.forEach {
            (it.adapter ?: return@forEach).apply { notifyDataSetChanged() }
        }
    }

    fun onDestroy() {
        // Pauses before clearing, since clearing first would leave onPause no banners to reach.
        onPause()
        bannerViewList.clear()
    }

    override fun onViewHolderCreated(
        viewHolder: BaseViewHolder,
        viewType: Int
    ) {
        super.onViewHolderCreated(viewHolder, viewType)
        holder = viewHolder
        val bvp: RecyclerView = viewHolder.getView(R.id.recycler_view_banner)
        // Each row gets its own adapter, which convert later casts back and fills with images.
        val bannerAdapter = BannerItemAdapter()
        bannerAdapter.bindingRecyclerView(bvp)
        bannerAdapter.setOnPageChangeListener(object : BaseBannerV2Adapter.OnItemVisibleListener {
            // Reports only when the page is visible, the banner has laid-out items and this row's
            // activity is the one in front.
            override fun onVisible(curPage: List<Int>) {
                if (!mIsPageVisible) {
                    GCLog.i(TAG, "onPage mIsPageVisible= false,return")
                    return
                }
                // 列表尚未布局完成时不上报
                val firstVisibleItemPosition =
                    (bvp.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // findFirstVisibleItemPosition returns -1 while no child is laid out, for example
                // right after creation.
                if (firstVisibleItemPosition == -1) {
                    GCLog.d("view is create bet  findFirstVisibleItemPosition = - 1 do not report")
                    return
                }
                GCLog.d(
                        TAG,
                        "onPage mIsPageVisible=${mIsPageVisible} pages:$curPage"
                    )
                // If the row's context maps to no activity the comparison is false, and with no
                // current activity the name is empty, so nothing is reported; the match is
                // case-sensitive.
                val visiblePageName = ActivityManagerHelper.getCurrentActivity()?.javaClass?.name ?: ""
                // 当前Activity是否为 当前pager
                val isSamePage = (
                    ContextUtils.scanForActivity(context)?.javaClass?.name
                    ).equals(visiblePageName, false)
                if (isSamePage) {
                    for (index in curPage) {
                        reportBanner(viewHolder, index)
                    }
                }
            }

            // Unlike onVisible, this skips the layout and foreground-activity checks and reports
            // every page it is given.
            override fun onFirstVisiable(curPage: List<Int>) {
                GCLog.d(TAG,
                    "firstViewisVisable mIsPageVisible=$mIsPageVisible pages:$curPage")
                if (!mIsPageVisible) {
                    GCLog.i(TAG, "firstViewVisible mIsPageVisible= false,return")
                    return
                }
                for (index in curPage) {
                    reportBanner(viewHolder, index)
                }
            }
        })

        bannerAdapter.setOnItemClickListener(object :
            BaseBannerV2Adapter.OnItemClickListener<ImageAssInfoBean> {
            // Stores the position in both report parameter holders, then forwards the click to the
            // view_point_item view with the position as its tag, so that view's click handler can
            // tell which banner was tapped.
            override fun onItemClick(data: ImageAssInfoBean?, position: Int) {
                ReportArgsHelper.item_pos = position
                XReportParams.AssParams.item_pos = position
                viewHolder.getView<View>(R.id.view_point_item).run {
                    this.tag = position
                    performClick()
                }
            }
        })
    }

}
