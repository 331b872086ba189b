/*
 * Binds the "mine" voucher game list row (view type 9003). It sets the title, builds a
 * VoucherDetailAdapter over the item's non-null apps and shows it in a nested vertical
 * RecyclerView. Taps on a child's download button or content area are relayed by handleChildClick
 * to hidden views of the outer row: the child position goes into the view's tag, then performClick
 * hands over to the outer click handling. updateMineItemInstallStatus refreshes one child through
 * the most recently created child adapter.
 */
package com.hihonor.gamecenter.bu_mine.voucher.provider

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.voucher.detail.VoucherDetailAdapter
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class VoucherDetailListMineProvider : BuBaseItemProvider<AssemblyInfoBean>() {

    /**
     * Holds only the adapter from the latest convert call; when several rows of this type are
     * bound, updates reach only the last one.
     */
    private var childAdapter: VoucherDetailAdapter? = null

    override val itemViewType: Int get() = 9003

    override val layoutId: Int get() = R.layout.item_voucher_detail_list_mine

    override fun isNeedPressing() = true

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        viewHolder.getView<HwTextView>(R.id.title_tips).text = item.assName
        val mRecyclerView =
            viewHolder.getView<HwRecyclerView>(R.id.recycler_view_child)

        val appInfoList: MutableList<AppInfoBean> = mutableListOf()
        // Null entries in appList are dropped, so child positions index this filtered list, not
        // appList.
        item.appList.forEach { it?.let { appInfoList.add(it) } }
        // A new adapter and layout manager are created on every bind, so a recycled row starts
        // from fresh child state.
        childAdapter = VoucherDetailAdapter(appInfoList)
        mRecyclerView.layoutManager = LinearLayoutManager(AppContext.appContext)
        mRecyclerView.adapter = childAdapter
        childAdapter?.run {
            setOnItemChildClickListener { clickedAdapter, view, position ->
                handleChildClick(viewHolder, clickedAdapter, view, position)
            }
        }
    }

    fun updateMineItemInstallStatus(position: Int) {
        // Payload 1 asks for a partial rebind of that child; before the first bind the call does
        // nothing.
        childAdapter?.notifyItemChanged(position, 1)
    }

    companion object {
        @JvmStatic
        fun handleChildClick(
            holder: BaseViewHolder,
            adapter: BaseQuickAdapter<*, *>,
            view: View?,
            _position: Int
        ) {
            // A null view, or any other id, matches neither branch and is ignored.
            when (view?.id) {
                R.id.btn_download -> {
                    val bt_download = holder.getView<View>(R.id.voucher_btn_download)
                    bt_download.tag = _position
                    // the outer click handler reads the child position from the tag
                    bt_download.performClick()
                }
                R.id.layout_provider_content -> {
                    val layoutCL = holder.getView<View>(R.id.voucher_content_layout)
                    // Content taps use the same tag-then-click relay as the download button, aimed
                    // at the outer content layout.
                    layoutCL.tag = _position
                    layoutCL.performClick()
                }
            }
        }
    }
}
