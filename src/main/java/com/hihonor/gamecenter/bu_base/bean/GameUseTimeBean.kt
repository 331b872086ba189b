/*
 * Room entity for one game session of a package, holding start and end times and four day and week
 * counters named for exit and long shows. Room builds it through the no-argument constructor; code
 * builds it through the full one, which also derives the key.
 */
package com.hihonor.gamecenter.bu_base.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
class GameUseTimeBean {
    /**
     * Stays empty unless the full constructor or a caller sets it, so every row built with the
     * no-argument constructor shares the same key.
     */
    @PrimaryKey
    var gameUseId = ""

    @ColumnInfo(name = "pkgName")
    var pkgName: String = ""

    @ColumnInfo(name = "startUseTime")
    var startUseTime: Long = 0

    @ColumnInfo(name = "endUseTime")
    var endUseTime: Long = 0

    @ColumnInfo(name = "dayExitShowTimes")
    var dayExitShowTimes: Long = 0

    @ColumnInfo(name = "dayLongShowTimes")
    var dayLongShowTimes: Long = 0

    @ColumnInfo(name = "weekExitShowTimes")
    var weekExitShowTimes: Long = 0

    @ColumnInfo(name = "weekLongShowTimes")
    var weekLongShowTimes: Long = 0

    constructor()

    @Ignore
    constructor(
        pkgName: String,
        startUseTime: Long,
        endUseTime: Long,
        dayExitShowTimes: Long,
        dayLongShowTimes: Long,
        weekExitShowTimes: Long,
        weekLongShowTimes: Long
    ) {
        // The key joins package and start time: "a.b" with 1000 gives "a.b_1000". Each package
        // gets one row per start time.
        this.gameUseId = "${pkgName}_${startUseTime}"
        this.pkgName = pkgName
        this.startUseTime = startUseTime
        this.endUseTime = endUseTime
        this.dayExitShowTimes = dayExitShowTimes
        this.dayLongShowTimes = dayLongShowTimes
        this.weekExitShowTimes = weekExitShowTimes
        this.weekLongShowTimes = weekLongShowTimes
    }

    override fun toString(): String {
        return "GameUseTimeBean(" +
                "gameUseId = '$gameUseId'," +
                "pkgName='$pkgName', " +
                "startUseTime= '$startUseTime', " +
                "endUseTime= '$endUseTime', " +
                "dayExitShowTimes= '$dayExitShowTimes', " +
                "dayLongShowTimes= '$dayLongShowTimes', " +
                "weekExitShowTimes= '$weekExitShowTimes' " +
                ", weekLongShowTimes='$weekLongShowTimes'" +
                ")"
    }
}
