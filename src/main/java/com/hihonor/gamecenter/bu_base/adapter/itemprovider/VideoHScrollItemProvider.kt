/*
 * Shows a titled horizontal row of video cards, one child per image of the assembly, and controls
 * which child plays. providerChildListData rebuilds the children and carries the last shown
 * position forward. onPageSelected receives the newly visible child position. It stops the
 * previously shown child, records the new position on the first child and, on Wi-Fi, marks the new
 * child to play. The first child's currentShowPosition is the state shared by the two methods.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_ui.view.banner.BannerSnapHelper
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.adapter.base.MainScrollChildProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.widget.decoration.LinearCommonDecoration
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper

open class VideoHScrollItemProvider :
    BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {

    private val TAG: String = "VideoHScrollItemProvider"

    override val itemViewType: Int get() = 33

    override val layoutId: Int get() {
        return R.layout.item_provider_common_h_scroll
    }

    override fun isNeedPressing() = true

    override fun convert(
        viewHolder: BaseViewHolder, item: AssemblyInfoBean
    ) {
        super.convert(viewHolder, item)
        viewHolder.setText(R.id.tv_title, item.assName)
        DeviceCompatUtils.regionCompat(viewHolder.getView(R.id.recycler_view_child))
    }

    override fun provideItemDecoration(): RecyclerView.ItemDecoration? {
        return LinearCommonDecoration(
            context.resources.getDimensionPixelSize(R.dimen.margin_s),
            0,
            context.resources.getDimensionPixelSize(R.dimen.margin_s),
            context.resources.getDimensionPixelSize(R.dimen.margin_s)
        )
    }

    override fun providerChildListData(
        item: AssemblyInfoBean, data: MutableList<AssemblyInfoBean>
    ): List<AssemblyInfoBean> {
        // The old first child is read before clearing, because its currentShowPosition is copied
        // into every new child; with an empty list the position starts at 0.
        val child0Item = data.getOrNull(0)
        data.clear()
        item.imgList.forEach { info ->
            val assemblyInfoBean = getDefaultAssemblyInfoBean(item)
            assemblyInfoBean.currentShowPosition = child0Item?.currentShowPosition ?: 0
            //组装 AssemblyInfoBean
            assemblyInfoBean.appInfo = info.adAppInfo
            // The image's tracking data is set on the app info just assigned, and is skipped when
            // that app info is null.
            assemblyInfoBean.appInfo?.materialEventTracking = info.materialEventTracking
            assemblyInfoBean.imageAssInfoBean = info
            data.add(assemblyInfoBean)
        }
        return data
    }

    override fun onPageSelected(parentsPos: Int, childVisiblePos: Int, rvChild: RecyclerView) {
        super.onPageSelected(parentsPos, childVisiblePos, rvChild)
        // The method stops here when the inner adapter is not a
        // MainScrollChildProviderMultiAdapter; because with is inline, this return leaves
        // onPageSelected itself.
        with(rvChild.adapter as? MainScrollChildProviderMultiAdapter?) {
            if (this == null) {
                return
            }

            // hPosition is the page shown before this selection, stored on the first child by the
            // previous call or copied in by providerChildListData.
            val hPosition = data[0].currentShowPosition
            var itemPosition = hPosition

            // item view type 52 indexes the data list modulo its size
            var currentVisiblePosition =
                if ((data[0]).itemViewType == AssemblyItemTypes.NEW_GAME_ZONE_HORIZONTAL_PICTURE_VIDEO) {
                    // With 3 children, hPosition 4 and childVisiblePos 5, the child to stop is
                    // index 1 and the child to start is index 2; for other types both positions
                    // are used as indexes unchanged.
                    var flag: Int = hPosition % data.size
                    itemPosition = flag
                    flag = childVisiblePos % data.size
                    flag
                } else {
                    childVisiblePos
                }

            // getOrNull gives null for an index past the end of the list, and then no play flag is
            // changed on that side.
            val item: AssemblyInfoBean? = data.getOrNull(itemPosition)
            val curTarget: AssemblyInfoBean? = data.getOrNull(currentVisiblePosition)
            item?.imageAssInfoBean?.isPlay = false
            // The payload refresh uses the raw hPosition as the adapter position, not the reduced
            // index.
            notifyItemChanged(hPosition, "local_refresh_video_play_state")
            // The new position is saved on the first child, so the next call knows which page to
            // stop.
            data[0].currentShowPosition = childVisiblePos
            setVisiblePosition(rvChild, childVisiblePos)
            // For this view type, a target without a video URL ends the call after the old child
            // is stopped, so nothing starts playing.
            if ((data[0]).itemViewType == AssemblyItemTypes.NEW_GAME_ZONE_HORIZONTAL_PICTURE_VIDEO) {
                if (TextUtils.isEmpty(
                        curTarget?.imageAssInfoBean?.videoUrl
                    )
                ) return
            }
            // Off Wi-Fi the new child is never marked to play, so the selection only stops the
            // previous one.
            if (NetworkHelper.isWifiNetWork()) {
                GCLog.i(TAG, "onPageSelected(), isPlay=true notifyItemChanged()")
                curTarget?.imageAssInfoBean?.isPlay = true
                // refresh the play state of the visible child after 50ms
                rvChild.postDelayed(
                    {
                        rvChild.adapter?.notifyItemChanged(
                            childVisiblePos, "local_refresh_video_play_state"
                        )
                    }, 50
                )
            }
        }
    }

    override fun providerChildRvSnapHelper(): SnapHelper {
        return BannerSnapHelper()
    }

}
