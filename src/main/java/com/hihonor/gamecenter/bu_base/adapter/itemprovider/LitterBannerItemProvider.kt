/*
 * Shows a list item with a small horizontally paged banner and reports which banner pages were
 * exposed. Each view holder gets its own LittleItemAdapter bound to its RecyclerView, and convert
 * fills that adapter with the item's images and page dots. Page events report exposure through
 * MainAssReportHelper and XMainAssReportHelper, but only while mIsPageVisible is true. Banners
 * attached to the window are kept in bannerViewList, so that onPause, onResume,
 * onConfigurationChanged and onDestroy can be passed on to their adapters.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import android.content.res.Configuration
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.base_ui.view.banner.BaseBannerAdapter
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.LittleItemAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseParentItemProvider
import com.hihonor.gamecenter.bu_base.adapter.base.MainScrollChildProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.XMainAssReportHelper
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper

class LitterBannerItemProvider : BaseParentItemProvider<AssemblyInfoBean>() {
    companion object {
        const val TAG = "LitterBannerItemProvider"
    }

    /**
     * Only banners whose adapter is a LittleItemAdapter are added, on attach, and they are removed
     * on detach, so the lifecycle methods below reach only attached banners.
     */
    private val bannerViewList: MutableList<RecyclerView> = mutableListOf()
    override val itemViewType: Int get() = 80

    override val layoutId: Int get() = R.layout.item_provider_littlebanner

    /**
     * Overwritten by every onViewHolderCreated call, so with several holders it points to the last
     * one created.
     */
    private var holder: BaseViewHolder? = null

    override fun onViewHolderCreated(
        viewHolder: BaseViewHolder,
        viewType: Int,
    ) {
        super.onViewHolderCreated(viewHolder, viewType)
        this.holder = viewHolder
        val bannerView = viewHolder.getView<RecyclerView>(R.id.recycler_view_banner)
        // The adapter is created once per holder and bound here; convert later casts
        // bannerView.adapter to LittleItemAdapter, so this step must run first.
        val bannerAdapter = LittleItemAdapter()
        bannerAdapter.bindingRecyclerView(bannerView)
        bannerAdapter.setOnPageChangeListener(
            object : BaseBannerAdapter.OnPageChangeListener {
                override fun firstViewisVisable(page: Int) {
                    // While the page is hidden, the report is deferred by setting mIsNeedReport
                    // instead of being sent.
                    if (!mIsPageVisible) {
                        mIsNeedReport = true
                        return
                    }
                    mIsNeedReport = false
                    reportBanner(viewHolder, page)
                }

                override fun onPage(
                    sum: Int,
                    page: Int,
                ) {
                    // When hidden, neither the page dots nor the report are updated.
                    if (!mIsPageVisible) return
                    bannerAdapter.switchToPoint(
                        page,
                        viewHolder.getView(R.id.view_banner_point),
                    )
                    // The layout manager returns -1 before any item has been laid out, so that
                    // state is not reported.
                    if (((bannerView.layoutManager) as LinearLayoutManager).findFirstVisibleItemPosition() == -1) {
                        GCLog.d("view is create bet  findFirstVisibleItemPosition = - 1 do not report")
                    } else {
                        // Report only when the banner's activity is the current foreground activity
                        val size = (ActivityManagerHelper.getCurrentActivity()?.javaClass?.name ?: "")
                        val scanForActivity = ContextUtils.scanForActivity(context)
                        val currentClass = scanForActivity?.javaClass?.name
                        // If there is no current activity, size is "" and currentClass is null,
                        // and null.equals("") is false, so nothing is reported.
                        if (currentClass.equals(size, false)) {
                            reportBanner(viewHolder, page)
                        }
                    }
                }
            },
        )
        bannerAdapter.setOnItemClickListener(
            object : BaseBannerAdapter.OnItemClickListener<ImageAssInfoBean> {
                override fun onItemClick(
                    data: ImageAssInfoBean?,
                    position: Int,
                ) {
                    // The clicked position goes into the point view's tag before the click is
                    // performed, so that view's click listener can read which page was hit.
                    viewHolder.getView<View>(R.id.view_point_item).let {
                        it.tag = position
                        it.performClick()
                    }
                }
            },
        )
    }

    override fun convert(
        viewHolder: BaseViewHolder,
        item: AssemblyInfoBean,
    ) {
        super.convert(viewHolder, item)
        // The title is hidden only when nameVisible is exactly false; a null value leaves it
        // shown.
        viewHolder.setGone(R.id.tv_title, item.nameVisible == false)
        viewHolder.setText(R.id.tv_title, item.assName ?: "")

        val bannerView = viewHolder.getView<RecyclerView>(R.id.recycler_view_banner)
        val adapter = bannerView.adapter as LittleItemAdapter
        val pointView = viewHolder.getView<LinearLayout>(R.id.view_banner_point)
        // The dots are sized from imgList before the data is set, for example three dots for three
        // images.
        adapter.initPoint(item.imgList.size, pointView)
        adapter.setData(item.imgList)
        // Posted so that the jump to the centre page runs on a later pass of the message loop,
        // after setData.
        bannerView.post { adapter.toCenterPage() }
    }

    override fun provideChildAdapter(): BaseAssembliesProviderMultiAdapter<*>? {
        return MainScrollChildProviderMultiAdapter(itemStyle, immersiveBtnColor)
    }

    override fun onVisible() {
        super.onVisible()
        // If no holder has been created yet, nothing is reported; otherwise page 0 is reported.
        val realHolder: BaseViewHolder = holder ?: return
        reportBanner(realHolder, 0)
    }

    private fun reportBanner(
        viewHolder: BaseViewHolder,
        page: Int,
    ) {
        // The parent adapter's whole data list is passed, with adapterPosition identifying this
        // item within it; nothing is sent if the adapter or its data is null.
        adapter?.data?.let {
            MainAssReportHelper.reportExposureSingleBanner(
                it,
                viewHolder.adapterPosition,
                page,
                reportPageParamBean,
            )
            XMainAssReportHelper.reportExposureSingleBanner(
                it,
                viewHolder.adapterPosition,
                page,
            )
        }
    }

    // 是否按压banner 添加点击效果
    override fun isNeedPressing(): Boolean = true

    override fun onViewAttachedToWindow(viewHolder: BaseViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        val bannerView =
            viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view_banner) ?: return
        (bannerView.adapter as? LittleItemAdapter)?.apply {
            bannerViewList.add(bannerView)
            onResume()
        }
    }

    override fun onViewDetachedFromWindow(viewHolder: BaseViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
        val bannerView =
            viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view_banner) ?: return
        (bannerView.adapter as? LittleItemAdapter)?.apply {
            bannerViewList.remove(bannerView)
            onPause()
        }
    }

    /**
     * Each tracked banner rebinds its items so they pick up the new configuration.
     */
    fun onConfigurationChanged(newConfig: Configuration) {
        bannerViewList.forEach {
            it.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Passes pause to the tracked banners whose adapter is a BaseBannerAdapter.
     */
    fun onPause() {
        bannerViewList.forEach {
            if (it.adapter == null) return
            (it.adapter as? BaseBannerAdapter<*>)?.onPause()
        }
    }

    fun onResume() {
        bannerViewList.forEach {
            if (it.adapter == null) return
            (it.adapter as? BaseBannerAdapter<*>)?.onResume()
        }
    }

    /**
     * Pauses before clearing, because onPause reaches no banner once the list is empty.
     */
    fun onDestroy() {
        onPause()
        bannerViewList.clear()
    }
}
