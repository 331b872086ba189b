/*
 * Binds the voucher game list row (view type 9002) the same way as the mine variant. It also ties
 * the child adapter to the lifecycle of the outer VoucherDetailProviderMultiAdapter when there is
 * one. Paging appends apps to the latest child adapter through loadMoreAppInfoList. Install or
 * reserve changes refresh single children with payloads 1 and 2. Taps on a child's download button
 * or content area are relayed to hidden outer views with the child position in their tag.
 */
package com.hihonor.gamecenter.bu_mine.voucher.provider

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedOnTouchListener
import com.hihonor.gamecenter.bu_base.adapter.base.BaseMainPageAssemblyItemProvider
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.voucher.detail.VoucherDetailAdapter
import com.hihonor.gamecenter.bu_mine.voucher.detail.VoucherDetailProviderMultiAdapter
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class VoucherDetailListProvider : BaseMainPageAssemblyItemProvider<AssemblyInfoBean>() {

    /**
     * Only the adapter from the latest bind is kept. loadMoreAppInfoList and the update methods
     * act on it alone and do nothing before the first bind.
     */
    private var childAdapter: VoucherDetailAdapter? = null

    override fun isNeedPressing() = true

    override val itemViewType: Int get() = 9002

    override val layoutId: Int get() = R.layout.item_voucher_detail_list

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        viewHolder.getView<HwTextView>(R.id.title_tips).text = item.assName
        val mRecyclerView =
            viewHolder.getView<HwRecyclerView>(R.id.recycler_view_child)
        val appInfoList: MutableList<AppInfoBean> = mutableListOf()
        item.appList.forEach { it?.let { appInfoList.add(it) } }

        childAdapter = VoucherDetailAdapter(appInfoList)
        ((getAdapter() as? VoucherDetailProviderMultiAdapter)?.getLifecycle())?.let { lifecycle ->
            childAdapter?.bindLifecycle(lifecycle)
        }
        mRecyclerView.layoutManager = LinearLayoutManager(AppContext.appContext)
        mRecyclerView.adapter = childAdapter
        childAdapter?.setOnItemChildClickListener { clickedAdapter, view, position ->
            handleChildClick(viewHolder, clickedAdapter, view, position)
        }
    }

    /**
     * 加载更多应用列表数据
     */
    fun loadMoreAppInfoList(appInfoList: MutableList<AppInfoBean>) {
        // When the child list already has entries, its last row is refreshed with payload -1
        // before new data is appended. With an empty list this step is skipped, so the position is
        // never -1. Example: with 10 apps shown, position 9 gets payload -1, then the new apps
        // land at 10 and up.
        if (childAdapter?.data?.isEmpty() == false) {
            childAdapter?.apply {
                notifyItemChanged((data?.size ?: 0) - 1, -1)
            }
        }
        // addData appends to the existing child data rather than replacing it.
        childAdapter?.addData(appInfoList)
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // getViewOrNull lets layouts without btn_search skip the touch listener instead of
        // failing.
        viewHolder.getViewOrNull<HwTextView>(R.id.btn_search)?.setOnTouchListener(
            AssemblyPressedOnTouchListener()
        )
    }

    fun updateItemInstallStatus(position: Int) {
        childAdapter?.notifyItemChanged(position, 1)
    }

    fun updateItemReserveStatus(position: Int) {
        // Reserve changes use payload 2 and install changes use payload 1, so the child adapter
        // can tell the two refreshes apart.
        childAdapter?.notifyItemChanged(position, 2)
    }
    companion object {
        @JvmStatic
        fun handleChildClick(
            holder: BaseViewHolder,
            adapter: BaseQuickAdapter<*, *>,
            view: View?,
            _position: Int
        ) {
            // A null view, or any id other than the two below, falls through without action.
            when (view?.id) {
                R.id.btn_download -> {
                    val bt_download = holder.getView<View>(R.id.voucher_btn_download)
                    bt_download.tag = _position
                    // the outer click handler reads the child position from the tag
                    bt_download.performClick()
                }

                R.id.layout_provider_content -> {
                    // The content layout gets the same tag-then-click relay as the download
                    // button.
                    val layoutCL = holder.getView<View>(R.id.voucher_content_layout)
                    layoutCL.tag = _position
                    layoutCL.performClick()
                }
            }
        }
    }
}
