/*
 * Holds logger settings gathered by a Builder through chained calls: flags, a tag modifier, log
 * strategies, filters, shared package names and a remote config. build() passes the builder to the
 * internal constructor, which copies each field once. The list fields copy only the reference, so
 * the config and the builder share the same CopyOnWriteArrayList instances. Adding to the builder
 * after build() therefore also shows up in configs already built. Boolean and object settings stay
 * null when never set, leaving the default to whoever reads the config.
 */
package com.hihonor.hm.logger.core.config

import com.hihonor.hm.logger.core.print.filter.ILogFilter
import com.hihonor.hm.logger.core.print.tagModify.TagModifier
import com.hihonor.hm.logger.core.strategy.ILogStrategy
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 日志配置
 *
 */
class LogConfig internal constructor(builder: Builder) {

    /**
     * Null here means setConsoleEnable was never called on the builder.
     */
    val consoleEnabled = builder.consoleEnabled
    val diskStrategyEnabled = builder.diskStrategyEnabled
    val tagModifier = builder.tagModifier
    val logStrategies = builder.logStrategies
    val logFilters = builder.logFilters
    val sharePackages = builder.sharePackages
    val remoteConfig = builder.remoteConfig
    val trackEnabled = builder.trackEnabled

    class Builder {
        /**
         * The booleans are nullable so an option left unset can be told apart from an explicit
         * false.
         */
        internal var consoleEnabled: Boolean? = null
        internal var diskStrategyEnabled: Boolean? = null
        internal var tagModifier: TagModifier? = null
        /**
         * CopyOnWriteArrayList lets readers iterate without locks while strategies are still being
         * added, and it keeps the order in which they were added.
         */
        internal var logStrategies: CopyOnWriteArrayList<ILogStrategy> =
            CopyOnWriteArrayList<ILogStrategy>()
        internal var logFilters: CopyOnWriteArrayList<ILogFilter> =
            CopyOnWriteArrayList<ILogFilter>()
        internal var sharePackages: CopyOnWriteArrayList<String> =
            CopyOnWriteArrayList<String>()
        internal var remoteConfig: RemoteConfig? = null
        internal var trackEnabled: Boolean? = null
        /**
         * 设置是否输出log到控制台。
         */
        fun setConsoleEnable(enabled: Boolean): Builder {
            this.consoleEnabled = enabled
            return this
        }

        fun setDiskStrategyEnabled(enabled: Boolean): Builder {
            this.diskStrategyEnabled = enabled
            return this
        }

        /**
         * 一个简单的日志修改接口，主要用于global的tag前缀，也可以用于某一条，但建议不要，不方便管理
         */
        fun setTagModifier(modifier: TagModifier): Builder {
            this.tagModifier = modifier
            return this
        }

        fun addLogStrategy(logStrategy: ILogStrategy): Builder {
            this.logStrategies.add(logStrategy)
            return this
        }

        fun addLogFilter(logFilter: ILogFilter): Builder {
            this.logFilters.add(logFilter)
            return this
        }

        /**
         * Duplicates are kept, because the list does not check for names already present.
         */
        fun addSharePackage(sharePackage: String): Builder {
            this.sharePackages.add(sharePackage)
            return this
        }

        /**
         * Appends every name in the given order; an empty list changes nothing.
         */
        fun addSharePackage(sharePackages: List<String>): Builder {
            this.sharePackages.addAll(sharePackages)
            return this
        }

        /**
         * Replaces any earlier remote config, so only the last one passed is kept.
         */
        fun addRemoteConfig(remoteConfig: RemoteConfig): Builder {
            this.remoteConfig = remoteConfig
            return this
        }

        /**
         * 设置是否打开埋点
         */
        fun setTrackEnabled(trackEnabled: Boolean): Builder {
            this.trackEnabled = trackEnabled
            return this
        }

        /**
         * Each call creates a new LogConfig from the builder's current values.
         */
        fun build(): LogConfig {
            return LogConfig(this)
        }
    }
}
