/*
 * Lists the download URL strategies, which are picked by their position in the enum rather than by
 * name.
 */
package com.hihonor.marketcore.handlers.download.down

enum class DownUrlStrategy {
    /**
     * 主动关闭策略
     */
    OFF,

    /**
     * 策略前的兼容方式
     */
    STATIC,

    /**
     * 省流优先
     */
    COST_FIRST,

    /**
     * 性能优先
     */
    PERFORMANCE_FIRST,

    ;

    companion object {
        /**
         * 根据下发的策略下标获取对应的策略类型
         */
        fun fromOrdinal(value: Int): DownUrlStrategy? {
            // Matches by ordinal, so reordering the entries changes which strategy an index
            // selects; any index outside 0..3 returns null.
            return entries.find { it.ordinal == value }
        }
    }
}
