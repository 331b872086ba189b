/*
 * Holds ad extension data that Gson reads from JSON, with the class kept by @Keep. Numeric fields
 * start at -1 and errorCode starts at "-1", while pageId, isCache and isPreload start empty.
 */
package com.hihonor.gamecenter.base_net.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

//获取广告扩展信息
@Keep
class AdExpandInfo: Serializable {
    //安装类型
    @SerializedName("installType")
    var installType: String? = null

    //相对宽
    @SerializedName("width")
    var width: Long = -1

    //相对高
    @SerializedName("height")
    var height: Long = -1

    //点击DownX坐标
    @SerializedName("downX")
    var downX: Long = -1

    //点击DownY坐标
    @SerializedName("downY")
    var downY: Long = -1

    //点击UpX坐标
    @SerializedName("upX")
    var upX: Long = -1

    //点击UpY坐标
    @SerializedName("upY")
    var upY: Long = -1

    //点击时间
    @SerializedName("clickTime")
    var clickTime: Long = -1

    //起始曝光时间
    @SerializedName("showTime")
    var showTime: Long = -1
        set(value) {
            // showTime is written once: after it leaves -1, later assignments are ignored, so
            // setting 1000 then 2000 keeps 1000, though Gson writes the field directly and skips
            // this check.
            if (field != -1L) {
                return
            }
            field = value
        }

    //加载失败错误码,-1为默认值
    @SerializedName("errorCode")
    var errorCode: String = "-1"

    //广告pageId
    @SerializedName("pageId")
    var pageId: String? = ""

    //获取广告是否为缓存
    @SerializedName("isCache")
    var isCache: String? = ""

    //获取广告是否为预加载返回
    @SerializedName("isPreload")
    var isPreload: String? = ""
}
