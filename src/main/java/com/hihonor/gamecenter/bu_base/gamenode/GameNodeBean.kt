/*
 * Room entity for one row of game_node_table, keyed by applyId; the ignored constructor copies
 * nodeType, onlineTime and applyId from a network AppNode, while Room itself uses the no-argument
 * constructor.
 */
package com.hihonor.gamecenter.bu_base.gamenode

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.hihonor.gamecenter.base_net.response.AppNode

@Entity(tableName = "game_node_table")
class GameNodeBean {
    @ColumnInfo(name = "nodeType")
    var nodeType: Int = 2

    @ColumnInfo(name = "onlineTime")
    var onlineTime: Long = 0
    @PrimaryKey
    var applyId: Long = 0

    @Ignore
    constructor(appNodeInfo: AppNode) {
        nodeType = appNodeInfo.nodeType
        onlineTime = appNodeInfo.onlineTime
        applyId = appNodeInfo.applyId
    }

    constructor()
}
