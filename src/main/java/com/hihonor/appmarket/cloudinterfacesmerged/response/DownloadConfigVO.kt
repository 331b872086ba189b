/*
 * Holds the download scheduling switch. 1 turns on server-side scheduling, and 0, the default,
 * turns it off.
 */
package com.hihonor.appmarket.cloudinterfacesmerged.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DownloadConfigVO {

    @SerializedName("downloadScheduleFlag")
    @Expose
    var downloadScheduleFlag: Int = 0 // 下载调度开关，默认0 ，1为开启， 0为关闭，开启即使用下载调度，不立即下载，由后台调度是否下载，具体调度策略由后台配置
}
