package com.hihonor.gamecenter.bu_mine.base

import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_net.i_config.ConfigReqImpl
import com.hihonor.gamecenter.base_net.request.GameUpdateReq
import com.hihonor.gamecenter.base_net.response.GameUpdateResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseAssemblyRepository

/**
 * 我的页面数据仓库基类
 */
open class MineBaseRepository : BaseAssemblyRepository() {

    /**
     * 批量查询已安装应用的升级信息
     */
    suspend fun updateGames(appList: List<GameUpdateBean>): GameUpdateResp {
        return ConfigReqImpl.getSingleton().updateGames(GameUpdateReq(appList)) ?: GameUpdateResp()
    }
}
