package com.hihonor.gamecenter.bu_base.mvvm.comlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

/**
 * 定义基本列表页面和行为以及布局
 */
interface ComListPageCallback<T, A : BaseQuickAdapter<T, BaseViewHolder>> {
    /**
     * 适配器
     * @return A
     */
    fun getAdapter(): A

    /**
     * 列表RecyclerView
     * @return HwRecyclerView?
     */
    fun getRecyclerView(): HwRecyclerView?

    /**
     * 下拉刷新
     * @return HwSwipeRefreshLayout?
     */
    fun getSwipeRefreshLayout(): HwSwipeRefreshLayout? {
        // Defaults to null, so implementers without a pull-to-refresh layout need not override
        // this.
        return null
    }

    /**
     * 布局管理器
     * @return RecyclerView.LayoutManager
     */
    fun getLayoutManager(): RecyclerView.LayoutManager {
        // The default builds a new vertical, non-reversed manager on each call. It uses the
        // application context, not an activity context.
        return WrapLinearLayoutManager(AppContext.appContext, RecyclerView.VERTICAL, false)
    }

    /**
     * 是否允许下拉刷新
     * @return Boolean
     */
    fun isEnabledSwipeRefresh(): Boolean {
        return true
    }

    /**
     * 是否允许DisplaySideMode兼容
     * @return Boolean
     */
    fun isEnableRegionCompat(): Boolean {
        // Defaults to true. Override to opt out of DisplaySideMode compatibility.
        return true
    }

    /**
     * 数据刷新，如果列表没有数据请求初始化数据
     */
    fun onRefresh() {}

    /**
     * 上拉加载更多
     */
    fun onLoadMore() {}

    /**
     * 列表项点击事件
     * @param data T
     * @param position Int
     */
    fun onItemClick(data: T, position: Int) {}

    /**
     * 列表项中子view点击事件
     * @param data T
     * @param view View
     * @param position Int
     */
    fun onItemChildClick(data: T, view: View, position: Int) {}
}
