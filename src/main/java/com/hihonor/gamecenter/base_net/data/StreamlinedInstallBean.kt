package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 一键安装实体类
 */
data class StreamlinedInstallBean(
    /**
     * 精简安装类型
     */
    @SerializedName(value = "streamlinedType")
    @Expose
    var streamlinedType: Int? = 0,
    /**
     * 一键安装按钮文案
     */
    @SerializedName(value = "buttonText")
    @Expose
    var buttonText: String? = null,
    /**
     * 一键安装底部文案
     */
    @SerializedName(value = "descriptionText")
    @Expose
    var descriptionText: String? = null,
    /**
     * 需要下载比例
     */
    @SerializedName(value = "ratio")
    @Expose
    var ratio: Int? = null,
       /**
     * 占比数据大小 如100M
     */
    var ratioFileSize: String? = null
) : Serializable
