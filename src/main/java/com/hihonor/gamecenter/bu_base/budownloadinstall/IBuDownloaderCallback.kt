/*
 * Defines the callbacks between the download-install layer and its list views. Implementers
 * refresh one item from a refresh bean in a suspend call and supply the event id string for item
 * downloads. A nested interface routes item and child-view clicks from an adapter and returns a
 * Boolean for each.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean

/**
 *@desc 下载安装SDK BU层回调接口
 */
interface IBuDownloaderCallback {
    /**
     * DownElementsBu进行刷新通用视图的行为
     */
    suspend fun refreshItem(refreshBean: AssemblyRefreshBean)

    /**
     * 免流量提示分流不同ID
     */
    fun itemDownloadEventId(): String

    /**
     * Separate from the outer interface, so a class can implement the click routing without the
     * refresh callbacks.
     */
    interface IAdapterItemClick {

        /**
         * 分发Item点击事件
         */
        fun dispatchItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ): Boolean

        /**
         * 分发Item子view点击事件
         */
        fun dispatchItemChildClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ): Boolean
    }
}
