/*
 * Holds display state for one app entry that the client works out itself: rich-media, button
 * animation and colour, light sweep, highlight, non-standard and seconds-on flags, counters and
 * error codes, plus corner text and an icon animation address. Every field carries @Expose with
 * serialize and deserialize off, so a Gson instance that only honours exposed fields neither reads
 * nor writes any of them. The @Transient ones are also left out of Java serialization, while the
 * rest travel with the Serializable bean.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.hihonor.appmarket.network.constant.AppFilterType
import java.io.Serializable

@Keep
class AppDisplayBean : Serializable {

    @Expose(serialize = false, deserialize = false)
    var isRichMedia: Boolean = false

    @Expose(serialize = false, deserialize = false)
    var isPosBtnAnimation: Boolean = false

    @Expose(serialize = false, deserialize = false)
    var isPosDiffColor: Boolean = false

    /**
     * 标题点亮标识
     */
    @Expose(serialize = false, deserialize = false)
    var isHighLight: Boolean = false

    /**
     * 是否是非标资源位
     */
    @Expose(serialize = false, deserialize = false)
    var isNoneStandard: Boolean = false

    /**
     * 非标背景图主题包相对应的信息
     */
    @Expose(serialize = false, deserialize = false)
    var noneStandardTheme: NoneStandardTheme? = null

    @Expose(serialize = false, deserialize = false)
    var isRichMediaTitle: Boolean = false

    /**
     * 上报宣传词名称
     */
    @Expose(serialize = false, deserialize = false)
    var marketingSlangName: String? = null

    @Expose(serialize = false, deserialize = false)
    var supportSweep = false

    /**
     * 非标与样式不符错误原因
     */
    @Expose(serialize = false, deserialize = false)
    var noneStandardErrCode: Int = -1

    /**
     * Starts at -1 rather than 0, as do lightSweepNum and the error codes here, so a count or code
     * never assigned stays apart from a real zero.
     */
    @Expose(serialize = false, deserialize = false)
    var btnAnimationNum: Int = -1

    @Expose(serialize = false, deserialize = false)
    var lightSweepNum: Int = -1

    /**
     * 秒开与样式不符错误原因
     */
    @Expose(serialize = false, deserialize = false)
    var secondsOnErrCode: Int = -1

    @Expose(serialize = false, deserialize = false)
    var sweepErrCode: Int = -1

    /**
     * RICH_MEDIA_ERROR_* 之一
     */
    @Expose(serialize = false, deserialize = false)
    var richMediaError = 0

    @Expose(serialize = false, deserialize = false)
    @Transient
    var buttonAnimationError: Int = 0

    @Expose(serialize = false, deserialize = false)
    @Transient
    var buttonColorError: Int = 0

    /**
     * Nullable, so it has three states: null until something assigns it, then true or false.
     */
    @Expose(serialize = false, deserialize = false)
    @Transient
    var isSecondsOn: Boolean? = null

    /**
     * 详情页沉浸式标识
     */
    @Expose(serialize = false, deserialize = false)
    @Transient
    var isDetailImmersive: Boolean? = null

    /**
     * 是否为基础模式或儿童模式
     */
    @Expose(serialize = false, deserialize = false)
    var isBasicOrKidMode: Boolean? = null

    @Expose(serialize = false, deserialize = false)
    @Transient
    var filterType: AppFilterType = AppFilterType.NORMAL

    @Expose(serialize = false, deserialize = false)
    @Transient
    var cornerDocument: String? = null

    @Expose(serialize = false, deserialize = false)
    @Transient
    var iconAnimationUrl: String? = null

    @Expose(serialize = false, deserialize = false)
    var impRichMediaStyle: String? = null

    /**
     * RICH_MEDIA_SOURCE_* 之一
     */
    @Expose(serialize = false, deserialize = false)
    var richMediaSource: Int? = null

    /**
     * RICH_MEDIA_ERROR_DEFAULT equals the initial richMediaError of 0. The INSTALL_BUTTON_ERROR_*
     * values 1 to 3 reuse numbers from the rich-media range, so a code only means something next
     * to the field it was read from.
     */
    companion object {
        const val RICH_MEDIA_ERROR_DEFAULT = 0
        const val RICH_MEDIA_ERROR_NO_IMAGE = 1
        const val RICH_MEDIA_ERROR_BANNER_SCREEN = 2
        const val RICH_MEDIA_ERROR_MAX_SHOW_NUM = 3
        const val RICH_MEDIA_ERROR_MIN_SPACE = 4
        const val RICH_MEDIA_ERROR_OTHER_IMAGE = 5
        const val RICH_MEDIA_ERROR_MULTI_SCENE_NOT_FIRST = 6
        const val RICH_MEDIA_ERROR_NONE_STANDARD = 7
        const val RICH_MEDIA_ERROR_INVALID = 8
        const val RICH_MEDIA_ERROR_PROBLEMLABEL = 9
        const val INSTALL_BUTTON_ERROR_FREQUENCY = 1
        const val INSTALL_BUTTON_ERROR_NONE_STANDARD = 2
        const val INSTALL_BUTTON_ERROR_SPECIAL_COLOR = 3

        /**
         * richMediaSource starts as null, which matches none of these four values.
         */
        const val RICH_MEDIA_SOURCE_RESOURCE = 1
        const val RICH_MEDIA_SOURCE_AD = 2
        const val RICH_MEDIA_SOURCE_MIX = 3
        const val RICH_MEDIA_SOURCE_DEFAULT = 4
    }
}
