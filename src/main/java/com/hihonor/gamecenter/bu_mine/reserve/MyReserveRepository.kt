package com.hihonor.gamecenter.bu_mine.reserve

import com.hihonor.gamecenter.bu_mine.base.MineBaseRepository

/**
 * 我的预约数据仓库
 */
class MyReserveRepository : MineBaseRepository()
