package com.hihonor.gamecenter.com_utils.preload

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * 预加载器
 */
interface IPreInflater {

    /**
     * 清空所有缓存的view
     */
    fun clear()

    /**
     * 获取预加载的view
     */
    fun getPreInflateView(resourceId: Int, layoutName: String): View?

    /**
     * 立即加载布局
     *
     * 如果已经预加载了，将直接使用，否则立即加载
     */
    fun inflateNow(
        inflater: LayoutInflater,
        resourceId: Int,
        layoutName: String,
        root: ViewGroup?,
        attachToRoot: Boolean
    ): View

    /**
     * 预加载
     */
    fun preInflate(resourceId: Int, layoutName: String, parent: ViewGroup, context: Context)
}
