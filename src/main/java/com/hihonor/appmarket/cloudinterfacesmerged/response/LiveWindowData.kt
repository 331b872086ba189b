/*
 * Gson model for one floating live-window item: its link, image, display window, timing and close
 * behaviour, plus optional ad float configs. getCloseTimeId picks the key used to record when the
 * item was closed.
 */
package com.hihonor.appmarket.cloudinterfacesmerged.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LiveWindowData {
    // 非序列化字段，默认false
    var operationFilter: Boolean = false

    @SerializedName("requestSource")
    var requestSource: String? = null

    @Expose
    @SerializedName("link")
    var link: String = ""

    @Expose
    @SerializedName("imageUrl")
    var imageUrl: String = ""

    @Expose
    @SerializedName("source")
    var source: String = ""

    @Expose
    @SerializedName("traceId")
    var traceId: String = ""

    @Expose
    @SerializedName("id")
    var id: Long = 0L

    @Expose
    @SerializedName("startTime")
    var startTime: Long = 0L

    @Expose
    @SerializedName("endTime")
    var endTime: Long = 0L

    @Expose
    @SerializedName("linkType")
    var linkType: Int = 0

    @Expose
    @SerializedName("isCloseHide")
    var isCloseHide: Boolean = false

    @Expose
    @SerializedName("isPreload")
    var isPreload: Boolean = false

    @Expose
    @SerializedName("displayTime")
    var displayTime: Int = 0

    @Expose
    @SerializedName("intervalTime")
    var intervalTime: Int = 0

    @Expose
    @SerializedName("type")
    var type: String = ""

    @Expose
    @SerializedName("externalPackageName")
    var externalPackageName: String? = null

    @Expose
    @SerializedName("isClickHide")
    var isClickHide: Boolean = false

    @Expose
    @SerializedName("pageType")
    var pageType: String = ""

     // 1：未拆分的系统内其他页面H5; 2: 首页推荐; 3: 应用市场全局指定URL
    @Expose
    @SerializedName("configSceneSource")
    var configSceneSource: Int = 0

    @Expose
    @SerializedName("popPageType")
    var popPageType: String = ""  //<JS弹窗标识 0：所有页面，1：游戏，2：活动，3：排行，4：APK应用市场H5>

    /**
     * The Kotlin name differs from the JSON key; the list stays null when the key is absent.
     */
    @Expose
    @SerializedName("adPopFloatConfigVOList")
    var adConfigs: MutableList<AdPopFloatConfigBto>? = null

    /**
     * "questionnaire" items are keyed by their link; "operation" and every other type use the id
     * as text, so id 42 gives "42". An absent link gives an empty key.
     */
    fun getCloseTimeId(): String {
        return when (type) {
            "operation" -> {
                id.toString()
            }

            "questionnaire" -> {
                link
            }

            else -> {
                id.toString()
            }
        }
    }
}
