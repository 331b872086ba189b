/*
 * View model for the service-switch activity. It adds nothing to BaseDataViewModel and only fixes
 * the repository type to BaseRepository.
 */
package com.hihonor.gamecenter.bu_mine.setting.serviceswitch

import android.app.Application
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import org.koin.core.component.KoinComponent

class GameServiceSwitchViewModel(application: Application) : BaseDataViewModel<BaseRepository>(application), KoinComponent
