/*
 * Contract for inflating layouts ahead of time and handing them out later, falling back to
 * immediate inflation when none is ready.
 */
package com.hihonor.appmarket.preload

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * A preInflate and an inflateNow call meet only if both pass the same hashCode and resource.
 */
interface IPreInflater {
    /**
     * 预加载
     */
    fun preInflate(hashCode: String, resource: Int, layoutName: String, parent: ViewGroup, context: Context)

    /**
     * 从预加载池中获取布局, 没有则立即渲染
     */
    fun inflateNow(inflater: LayoutInflater, hashCode: String, resource: Int, layoutName: String, root: ViewGroup?, attachToRoot: Boolean): View

    /**
     * 清空已经预加载的布局
     */
    fun clear()
}
