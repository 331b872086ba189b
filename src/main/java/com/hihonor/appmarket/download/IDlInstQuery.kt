package com.hihonor.appmarket.download

import android.content.Context
import com.hihonor.appmarket.download.bean.DownloadEventInfo

/**
 * 下载类接口
 */
interface IDlInstQuery {

    /**
     * 初始化
     */
    fun init()

    /**
     * @return 返回正在下载的个数
     */
    fun getDownloadingNum(): Int

    /**
     * @return 获取全部数据
     */
    fun getAllEventInfo(): List<DownloadEventInfo>?

    /**
     * @return 获取某个app的下载事件
     * @param app 包名
     */
    fun getEventInfo(app: String): DownloadEventInfo?

    /**
     * @return 获取某个app的某个版本的下载事件
     * @param app 包名
     * @param version 版本号
     */
    fun getEventInfo(app: String, version: Int): DownloadEventInfo?

    /**
     * 正在下载或者等待下载的数量
     */
    fun getDownloadingOrPendNum(): Int

    /**
     * Check if there is a downloading task under [context]
     */
    fun isDownloadingTask(context: Context): Boolean

    /**
     * 恢复下载
     * @return 返回恢复下载的 event info List
     */
    fun getResumeDlList(): List<DownloadEventInfo>
}
