package com.hihonor.gamecenter.base_ui.view.stretchviewpager

/**
 * 滚动监听
 */
public interface OnStretchListener {
    /**
     * 可拉伸页面向一侧滚动
     * @param direction 滚动方向
     * @param distance 滚动的距离
     */
    public fun onScrolled(
        direction: Int,
        distance: Int,
    )

    /**
     * 满足刷新条件
     * @param direction 滚动方向
     * @param distance 滚动的距离
     */
    public fun onRefresh(
        direction: Int,
        distance: Int,
    )

    /**
     * 释放
     * @param direction 滚动方向
     */
    public fun onRelease(direction: Int)
}
