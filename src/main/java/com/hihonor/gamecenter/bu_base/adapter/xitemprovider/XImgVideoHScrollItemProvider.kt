/*
 * Shows a banner of image or video pages (view type 95), snapped one page at a time by
 * BannerSnapHelper. providerChildListData makes one child per imgList entry, each carrying the ad
 * app info and the parent's current page. On a page change, the first child's currentShowPosition
 * records which child last played. onPageSelected stops that child, stores the new page on the
 * parent and the first child, and starts the new page's video only on Wi‑Fi. Refreshes use the
 * "local_refresh_video_play_state" payload so only the play state is rebound. convert also posts a
 * sync of the page-change helper to the first fully visible child.
 */
package com.hihonor.gamecenter.bu_base.adapter.xitemprovider

import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_ui.view.banner.BannerSnapHelper
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.adapter.base.MainPageAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.MainScrollChildProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper

import unnamed.LogRegistryHelper

class XImgVideoHScrollItemProvider : BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {
    private val TAG = "XImgVideoHScrollItemProvider"

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        viewHolder.setText(com.hihonor.gamecenter.bu_base.R.id.tv_title, item.assName)
        viewHolder.setGone(com.hihonor.gamecenter.bu_base.R.id.tv_more,true)
        // Hides the title bar when assName is null or empty.
        viewHolder.setGone(R.id.cl_title, item.assName.isNullOrEmpty())
        DeviceCompatUtils.regionCompat(viewHolder.getView(com.hihonor.gamecenter.bu_base.R.id.recycler_view_child))
        val rvChild = viewHolder.getViewOrNull<RecyclerView>(com.hihonor.gamecenter.bu_base.R.id.recycler_view_child)
        // The post runs after layout, so the visible position reflects laid-out children.
        // visiblePosition is null without a LinearLayoutManager and -1 when no child is fully
        // visible.
        rvChild?.post {
            // Sync the page indicator with the first completely visible child
            val manager: LinearLayoutManager? = rvChild.layoutManager as? LinearLayoutManager
            val visiblePosition = manager?.findFirstCompletelyVisibleItemPosition()
            val recyclerViewPageChangeListenerHelper = getPageChangeListenerHelper(rvChild)
            if (recyclerViewPageChangeListenerHelper?.getCurrentPosition() != visiblePosition) {
                recyclerViewPageChangeListenerHelper?.setCurrentPosition(visiblePosition)
            }
        }
    }

    override fun providerChildListData(item: AssemblyInfoBean, data: MutableList<AssemblyInfoBean>): MutableList<AssemblyInfoBean> {
        data.clear()
        item.imgList.forEach {
            val newItem = getDefaultAssemblyInfoBean(item).apply {
                appInfo = it.adAppInfo
                // appInfo is the same object as it.adAppInfo, so this and the identifyId fallback
                // below change the source entry too.
                appInfo?.materialEventTracking = it.materialEventTracking
                if (it.adAppInfo?.identifyId.isNullOrEmpty()) {
                    it.adAppInfo?.identifyId = it.identifyId
                }
                imageAssInfoBean = it
                buttonType = it.buttonType
                // Every child starts with the parent's page, so the first child holds the page
                // restored on rebind.
                currentShowPosition = item.currentShowPosition
                assImmerSwitch = item.assImmerSwitch
            }
            data.add(newItem)
        }
        return data
    }

    override fun providerChildRvSnapHelper(): SnapHelper? {
        return BannerSnapHelper()
    }

    override fun onPageSelected(parentsPos: Int, childVisiblePos: Int, rvChild: RecyclerView) {
        super.onPageSelected(parentsPos, childVisiblePos, rvChild)

        // Does nothing unless the child adapter is a MainScrollChildProviderMultiAdapter with at
        // least one item.
        val adapter = rvChild.adapter ?: return
        if (adapter !is MainScrollChildProviderMultiAdapter) {
            return
        }
        val firstChild = adapter.data.getOrNull(0)
        if (firstChild == null) {
            return
        }
        try {
            // The previous page comes from the first child. That page is marked not playing and
            // refreshed before the new page is chosen.
            val holdPlayPosition = firstChild.currentShowPosition
            val hideItem = adapter.data.getOrNull(holdPlayPosition)
            hideItem?.imageAssInfoBean?.isPlay = false
            adapter.notifyItemChanged(holdPlayPosition, "local_refresh_video_play_state")

            // Storing the page on the parent item keeps it across rebinds. providerChildListData
            // copies it back into the children.
            val item = getAdapter()?.getItemOrNull(parentsPos)
            item?.currentShowPosition = childVisiblePos
            adapter.data.getOrNull(0)?.currentShowPosition = childVisiblePos
            // Playback starts only on Wi‑Fi and only when the new page has a non-empty video URL.
            if (NetworkHelper.isWifiNetWork()) {
                if (!TextUtils.isEmpty(adapter.data.getOrNull(childVisiblePos)?.imageAssInfoBean?.videoUrl)) {
                    adapter.data.getOrNull(childVisiblePos)?.imageAssInfoBean?.isPlay = true
                    recyclerViewPostPlayState(rvChild, childVisiblePos)
                }
            }

            // Only the assembly at parent position 0 reports the selection. The child bean passed
            // may be null if the position is out of range.
            if (parentsPos == 0) {
                (getAdapter() as? MainPageAssembliesProviderMultiAdapter)?.getHScrollItemSelectedListener()?.onItemSelected(
                    childVisiblePos,
                    adapter.data.getOrNull(childVisiblePos)
                )
            }
        } catch (e: Throwable) {
            // Steps already applied before the failure are not undone.
            LogRegistryHelper.logError("onPageSelected() error: ", e.message, TAG)
        }
    }

    /**
     * Refreshes the video play state of the given child after a short delay.
     */
    private fun recyclerViewPostPlayState(rvChild: RecyclerView, childVisiblePos: Int) {
        // The refresh runs 50 ms later on the child RecyclerView. If the adapter is gone by then,
        // nothing happens.
        rvChild.postDelayed(
            { rvChild.adapter?.notifyItemChanged(childVisiblePos, "local_refresh_video_play_state") },
            50L
        )
    }

    override fun isNeedPressing(): Boolean {
        return true
    }
    override val itemViewType: Int = 95
    override val layoutId: Int = R.layout.item_provider_h_scroll_x_img_video

    /**
     * Returns the id of this layout's image shadow view.
     */
    fun provideDescriptionViewId(): Int {
        return R.id.view_image_shadow_x_img_video
    }




}
