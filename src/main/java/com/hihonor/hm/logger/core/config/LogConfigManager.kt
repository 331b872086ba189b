/*
 * LogConfigManager holds the logger's shared settings: output strategies and filters keyed by
 * class name, shared package names, a tag modifier and on/off flags. init keeps an application
 * context, reads a JSON asset, overlays a caller's LogConfig, and then, only when a LogConfig was
 * passed, fetches a remote item whose JSON goes through the same parseJson as the asset. Because
 * maps are keyed by class name, a later source replaces an earlier strategy or filter of the same
 * class. The consoleEnabled and diskStrategyEnabled setters add or remove strategies in the same
 * map, so the order of strategy writes and flag writes decides what survives.
 */
package com.hihonor.hm.logger.core.config

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Service
import android.content.Context
import com.hihonor.hm.logger.api.log.LogPrinter
import com.hihonor.hm.logger.core.print.filter.ILogFilter
import com.hihonor.hm.logger.core.print.filter.LogPriorityFilter
import com.hihonor.hm.logger.core.print.filter.LogTagFilter
import com.hihonor.hm.logger.core.print.tagModify.TagModifier
import com.hihonor.hm.logger.core.strategy.ILogStrategy
import com.hihonor.hm.logger.core.strategy.console.ConsoleStrategy
import com.hihonor.hm.logger.core.strategy.disk.DiskStrategy
import com.hihonor.hm.remoteconfig.RemoteConfigManager
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.text.Charsets
import org.json.JSONObject

/**
 * logger-kit config Manager
 */
@SuppressLint("StaticFieldLeak")
object LogConfigManager {
    // Static configuration file
    private const val STATIC_CONFIG_FILE_NAME: String = "logger_core_config.json"

    // Remote platform configuration item key
    private const val REMOTE_LOG_KIT_CONFIG: String = "loggerKitConfig"

    // Configuration item key
    private const val STATIC_CONFIG_KEY_SHARE_PACKAGES: String = "sharePackages"
    private const val STATIC_CONFIG_KEY_DISK_STRATEGY: String = "diskStrategy"
    private const val STATIC_CONFIG_KEY_CONSOLE_STRATEGY: String = "consoleStrategy"
    private const val STATIC_CONFIG_KEY_LOG_PRIORITY_FILTER: String = "logPriorityFilter"
    private const val STATIC_CONFIG_KEY_LOG_TAG_FILTER: String = "logTagFilter"
    private const val STATIC_CONFIG_KEY_TRACK_ENABLED: String = "trackEnabled"
    private const val STATIC_CONFIG_KEY_REMOTE_CONFIG: String = "remoteConfig"
    private const val STATIC_CONFIG_KEY_CONSOLE_ENABLED: String = "consoleEnabled"
    private const val STATIC_CONFIG_KEY_DISK_STRATEGY_ENABLED: String = "diskStrategyEnabled"

    private const val TAG: String = "LogConfigManager"
    /**
     * Set in init before any loading; holds the context after Activity or Service has been swapped
     * for its application context.
     */
    internal var mContext: Context? = null
    /**
     * Comes from the asset's remoteConfig object or from LogConfig; loadRemoteConfig needs it
     * non-null with three non-blank fields.
     */
    internal var remoteConfig: RemoteConfig? = null
    /**
     * Only LogConfig sets this; a null there keeps the previous value.
     */
    internal var tagModifier: TagModifier? = null
    // 是否开启控制台输出
    internal var consoleEnabled = true
        set(value) {
            // 开启控制台输出，如果所有的打印器中未包含控制台输出策略，则添加
            if (value && !logStrategies.keys.contains(ConsoleStrategy::class.java.name)) {
                // A default-built strategy, so configured console settings survive only if that
                // strategy was already in the map before the flag was set to true.
                val consoleStrategy = ConsoleStrategy.Builder().build()
                logStrategies[consoleStrategy.javaClass.name] = consoleStrategy
            }
            // 关闭控制台输出，如果所有的打印器中包含控制台输出策略，则移除
            if (!value && logStrategies.keys.contains(ConsoleStrategy::class.java.name)) {
                // Removal is by key, so a configured ConsoleStrategy is dropped too; setting true
                // later rebuilds a default one, not the configured one.
                logStrategies.remove(ConsoleStrategy::class.java.name)
            }
            // The setter runs on every assignment, even when the value is unchanged, so the add or
            // remove check runs again each time.
            field = value
        }
    // 是否开启磁盘输出
    internal var diskStrategyEnabled = true
        set(value) {
            // 开启磁盘输出，如果所有的打印器中未包含磁盘输出策略，则添加
            if (value && !logStrategies.keys.contains(DiskStrategy::class.java.name)) {
                // Same add-if-missing rule as the console flag, applied to the disk strategy key.
                val diskStrategy = DiskStrategy.Builder().build()
                logStrategies[diskStrategy.javaClass.name] = diskStrategy
            }
            // 关闭磁盘输出，如果所有的打印器中包含磁盘输出策略，则移除
            if (!value && logStrategies.keys.contains(DiskStrategy::class.java.name)) {
                logStrategies.remove(DiskStrategy::class.java.name)
            }
            field = value
        }
    /**
     * Plain flag with no setter side effects; set by the asset file and by LogConfig.
     */
    internal var trackEnabled = true
    /**
     * Computed once, on the first loadRemoteConfig call; false means the remote-config library
     * class is missing and the remote step is skipped.
     */
    private val isDependRemote: Boolean by lazy {
        try {
            Class.forName("com.hihonor.hm.remoteconfig.entity.ConfigResponseBody")
            true
        } catch (e: ClassNotFoundException) {
            LogPrinter.e(TAG, "Not Dependence config-center")
            false
        }
    }
    /**
     * Key is the implementation class name, so the map holds at most one strategy per class.
     */
    internal val logStrategies: ConcurrentHashMap<String, ILogStrategy> by lazy { ConcurrentHashMap() }
    internal val logFilters: ConcurrentHashMap<String, ILogFilter> by lazy { ConcurrentHashMap() }
    /**
     * Append-only: entries from the asset, LogConfig and the remote item are added without
     * removing duplicates.
     */
    internal val sharePackages: CopyOnWriteArrayList<String> by lazy { CopyOnWriteArrayList() }

    /**
     * 防止内存泄露
     */
    private fun ensureApplicationContext(context: Context): Context {
        // Activity and Service contexts are replaced by their application context; any other
        // context is returned unchanged.
        if (context is Activity) {
            return context.applicationContext
        }
        if (context is Service) {
            return context.applicationContext
        }
        return context
    }

    private fun loadDynamicConfig(dynamicConfig: LogConfig) {
        tagModifier = dynamicConfig.tagModifier ?: tagModifier
        // Strategies passed in LogConfig replace asset strategies of the same class.
        dynamicConfig.logStrategies.forEach { strategy ->
            logStrategies[strategy.javaClass.name] = strategy
        }
        dynamicConfig.logFilters.forEach { filter ->
            logFilters[filter.javaClass.name] = filter
        }
        // Runs after strategies are merged, so a LogConfig that supplies a ConsoleStrategy but has
        // consoleEnabled false loses that strategy here; with a null value, the current flag is
        // reassigned and the setter check runs again.
        consoleEnabled = dynamicConfig.consoleEnabled ?: consoleEnabled
        diskStrategyEnabled = dynamicConfig.diskStrategyEnabled ?: diskStrategyEnabled
        // Added after the asset's packages.
        sharePackages.addAll(dynamicConfig.sharePackages)
        trackEnabled = dynamicConfig.trackEnabled ?: trackEnabled
        // Falls back to the current value, so a null remoteConfig in the LogConfig keeps one read
        // from the static file.
        remoteConfig = dynamicConfig.remoteConfig ?: remoteConfig
    }

    private fun loadRemoteConfig(context: Context) {
        // No remote step without the library or without remote settings.
        if (!isDependRemote || remoteConfig == null) {
            LogPrinter.i(TAG, "remoteConfig is null")
            return
        }
        val remoteAppId = remoteConfig!!.remoteAppId
        if (remoteAppId.isNullOrBlank()) {
            LogPrinter.i(TAG, "remoteAppId、remoteSecret or remoteVersionName is null")
            return
        }
        val remoteSecret = remoteConfig!!.remoteSecret
        if (remoteSecret.isNullOrBlank()) {
            LogPrinter.i(TAG, "remoteAppId、remoteSecret or remoteVersionName is null")
            return
        }
        val remoteVersionName = remoteConfig!!.remoteVersionName
        if (remoteVersionName.isNullOrBlank()) {
            LogPrinter.i(TAG, "remoteAppId、remoteSecret or remoteVersionName is null")
            return
        }

        // Built only after all three values are known to be non-blank.
        val remoteConfigManager = RemoteConfigManager.getInstance(context, remoteAppId,  remoteVersionName, remoteSecret)
        remoteConfigManager.fetch().addOnSuccessListener { items ->
            val configItemValue = items?.find { it.key == REMOTE_LOG_KIT_CONFIG }?.value
            stringToJSONObject(configItemValue)
        }.addOnFailureListener { exception ->
            LogPrinter.e(TAG, "loadRemoteConfig exception：$exception")
            // On fetch failure, the value for the same key is read from the manager instead and
            // parsed the same way.
            val configItemValue = remoteConfigManager.getValue(REMOTE_LOG_KIT_CONFIG)
            stringToJSONObject(configItemValue)
        }
    }

    private fun loadStaticConfig(context: Context) {
        // A missing asset only logs and returns, so init continues with LogConfig.
        val inputStream: InputStream = try {
            context.assets.open(STATIC_CONFIG_FILE_NAME)
        } catch (e: Exception) {
            LogPrinter.e(TAG, "initStaticConfig failed: ${e.message}")
            e.printStackTrace()
            return
        }

        try {
            // use closes the stream and the reader even when parsing throws.
            inputStream.use { inputStream1 ->
                val reader = BufferedReader(InputStreamReader(inputStream1, Charsets.UTF_8))
                val content = reader.use { it.readText() }
                val configJson = JSONObject(content)
                parseJson(configJson)
            }
        } catch (e: Exception) {
            LogPrinter.e(TAG, "initStaticConfig failed: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Shared by the asset path and the remote path; every key is optional, and an absent key
     * leaves current state unchanged.
     */
    private fun parseJson(configJsonObject: JSONObject?) {
        if (configJsonObject == null) {
            LogPrinter.i(TAG, "configJsonObject is null")
            return
        }

        // One try covers all keys, so an exception partway through keeps the keys already applied
        // and skips the rest.
        try {
            val sharePackagesJsonArray = configJsonObject.optJSONArray(STATIC_CONFIG_KEY_SHARE_PACKAGES)
            if (sharePackagesJsonArray != null) {
                val len = sharePackagesJsonArray.length()
                for (i in 0 until len) {
                    sharePackages.add(sharePackagesJsonArray.getString(i))
                }
            }

            val diskStrategyJson = configJsonObject.optJSONObject(STATIC_CONFIG_KEY_DISK_STRATEGY)
            diskStrategyJson?.let {
                logStrategies[DiskStrategy::class.java.name] = LogStaticConfigHelper.getDiskStrategy(diskStrategyJson)
            }

            val consoleStrategyJson = configJsonObject.optJSONObject(STATIC_CONFIG_KEY_CONSOLE_STRATEGY)
            consoleStrategyJson?.let {
                logStrategies[ConsoleStrategy::class.java.name] = LogStaticConfigHelper.getConsoleStrategy(consoleStrategyJson)
            }

            val logPriorityFilterJson = configJsonObject.optJSONObject(STATIC_CONFIG_KEY_LOG_PRIORITY_FILTER)
            logPriorityFilterJson?.let {
                logFilters[LogPriorityFilter::class.java.name] = LogStaticConfigHelper.getLogPriorityFilter(logPriorityFilterJson)
            }

            val tagFilterJson = configJsonObject.optJSONObject(STATIC_CONFIG_KEY_LOG_TAG_FILTER)
            tagFilterJson?.let {
                logFilters[LogTagFilter::class.java.name] = LogStaticConfigHelper.getTagFilter(tagFilterJson)
            }

            // The current value is the fallback, so a missing or non-boolean key keeps it.
            trackEnabled = configJsonObject.optBoolean(STATIC_CONFIG_KEY_TRACK_ENABLED, trackEnabled)
            val remoteConfigJson = configJsonObject.optJSONObject(STATIC_CONFIG_KEY_REMOTE_CONFIG)
            remoteConfigJson?.let {
                remoteConfig = LogStaticConfigHelper.getRemoteConfig(remoteConfigJson)
            }

            // Flags are written after this JSON's strategies, so a configured strategy stays when
            // its flag is true and is removed when its flag is false.
            consoleEnabled = configJsonObject.optBoolean(STATIC_CONFIG_KEY_CONSOLE_ENABLED, consoleEnabled)
            diskStrategyEnabled = configJsonObject.optBoolean(STATIC_CONFIG_KEY_DISK_STRATEGY_ENABLED, diskStrategyEnabled)
        } catch (e: Exception) {
            LogPrinter.e(TAG, "parseJson failed: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Entry point for remote JSON; a null or blank string changes nothing.
     */
    internal fun stringToJSONObject(configJsonStr: String?) {
        if (configJsonStr.isNullOrBlank()) {
            LogPrinter.i(TAG, "configJsonStr is empty")
            return
        }

        try {
            val configJsonObject = JSONObject(configJsonStr)
            parseJson(configJsonObject)
        } catch (e: Exception) {
            LogPrinter.e(TAG, "stringToJSONObject failed: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Order is asset, then LogConfig overrides, then the remote fetch, whose callbacks may apply
     * after init returns; calling init again appends sharePackages again.
     */
    fun init(context: Context, config: LogConfig?) {
        val appContext = ensureApplicationContext(context)
        mContext = appContext
        loadStaticConfig(appContext)
        // Without a LogConfig, no remote fetch happens even if the asset defines remoteConfig.
        if (config != null) {
            loadDynamicConfig(config)
        }
        if (config != null) {
            loadRemoteConfig(context)
        }
    }
}
