/*
 * Models one launch-screen material parsed by Gson, extending ImageAssInfoBto with ad, timing,
 * animation and display settings. Fields marked @Transient hold decoded images and a blur flag;
 * they are set at runtime and skipped by Gson. dataType is not stored: each read recomputes it
 * through the initDataType extension.
 */
package com.hihonor.appmarket.network.response

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.appmarket.ext.initDataType
import com.hihonor.appmarket.network.base.AdReqInfo
import com.hihonor.appmarket.network.data.ImageAssInfoBto

@Keep
class SplashBase : ImageAssInfoBto() {

    /**
     * 广告标识
     */
    @Expose
    @SerializedName("isAd")
    var isAd: Int = 0

    /**
     * 素材ID
     */
    @Expose
    @SerializedName("id")
    var id: String = ""

    /**
     * 指定显示媒体展示时间
     */
    @Expose
    @SerializedName("displayTime")
    var displayTime: Int = 0

    /**
     * 服务器控制图片是否需要动效
     */
    @Expose
    @SerializedName("launchAnimationType")
    var launchAnimationType: Int = 0

    /**
     * 服务器控制图片的全面屏展示方式
     */
    @Expose
    @SerializedName("canvasFlag")
    var canvasFlag: Int = 0

    /**
     * 内部指定跳转页面携带参数
     */
    @Expose
    @SerializedName("externalPackageName")
    var externalPackageName: String? = null

    /**
     * 广告ID，使用Long类型
     */
    @Expose
    @SerializedName("launchId")
    var launchId: Long = 0

    /**
     * 广告相关字段
     */
    @Expose
    var adReqInfo: AdReqInfo? = null

    @Expose
    @SerializedName("animationDocumentType")
    var animationDocumentType: Int = 0

    @Expose
    @SerializedName("animationDocument")
    var animationDocument: String = ""

    //数据类型由扩展方法计算
    @Expose
    var dataType: Int = 0
        get() {
            // The getter never reads the backing field, so any value written by Gson or by code is
            // ignored and every read recomputes it.
            return initDataType()
        }

    /**
     * Transient, so Gson neither fills nor serializes these images; they start null on every
     * parsed instance.
     */
    @Transient
    var imageDrawable: Drawable? = null//图片相关配置

    @Transient
    var bgImageDrawable: Bitmap? = null//全面屏背景图

    /**
     * This starts false on every parsed instance, since Gson skips transient fields.
     */
    @Transient
    var bgNeedBlur = false

    /**
     * 展示类型
     */
    @Expose
    var showType: String? = null

    /**
     * 命中该素材的 pushId
     */
    @Expose
    @SerializedName("realPushId")
    var realPushId: String? = null
}
