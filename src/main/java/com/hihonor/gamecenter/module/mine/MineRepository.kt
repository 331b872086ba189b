package com.hihonor.gamecenter.module.mine

import com.hihonor.gamecenter.bu_mine.base.MineBaseRepository

/**
 * Adds no members; all data access comes from MineBaseRepository.
 */
class MineRepository : MineBaseRepository()
