package com.hihonor.gamecenter.bu_ai.repository

import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * ai搜索仓库
 */
class AiSearchRepository : BaseRepository() {


}
