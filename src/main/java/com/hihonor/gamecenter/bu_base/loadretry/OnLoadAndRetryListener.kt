package com.hihonor.gamecenter.bu_base.loadretry

import android.view.View

/**
 * 自定义加载-空显示-重试-控件监听器
 */
interface OnLoadAndRetryListener {
    /**
     * 自定义显示加载
     *
     * @return id
     */
    fun customLoadingLayoutId(): Int

    /**
     * 自定义加载View
     */
    fun customLoadingView(): View?

    /**
     * 加载view创建后回调
     */
    fun onLoadingViewCreated(loadingView: View)

    /**
     * 空视图
     *
     * @return id
     */
    fun customEmptyLayoutId(): Int

    /**
     * 自定义空View
     */
    fun customEmptyView(): View?

    /**
     * 空view创建后回调
     */
    fun onEmptyViewCreated(emptyView: View)

    /**
     * 自定义显示错误
     *
     * @return id
     */
    fun customRetryLayoutId(): Int

    /**
     * 自定义错误View
     */
    fun customRetryView(): View?

    /**
     * 错误view创建后回调
     */
    fun onRetryViewCreated(retryView: View)
}
