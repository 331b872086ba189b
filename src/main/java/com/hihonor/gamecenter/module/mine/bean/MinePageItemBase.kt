/*
 * A row model for the mine page list: viewType picks which provider draws the row, and the flags,
 * counts and beans carry the data that provider reads.
 */
package com.hihonor.gamecenter.module.mine.bean

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.WelfareAppUpdateVipBean
import com.hihonor.gamecenter.bu_game_space.bean.SpaceGameAppBean

class MinePageItemBase(var viewType: Int) : AssemblyInfoBean(), Comparable<MinePageItemBase> {

    /**
     * Ordering is ascending by viewType alone, so sorting puts rows in the numeric order of the
     * MinePageItemType constants.
     */
    override fun compareTo(other: MinePageItemBase): Int = viewType.compareTo(other.viewType)

    var isUserLogin: Boolean? = null

    var welfareAppUpdateVipBean: WelfareAppUpdateVipBean? = null

    var spaceGameAppBean: SpaceGameAppBean? = null

    var spaceGameNum: Int = 0

    var isShowEnjoy: Boolean = false

    var isShowHonorCoinCardView: Boolean = false

    var isShowVip = false

    var isShowSpaceGameEntrance: Boolean = false

    override fun toString(): String {
        return "viewType = $viewType"
    }
}
