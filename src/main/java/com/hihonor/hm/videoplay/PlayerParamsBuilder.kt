/*
 * Collects playback settings through chained setters, each returning this same builder, and turns
 * them into a PlayerParams in build(). parseFromJson fills the same fields from a JSONObject,
 * using defaults for keys that are absent. build merges the single path with the path list,
 * rejects an empty result and clamps startIndex to fit the list. It writes the clamped index back
 * into the builder, so later builds see the adjusted value.
 */
package com.hihonor.hm.videoplay

import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import org.json.JSONObject

/**
 * VideoPlayer的参数构建者
 */
class PlayerParamsBuilder {
    private var paths: List<String>? = null
    private var recycle = false
    private var speed: PlayerSpeed = PlayerSpeed.NORMAL
    private var volume = -1f
    private var brightness = -1f
    private var startTime = 0
    private var startIndex = 0
    /**
     * Equals 0xFF000000, which is opaque black as an Android ARGB color int.
     */
    private var bgColor = -0x1000000 /* 背景颜色 */
    private var closeController /* 是否要关闭控制器 */ = false
    private var path: String? = null
    private var backIncrementMs: Long = -1
    private var forwardIncrementMs: Long = -1
    private var screenDirection = -1
    private var resizeMode = 0

    /**
     * 从JsonObject中解析参数
     *
     * @param jsonObject 解析前的json对象
     * @return player的构建者
     */
    private fun parseFromJson(jsonObject: JSONObject?): PlayerParamsBuilder {
        if (jsonObject == null) {
            return this
        }
        // A missing key gives an empty string here. build skips an empty path through its
        // TextUtils.isEmpty check.
        this.path = jsonObject.optString(KEY_PATH)
        // The split keeps spaces, so "a.mp4, b.mp4" becomes "a.mp4" and " b.mp4". An empty value
        // leaves the existing list untouched.
        val paths = jsonObject.optString(KEY_PATHS)
        if (paths.isNotEmpty()) {
            this.paths = ArrayList(paths.split(","))
        }
        this.recycle = jsonObject.optBoolean(KEY_IS_RECYCLE)
        // A missing key gives "", and valueOf("") throws, so speed keeps its earlier value. The
        // value must be a constant name such as "FAST", not a number such as "1.25".
        val speedStr = jsonObject.optString(KEY_SPEED)
        try {
            this.speed = PlayerSpeed.valueOf(speedStr)
        } catch (exception: IllegalArgumentException) {
            Log.e(TAG, speedStr + "Invalid speed internal value: ")
        }
        // A missing key gives -1, the same value as the field's default.
        this.volume = jsonObject.optDouble(KEY_VOLUME, -1.0).toFloat()
        this.brightness = jsonObject.optDouble(KEY_BRIGHTNESS, -1.0).toFloat()
        this.startTime = jsonObject.optInt(KEY_START_TIME)
        this.startIndex = jsonObject.optInt(KEY_START_INDEX)
        // A missing key gives an empty string, which parseColor also rejects. Catching Exception
        // covers that case as well as unknown color names, and in both cases bgColor keeps its
        // earlier value.
        val backgroundColor = jsonObject.optString(KEY_BG_COLOR)
        try {
            this.bgColor = Color.parseColor(backgroundColor)
        } catch (exception: Exception) {
            Log.e(TAG, backgroundColor + "Invalid bgColor value: ")
        }
        this.closeController = jsonObject.optBoolean(KEY_CLOSE_CONTROLLER)
        this.backIncrementMs = jsonObject.optLong(KEY_BACK_INCREMENT_MS, -1)
        this.forwardIncrementMs = jsonObject.optLong(KEY_FORWARD_INCREMENT_MS, -1)
        this.screenDirection = jsonObject.optInt(KEY_SCREEN_DIRECTION, -1)
        // A missing key falls back to RESIZE_MODE_FIT, which matches the field's default.
        this.resizeMode = jsonObject.optInt(KEY_RESIZE_MODE, RESIZE_MODE_FIT)
        return this
    }

    /**
     * 添加媒体数据源路径列表
     *
     * @param paths 路径列表
     * @return 当前build
     */
    fun addPaths(paths: List<String>): PlayerParamsBuilder {
        // Keeps a reference to the caller's list. Changes made to that list before build() are
        // picked up, but build() copies it, so changes made afterwards do not reach the params.
        this.paths = paths
        return this
    }

    /**
     * 设置后退快进的时间
     *
     * @param backIncrementMs 以毫秒为单位的时间
     * @return 当前build
     */
    fun backIncrementMs(backIncrementMs: Long): PlayerParamsBuilder {
        this.backIncrementMs = backIncrementMs
        return this
    }

    /**
     * 生成PlayerParams对象
     *
     * @return player的参数对象
     */
    internal fun build(): PlayerParams {
        // Builds a new list, so the PlayerParams never shares a list with the builder.
        val paths = ArrayList<String>()

        this.paths?.let {
            paths.addAll(it)
        }
        // The single path goes first unless the list already contains it. For example, with paths
        // [b, a], a path of "a" leaves [b, a], while a path of "c" gives [c, b, a]. Prepending
        // shifts every index by one, so startIndex then counts from the new first entry.
        this.path?.takeIf { path -> !TextUtils.isEmpty(path) && !paths.contains(path) }
            ?.let { path ->
                paths.add(0, path)
            }

        // Throws when neither a path nor a path list supplied an entry.
        if (paths.size == 0) {
            throw IllegalArgumentException("media path is empty")
        }

        // Clamps startIndex to the range 0..size-1. With 3 paths, -1 becomes 0 and 5 becomes 2.
        if (startIndex < 0) {
            startIndex = 0
        }

        if (startIndex >= paths.size) {
            startIndex = paths.size - 1
        }

        return PlayerParams(
            paths,
            recycle, speed, volume, brightness, startTime, startIndex, bgColor,
            closeController, backIncrementMs, forwardIncrementMs, screenDirection, resizeMode
        )
    }

    /**
     * 不显示播放器控制栏
     *
     * @return 当前build
     */
    fun closeController(): PlayerParamsBuilder {
        closeController = true
        return this
    }

    /**
     * 设置前进快进的时间
     *
     * @param forwardIncrementMs 以毫秒为单位的时间
     * @return 当前build
     */
    fun forwardIncrementMs(forwardIncrementMs: Long): PlayerParamsBuilder {
        this.forwardIncrementMs = forwardIncrementMs
        return this
    }

    /**
     * 设置多路数据源是否循环播放
     *
     * @param recycle 是否需要循环播放
     * @return 当前build
     */
    fun isRecycle(recycle: Boolean): PlayerParamsBuilder {
        this.recycle = recycle
        return this
    }

    /**
     * 设置画面缩放模式
     *
     * @param resizeMode 缩放模式
     * @return 当前build
     */
    fun resizeMode(resizeMode: Int): PlayerParamsBuilder {
        this.resizeMode = resizeMode
        return this
    }

    /**
     * 设置屏幕方向
     *
     * @param direction 方向
     * @return PlayerParamsBuilder
     */
    fun screenDirection(direction: Int): PlayerParamsBuilder {
        this.screenDirection = direction
        return this
    }

    /**
     * 设置播放器背景颜色
     *
     * @param bgColor 背景颜色值
     * @return 当前build
     */
    fun setBgColor(bgColor: Int): PlayerParamsBuilder {
        this.bgColor = bgColor
        return this
    }

    /**
     * 设置播放器亮度 取值范围[0，1]
     *
     * @param brightness 亮度
     * @return 当前build
     */
    fun setBrightNess(brightness: Float): PlayerParamsBuilder {
        // Only the upper bound is limited. Values below 0, such as the default -1, are stored
        // unchanged. setVolume behaves the same way.
        if (brightness > 1f) {
            this.brightness = 1f
        } else {
            this.brightness = brightness
        }
        return this
    }

    /**
     * 设置媒体数据源路径
     *
     * @param path 路径
     * @return 当前build
     */
    fun setPath(path: String): PlayerParamsBuilder {
        this.path = path
        return this
    }

    /**
     * 设置播放时的速率，默认为1
     *
     * @param speed 播放速度
     * @return 当前build
     */
    fun setSpeed(speed: PlayerSpeed): PlayerParamsBuilder {
        this.speed = speed
        return this
    }

    /**
     * 设置多路播放器从哪一个索引开始播放
     *
     * @param startIndex 起始播放的索引
     * @return 当前build
     */
    fun setStartIndex(startIndex: Int): PlayerParamsBuilder {
        this.startIndex = startIndex
        return this
    }

    /**
     * 设置从第几毫秒开始播放
     *
     * @param startTime 播放开始的时间
     * @return 当前build
     */
    fun setStartTime(startTime: Int): PlayerParamsBuilder {
        this.startTime = startTime
        return this
    }

    /**
     * 设置播放器音量，取值范围[0，1]
     *
     * @param volume 音量
     * @return 当前build
     */
    fun setVolume(volume: Float): PlayerParamsBuilder {
        if (volume > 1f) {
            this.volume = 1f
        } else {
            this.volume = volume
        }
        return this
    }

    companion object {
        /**
         * These are the JSON keys that parseFromJson reads.
         */
        private const val KEY_PATH = "path"
        private const val KEY_IS_RECYCLE = "isRecycle"
        private const val KEY_SPEED = "speed"
        private const val KEY_VOLUME = "volume"
        private const val KEY_BRIGHTNESS = "brightness"
        private const val KEY_START_TIME = "startTime"
        private const val KEY_START_INDEX = "startIndex"
        private const val KEY_BG_COLOR = "bgColor"
        private const val KEY_BACK_INCREMENT_MS = "backIncrementMs"
        private const val KEY_FORWARD_INCREMENT_MS = "forwardIncrementMs"
        private const val KEY_SCREEN_DIRECTION = "screenDirection"
        private const val KEY_CLOSE_CONTROLLER = "closeController"
        private const val KEY_PATHS = "paths"
        private const val KEY_RESIZE_MODE = "resizeMode"

        private const val TAG = "PlayerParamsBuilder"

        /**
         * Matches the default value of screenDirection.
         */
        const val DIRECTION_DEFAULT = -1

        /**
         * 屏幕[横]向。
         */
        const val DIRECTION_LANDSCAPE = 0

        /**
         * 屏幕[竖]向。
         */
        const val DIRECTION_VERTICAL = 1
        /**
         * Matches the default value of resizeMode.
         */
        const val RESIZE_MODE_FIT = 0
        const val RESIZE_MODE_FIXED_WIDTH = 1
        const val RESIZE_MODE_FIXED_HEIGHT = 2
        const val RESIZE_MODE_FILL = 3
    }
}
