/*
 * Builds logger configuration objects from org.json input: console and disk strategies, a priority
 * filter, a tag filter and remote-submission settings. Each public method reads optional keys with
 * the opt* accessors and passes only the values that are present to a builder or constructor, so
 * an absent key causes no setter call. Both strategy methods share the private getLogFormatter. It
 * relies on getNullableJsonString to treat missing or empty strings as absent, and on
 * getLogLevelFromString to turn level keys into android.util.Log priorities. The object keeps no
 * state, so its methods can be called in any order.
 */
package com.hihonor.hm.logger.core.config

import android.util.Log
import com.hihonor.hm.logger.core.print.filter.LogPriorityFilter
import com.hihonor.hm.logger.core.print.filter.LogTagFilter
import com.hihonor.hm.logger.core.strategy.console.ConsoleStrategy
import com.hihonor.hm.logger.core.strategy.disk.DiskStrategy
import com.hihonor.hm.logger.core.strategy.disk.cleaner.SpaceFileCleaner
import com.hihonor.hm.logger.core.strategy.disk.cleaner.TimeFileCleaner
import com.hihonor.hm.logger.core.strategy.disk.creator.DaysFileCreator
import com.hihonor.hm.logger.core.strategy.disk.creator.EachLaunchCreator
import com.hihonor.hm.logger.core.strategy.disk.creator.FixSizeFileCreator
import com.hihonor.hm.logger.core.strategy.format.LogFormatter
import com.hihonor.hm.logger.core.strategy.format.LogFormatterConfig
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * @Des: 静态配置辅助类
 */
object LogStaticConfigHelper {

    /**
     * remote info
     */
    private const val STATIC_CONFIG_KEY_REMOTE_APP_ID = "remoteAppId"
    private const val STATIC_CONFIG_KEY_REMOTE_VERSION_NAME = "remoteVersionName"
    private const val STATIC_CONFIG_KEY_REMOTE_SECRET = "remoteSecret"

    /**
     * 日志打印策略相关前缀字段
     */
    private const val STATIC_CONFIG_KEY_PRIORITY = "priority"
    private const val STATIC_CONFIG_KEY_TAG_LIST = "tagList"

    /**
     * 日志格式化对象配置相关字段
     */
    private const val STATIC_CONFIG_FORMATTER = "formatter"
    /**
     * mode and formatString configure the template; the six level keys below serve both as JSON
     * keys and as the strings matched in getLogLevelFromString.
     */
    private const val STATIC_CONFIG_MODE = "mode"
    private const val STATIC_CONFIG_FORMAT_STRING = "formatString"
    private const val STATIC_CONFIG_VERBOSE = "verbose"
    private const val STATIC_CONFIG_DEBUG = "debug"
    private const val STATIC_CONFIG_INFO = "info"
    private const val STATIC_CONFIG_WARN = "warn"
    private const val STATIC_CONFIG_ERROR = "error"
    private const val STATIC_CONFIG_ASSERT = "assert"

    /**
     * 磁盘日志策略相关字段
     */
    private const val STATIC_CONFIG_FIX_SIZE_FILE_CREATOR = "fixSizeFileCreator"
    private const val STATIC_CONFIG_DAYS_FILE_CREATOR = "daysFileCreator"
    private const val STATIC_CONFIG_EACH_LAUNCH_CREATOR = "eachLaunchCreator"
    private const val STATIC_CONFIG_SPACE_FILE_CLEANER = "spaceFileCleaner"
    private const val STATIC_CONFIG_TIME_FILE_CLEANER = "timeFileCleaner"
    /**
     * Read with optLong for the fixed-size creator and both cleaners, and with optInt for the days
     * creator; a missing value gives 0.
     */
    private const val STATIC_CONFIG_THRESHOLD = "threshold"


    /**
     * console 策略
     * 通过json获取到console策略对象
     */
    fun getConsoleStrategy(jsonObject: JSONObject): ConsoleStrategy {
        val builder = ConsoleStrategy.Builder()
        // The formatter is set only when formatter holds a JSON object; a missing key or a
        // non-object value leaves the builder untouched.
        val jsonObjectFormatter = jsonObject.optJSONObject(STATIC_CONFIG_FORMATTER)
        jsonObjectFormatter?.let {
            builder.setFormatter(getLogFormatter(it))
        }
        return builder.build()
    }

    /**
     * disk 策略
     * 通过json获取到disk策略对象
     */
    fun getDiskStrategy(jsonObject: JSONObject): DiskStrategy {
        val builder = DiskStrategy.Builder()
        // Same formatter handling as getConsoleStrategy, sharing getLogFormatter.
        val jsonObjectFormatter = jsonObject.optJSONObject(STATIC_CONFIG_FORMATTER)
        jsonObjectFormatter?.let {
            builder.setFormatter(getLogFormatter(it))
        }
        // Creator keys are checked in the order fixed-size, days, each-launch, and each present
        // one makes its own setFileCreator call, so with several present the each-launch call
        // happens last.
        val jsonObjectFixSizeFileCreator =
            jsonObject.optJSONObject(STATIC_CONFIG_FIX_SIZE_FILE_CREATOR)
        jsonObjectFixSizeFileCreator?.let {
            // optLong yields 0 when threshold is missing or not numeric, so an empty object still
            // constructs the creator, with 0.
            builder.setFileCreator(FixSizeFileCreator(it.optLong(STATIC_CONFIG_THRESHOLD)))
        }
        val jsonObjectDaysFileCreator = jsonObject.optJSONObject(STATIC_CONFIG_DAYS_FILE_CREATOR)
        jsonObjectDaysFileCreator?.let {
            builder.setFileCreator(DaysFileCreator(it.optInt(STATIC_CONFIG_THRESHOLD)))
        }
        val jsonObjectEachLaunchCreator =
            jsonObject.optJSONObject(STATIC_CONFIG_EACH_LAUNCH_CREATOR)
        jsonObjectEachLaunchCreator?.let {
            // Only the presence of eachLaunchCreator matters; its contents are never read.
            builder.setFileCreator(EachLaunchCreator())
        }
        val jsonObjectSpaceFileCleaner = jsonObject.optJSONObject(STATIC_CONFIG_SPACE_FILE_CLEANER)
        // Cleaners follow the same pattern, space then time, each calling setFileCleaner when its
        // object is present.
        jsonObjectSpaceFileCleaner?.let {
            builder.setFileCleaner(SpaceFileCleaner(it.optLong(STATIC_CONFIG_THRESHOLD)))
        }
        val jsonObjectTimeFileCleaner = jsonObject.optJSONObject(STATIC_CONFIG_TIME_FILE_CLEANER)
        jsonObjectTimeFileCleaner?.let {
            builder.setFileCleaner(TimeFileCleaner(it.optLong(STATIC_CONFIG_THRESHOLD)))
        }
        return builder.build()
    }

    /**
     * 通过json获取到日志优先级过滤器
     */
    fun getLogPriorityFilter(jsonObject: JSONObject): LogPriorityFilter {
        // A missing or non-numeric priority becomes 0 through optInt, which is below every
        // android.util.Log level constant (VERBOSE is 2).
        return LogPriorityFilter(jsonObject.optInt(STATIC_CONFIG_KEY_PRIORITY))
    }

    /**
     * 通过json获取tag的集合
     */
    @Throws(JSONException::class)
    fun getTagFilter(jsonObject: JSONObject): LogTagFilter {
        val tagList = mutableListOf<String>()
        // A missing tagList yields an empty list, so the filter is built with no tags instead of
        // failing.
        val jsonArray: JSONArray? = jsonObject.optJSONArray(STATIC_CONFIG_KEY_TAG_LIST)
        jsonArray?.also {
            val length = it.length()
            for (index in 0 until length) {
                // getString can throw JSONException for an element it cannot return as a string;
                // nothing catches it here, hence the @Throws declaration.
                tagList.add(it.getString(index))
            }
        }
        return LogTagFilter(tagList)
    }

    /**
     * 获取日志格式化template
     */
    private fun getLogFormatter(jsonObject: JSONObject): LogFormatter {
        val logTemplateBuilder = LogFormatterConfig.Builder()
        // Every key is optional: getNullableJsonString turns missing and empty values into null,
        // so only non-empty strings reach the builder.
        getNullableJsonString(jsonObject, STATIC_CONFIG_MODE)?.also {
            logTemplateBuilder.setFormatMode(it)
        }
        getNullableJsonString(jsonObject, STATIC_CONFIG_FORMAT_STRING)?.also {
            // The format string is registered under the name formatString, the same text as its
            // JSON key.
            logTemplateBuilder.addFormat(STATIC_CONFIG_FORMAT_STRING, it)
        }
        getNullableJsonString(jsonObject, STATIC_CONFIG_VERBOSE)?.also {
            // Each level key supplies a replacement text for that level; for example a warn value
            // of W is registered against Log.WARN.
            logTemplateBuilder.addLevelReplacement(
                getLogLevelFromString(STATIC_CONFIG_VERBOSE),
                it
            )
        }
        getNullableJsonString(jsonObject, STATIC_CONFIG_DEBUG)?.also {
            logTemplateBuilder.addLevelReplacement(getLogLevelFromString(STATIC_CONFIG_DEBUG), it)
        }
        getNullableJsonString(jsonObject, STATIC_CONFIG_INFO)?.also {
            logTemplateBuilder.addLevelReplacement(getLogLevelFromString(STATIC_CONFIG_INFO), it)
        }
        getNullableJsonString(jsonObject, STATIC_CONFIG_WARN)?.also {
            logTemplateBuilder.addLevelReplacement(getLogLevelFromString(STATIC_CONFIG_WARN), it)
        }
        getNullableJsonString(jsonObject, STATIC_CONFIG_ERROR)?.also {
            logTemplateBuilder.addLevelReplacement(getLogLevelFromString(STATIC_CONFIG_ERROR), it)
        }
        getNullableJsonString(jsonObject, STATIC_CONFIG_ASSERT)?.also {
            logTemplateBuilder.addLevelReplacement(getLogLevelFromString(STATIC_CONFIG_ASSERT), it)
        }
        return LogFormatter(logTemplateBuilder.build())
    }

    /**
     * Maps a level key to its android.util.Log priority, e.g. error to Log.ERROR; any other string
     * falls back to Log.VERBOSE, though the callers here pass only the six level keys.
     */
    private fun getLogLevelFromString(key: String): Int {
        return when (key) {
            STATIC_CONFIG_ASSERT -> Log.ASSERT
            STATIC_CONFIG_ERROR -> Log.ERROR
            STATIC_CONFIG_WARN -> Log.WARN
            STATIC_CONFIG_INFO -> Log.INFO
            STATIC_CONFIG_DEBUG -> Log.DEBUG
            STATIC_CONFIG_VERBOSE -> Log.VERBOSE
            else -> Log.VERBOSE
        }
    }


    private fun getNullableJsonString(jsonObject: JSONObject, key: String): String? {
        // optString returns an empty string for a missing key, and ifEmpty maps that, and an
        // explicitly empty value, to null so callers can skip it with ?.also.
        return jsonObject.optString(key).ifEmpty {
            null
        }
    }

    /**
     * 通过Json获取远程提交需要的配置
     */
    fun getRemoteConfig(jsonObject: JSONObject): RemoteConfig {
        // Each of the three fields is set only when its key holds a non-empty string; otherwise
        // RemoteConfig keeps whatever its constructor assigned.
        val remoteConfig = RemoteConfig()
        getNullableJsonString(jsonObject, STATIC_CONFIG_KEY_REMOTE_APP_ID)?.also {
            remoteConfig.setRemoteAppId(it)
        }
        getNullableJsonString(jsonObject, STATIC_CONFIG_KEY_REMOTE_VERSION_NAME)?.also {
            remoteConfig.setRemoteVersionName(it)
        }
        getNullableJsonString(jsonObject, STATIC_CONFIG_KEY_REMOTE_SECRET)?.also {
            remoteConfig.setRemoteSecret(it)
        }
        return remoteConfig
    }
}
