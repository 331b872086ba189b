/*
 * Shows a flash-sale schedule list as a scrolling banner inside one list item, with indicator
 * dots, and reports an exposure for each banner page shown. onViewHolderCreated gives each holder
 * its own MallBannerItemAdapter and wires the page and click listeners, and convert later feeds it
 * data. Attached banners are kept in bannerViewList so that the host's onPause, onResume,
 * onConfigurationChanged and onDestroy calls reach each one. While mIsPageVisible is false, page
 * changes are not reported but stored in mMallBannerAssemblyInfoWaitingExposureMap, and onResume
 * reports and clears them.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider

import android.content.res.Configuration
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ScheduleBean
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.view.banner.BaseBannerAdapter
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.MallBannerItemAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_base.assembly.MallAssemblyHelper
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class MallBannerItemProvider : BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {
/**
 * Holds only banners that are attached to the window: added in onViewAttachedToWindow, removed on
 * detach, and emptied by onDestroy.
 */
private val bannerViewList = mutableListOf<RecyclerView>()

/**
 * Maps an outer adapter position to the last banner page seen while the page was hidden. A later
 * page for the same position overwrites the earlier one, so at most one exposure per item is
 * replayed.
 */
var mMallBannerAssemblyInfoWaitingExposureMap: HashMap<Int, Int> = HashMap()

override val itemViewType: Int
    get() = 81

override val layoutId: Int
    get() = R.layout.item_provider_banner

/**
 * The cast assumes onViewHolderCreated has already put a MallBannerItemAdapter on this
 * RecyclerView. A null schedule list gives zero dots, so the dot count always follows the data
 * size.
 */
override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
    super.convert(viewHolder, item)
    val bannerView = viewHolder.getView<RecyclerView>(R.id.recycler_view_banner)
    val bannerAdapter = bannerView.adapter as MallBannerItemAdapter
    val llPoint = viewHolder.getView<LinearLayout>(R.id.view_banner_point)
    bannerAdapter.initPoint(item.flashSaleScheduleList?.size ?: 0, llPoint)
    bannerAdapter.setData(item.flashSaleScheduleList)
    // 重置轮播位置到正中心
    bannerView.post { bannerAdapter.toCenterPage() }
}

/**
 * Only the first payload is checked. "refresh_mall_reservation" redraws the banner items in place,
 * without setting new data or moving back to the centre page as the full convert does. Any other
 * payload does nothing here.
 */
override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean, payloads: List<Any>) {
    super.convert(viewHolder, item, payloads)
    if (payloads.isEmpty()) return
    when (payloads[0]) {
        "refresh_mall_reservation" -> {
            val bannerView = viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view_banner) ?: return
            val bannerAdapter = bannerView.adapter ?: return
            if (bannerAdapter is MallBannerItemAdapter) {
                bannerAdapter.notifyDataSetChanged()
            }
        }
    }
}

/**
 * Registering here and removing on detach lets the lifecycle loops below pause and resume only
 * banners that are on screen.
 */
override fun onViewAttachedToWindow(viewHolder: BaseViewHolder) {
    super.onViewAttachedToWindow(viewHolder)
    val bannerView = viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view_banner) ?: return
    val bannerAdapter = bannerView.adapter ?: return
    if (bannerAdapter is MallBannerItemAdapter) {
        bannerViewList.add(bannerView)
        bannerAdapter.onResume()
    }
}

override fun onViewDetachedFromWindow(viewHolder: BaseViewHolder) {
    super.onViewDetachedFromWindow(viewHolder)
    val bannerView = viewHolder.getViewOrNull<RecyclerView>(R.id.recycler_view_banner) ?: return
    val bannerAdapter = bannerView.adapter ?: return
    if (bannerAdapter is MallBannerItemAdapter) {
        bannerViewList.remove(bannerView)
        bannerAdapter.onPause()
    }
}


/**
 * Runs once per holder. The listeners keep this viewHolder and read adapterPosition when they
 * fire, so they follow the holder as it is rebound to other items.
 */
override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
    super.onViewHolderCreated(viewHolder, viewType)
    viewHolder.getViewOrNull<TextView>(R.id.tv_title)?.apply {
        text = resources.getString(R.string.flash_sale_shop)
        visibility = View.VISIBLE
    }
    viewHolder.getView<LinearLayout>(R.id.view_banner_point).apply {

        // The dot bar is set to the 24dp dimension only when its parent is a ConstraintLayout; in
        // any other layout it keeps its own height.
        val layoutParams = viewHolder.getView<LinearLayout>(R.id.view_banner_point).layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.height = AppContext.appContext.resources.getDimensionPixelSize(R.dimen.compat_width_height_24dp)
            viewHolder.getView<LinearLayout>(R.id.view_banner_point).layoutParams = layoutParams
        }
    }
    val bannerView = viewHolder.getView<RecyclerView>(R.id.recycler_view_banner)
    val bannerAdapter = MallBannerItemAdapter()
    bannerAdapter.bindingRecyclerView(bannerView)
    bannerAdapter.setOnPageChangeListener(object : BaseBannerAdapter.OnPageChangeListener {
        override fun onPage(sum: Int, page: Int) {
            // While hidden, the page is stored for onResume and the dots are not moved either.
            if (!mIsPageVisible) {
                GCLog.i(TAG, "onPage mIsPageVisible= false,return")
                mMallBannerAssemblyInfoWaitingExposureMap[viewHolder.adapterPosition] = page
                return
            }
            val llPoint = viewHolder.getView<LinearLayout>(R.id.view_banner_point)
            bannerAdapter.switchToPoint(page, llPoint)
            val bannerLayoutManger = bannerView.layoutManager as LinearLayoutManager
            val findFirstVisibleItemPosition = bannerLayoutManger.findFirstVisibleItemPosition()
            //刚创建的时候这里是-1，曝光时不能传-1进去
            if (findFirstVisibleItemPosition == -1) {
                GCLog.d("view is create bet  findFirstVisibleItemPosition = - 1 do not report")
                return
            }
            // An exposure is reported only when the class name of the activity holding this view
            // equals that of the current activity. If there is no current activity, the empty name
            // matches nothing, so nothing is reported.
            val curActivity = ActivityManagerHelper.getCurrentActivity()
            val curClassName = curActivity?.javaClass?.name ?: ""
            val contextActivity = ContextUtils.scanForActivity(context)
            val contextName = contextActivity?.javaClass?.name
            if (contextName.equals(curClassName, false)) {
                adapter?.data?.let {
                    if (viewHolder.adapterPosition != -1) {
                        MallAssemblyHelper.mallAssExposure(it, viewHolder.adapterPosition, page)
                    }
                }
            }
        }

        // Reports the first visible page. Unlike onPage it skips the first-visible-item and
        // current-activity checks and goes straight to exposure.
        override fun firstViewisVisable(page: Int) {
            if (!mIsPageVisible) {
                mMallBannerAssemblyInfoWaitingExposureMap[viewHolder.adapterPosition] = page
                return
            }
            adapter?.data?.let { MallAssemblyHelper.mallAssExposure(it, viewHolder.adapterPosition, page) }
        }
    })
    bannerAdapter.setOnItemClickListener(object : BaseBannerAdapter.OnItemClickListener<ScheduleBean> {
        override fun onItemClick(item: ScheduleBean?, pos: Int) {
            // Clicks on a finished schedule are ignored and do not change the report positions.
            if (item?.isFinish == true) {
                return
            }
            // The click is passed on by putting pos in the tag of view_point_item and clicking
            // that view, so its listener can read the banner position from the tag.
            ReportArgsHelper.item_pos = pos
            XReportParams.AssParams.item_pos = pos
            viewHolder.getView<View>(R.id.view_point_item).apply {
                tag = pos
                performClick()
            }
        }
    })
    // Reservation clicks are passed on the same way, through the tag of
    // view_point_mall_reservation.
    bannerAdapter.clickListener { pos, view ->
        (viewHolder.getView<View>(R.id.view_point_mall_reservation)).apply {
            tag = pos
            performClick()
        }
    }
}


/**
 * Redraws every attached banner so its items bind again under the new configuration.
 */
fun onConfigurationChanged(newConfig: Configuration) {
    bannerViewList.forEach {
        it.adapter?.notifyDataSetChanged()
    }
}

/**
 * Pauses first so each adapter is stopped before the list drops its reference.
 */
fun onDestroy() {
    onPause()
    bannerViewList.clear()
}

fun onPause() {
    bannerViewList.forEach {
        val listAdapter = it.adapter ?: return
        if (listAdapter is MallBannerItemAdapter) {
            listAdapter.onPause()
        }
    }
}

fun onResume() {
    bannerViewList.forEach {
        val listAdapter = it.adapter ?: return
        if (listAdapter is MallBannerItemAdapter) {
            listAdapter.onResume()
            // The map is reported and cleared within the first banner that has a
            // MallBannerItemAdapter, so each stored entry is reported once. For example, an entry
            // {3 -> 2} reports page 2 of the item at position 3, and later banners then find the
            // map empty.
            if (!mMallBannerAssemblyInfoWaitingExposureMap.isEmpty()) {
                mMallBannerAssemblyInfoWaitingExposureMap.entries.forEach { entry ->
                    val position = entry.key
                    val innerPosition = entry.value

                    adapter?.data?.let { MallAssemblyHelper.mallAssExposure(it, position, innerPosition) }
                }
                mMallBannerAssemblyInfoWaitingExposureMap.clear()
            }
        }
    }
}

companion object {
    const val TAG = "MallBannerItemProvider"
}


override fun isNeedPressing(): Boolean = true
}
