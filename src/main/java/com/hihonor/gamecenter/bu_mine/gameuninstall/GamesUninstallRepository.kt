package com.hihonor.gamecenter.bu_mine.gameuninstall

import com.hihonor.gamecenter.bu_mine.base.MineBaseRepository

/**
 * 应用卸载页面数据层
 */

class GamesUninstallRepository : MineBaseRepository()
