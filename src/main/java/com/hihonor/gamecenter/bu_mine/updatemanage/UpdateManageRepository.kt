/*
 * Repository for the update management module that declares nothing beyond what MineBaseRepository
 * provides.
 */
package com.hihonor.gamecenter.bu_mine.updatemanage

import com.hihonor.gamecenter.bu_mine.base.MineBaseRepository

class UpdateManageRepository : MineBaseRepository() {

}
