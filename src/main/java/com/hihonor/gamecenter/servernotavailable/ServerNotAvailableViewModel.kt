/*
 * Binds BaseDataViewModel to ServerNotAvailableRepository and adds no behaviour; the activity uses
 * it as its view model type.
 */
package com.hihonor.gamecenter.servernotavailable

import android.app.Application
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel

class ServerNotAvailableViewModel(application: Application) :
    BaseDataViewModel<ServerNotAvailableRepository>(application)
