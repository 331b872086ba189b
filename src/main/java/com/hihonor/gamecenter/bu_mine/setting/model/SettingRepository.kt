/*
 * Wraps the push-switch endpoints as suspend calls: each method asks NetRequestFactory for an
 * IPush client and returns that call's nullable response unchanged.
 */
package com.hihonor.gamecenter.bu_mine.setting.model

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_push.IPush
import com.hihonor.gamecenter.base_net.response.SettingSwitchBean
import com.hihonor.gamecenter.base_net.response.SettingSwitchResp
import com.hihonor.gamecenter.bu_mine.base.MineBaseRepository

class SettingRepository : MineBaseRepository() {
    /**
     * 获取PUSH开关列表
     */
    suspend fun getSettingSwitchList(): SettingSwitchResp? {
        return NetRequestFactory.create(IPush::class.java).getSettingSwitchList()
    }

    /**
     * 更新PUSH开关列表
     */
    suspend fun updateSettingSwitchList(switchList: List<SettingSwitchBean>): SettingSwitchResp? {
        // The list goes to the server as given, with no filtering here; any exception from the
        // call reaches the caller, since nothing is caught.
        return NetRequestFactory.create(IPush::class.java).updateSettingSwitchList(switchList)
    }
}
