/*
 * Shared base for file cleaners, holding the 100 MiB free-space floor they test against.
 */
package com.hihonor.hm.logger.printer.strategy.disk.cleaner

abstract class AbsFileCleaner internal constructor() : IFileCleaner {

    companion object {
        // 100M
        const val MIN_SPACE_ENOUGH: Long = 100 * 1024 * 1024
    }
}
