/*
 * Adds nothing to BaseRepository; it only serves as the view model's repository type.
 */
package com.hihonor.gamecenter.servernotavailable

import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class ServerNotAvailableRepository : BaseRepository()
