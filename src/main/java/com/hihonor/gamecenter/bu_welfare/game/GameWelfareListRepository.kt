/*
 * Fetches the list for an assId from one of two services, chosen by a preview flag. The flag is
 * instance state read on each call, so setImitatePreview must run before the request it should
 * affect.
 */
package com.hihonor.gamecenter.bu_welfare.game

import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_imitate.IImitate
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.response.WelfareHomeListResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * 游戏福利列表；仿真预览时走预览接口
 */
class GameWelfareListRepository : BaseRepository() {

    /**
     * false by default, which uses the IWelfare endpoint.
     */
    private var isImitatePreview = false

    fun setImitatePreview(isImitatePreview: Boolean) {
        this.isImitatePreview = isImitatePreview
    }

    suspend fun getHomeWelfareMoreList(assId: String): WelfareHomeListResp =
        if (isImitatePreview) {
            NetRequestFactory.create<IImitate>().previewHomeWelfareMoreList(assId)
        } else {
            NetRequestFactory.create<IWelfare>().getHomeWelfareMoreList(assId)
        }
}
