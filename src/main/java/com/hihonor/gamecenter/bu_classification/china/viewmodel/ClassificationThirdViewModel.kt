/*
 * A view model that adds no members and inherits everything from BaseBuViewModel using
 * BaseRepository.
 */
package com.hihonor.gamecenter.bu_classification.china.viewmodel

import android.app.Application
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseBuViewModel

/**
 * Passes the Application straight to the base constructor.
 */
class ClassificationThirdViewModel(application: Application) :
    BaseBuViewModel<BaseRepository>(application)
