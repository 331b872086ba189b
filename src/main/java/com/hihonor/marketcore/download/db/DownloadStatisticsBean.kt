/*
 * Room row of the DownloadStatistics table, one per taskId, holding state codes, progress, size,
 * timestamps and accumulated durations.
 */
package com.hihonor.marketcore.download.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.hihonor.appmarket.apt.lib_annotation.tools.DatabaseVersionControl
import com.hihonor.marketcore.download.DownloadNoneState

@Entity(tableName = "DownloadStatistics")
@DatabaseVersionControl(modulePath = "base/base_dispatch_support", version = DownloadStatisticsDatabase.VERSION)
open class DownloadStatisticsBean {
    /**
     * Primary key; together with the DAO's REPLACE insert, each task keeps a single row.
     */
    @PrimaryKey
    var taskId: String = ""
    /**
     * States are stored as their integer values and start at the none state's value.
     */
    var currState: Int = DownloadNoneState.value
    var preFinishState: Int = DownloadNoneState.value

    var progress: Int = 0
    var totalSize: Long = 0

    var beginTimestamp: Long = 0
    /**
     * Time the current state began, in the same units as beginTimestamp.
     */
    var currStateTimestamp: Long = 0

    // how long spent
    var totalTime: Long = 0
    var downloadTime: Long = 0
    var pauseForWaitingTime: Long = 0
    var pauseForNetworkTime: Long = 0
    var pauseByUserTime: Long = 0
    var deadTime: Long = 0
}
