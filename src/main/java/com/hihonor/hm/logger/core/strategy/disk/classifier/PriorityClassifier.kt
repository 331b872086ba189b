package com.hihonor.hm.logger.core.strategy.disk.classifier

/**
 * 根据日志打印级别进行分类, 生成对应的目录
 */
class PriorityClassifier : ILogDirClassifier {

    override fun classify(priority: Int, tag: String): String {
        // Any Int maps to a directory name: unknown priorities such as 1 or 8 fall back to
        // DEFAULT, and 99 goes to TOMBSTONES.
        return Priority.getByPriority(priority).categoryName
    }

    /**
     * @param priority 优先级, 关联Log.P
     * @param categoryName 目录名
     */
    private enum class Priority(val priority: Int, val categoryName: String) {

        /**
         * 默认
         */
        DEFAULT(0, "DEFAULT"),

        /**
         * Verbose, 详细的
         */
        VERBOSE(2, "VERBOSE"),

        /**
         * Debug, 调试
         */
        DEBUG(3, "DEBUG"),

        /**
         * Info, 信息
         */
        INFO(4, "INFO"),

        /**
         * Warn, 警告
         */
        WARN(5, "WARN"),

        /**
         * Error, 错误
         */
        ERROR(6, "ERROR"),

        /**
         * Assert, 断言
         */
        ASSERT(7, "ASSERT"),

        /**
         * NE(Native Exception), NE崩溃专属目录
         */
        CRASH(99, "TOMBSTONES");

        companion object {
            /**
             * 根据[priority]获取[Priority]类
             *
             * @param priority 优先级
             * @return 优先级
             */
            @JvmStatic
            fun getByPriority(priority: Int): Priority {
                // The first match wins, so priority values must stay unique across entries.
                return values().firstOrNull { it.priority == priority } ?: DEFAULT
            }
        }
    }
}
