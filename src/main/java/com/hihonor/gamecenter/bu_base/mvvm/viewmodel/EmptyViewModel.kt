/*
 * ViewModel with no members of its own, tied to EmptyRepository through BaseDataViewModel.
 */
package com.hihonor.gamecenter.bu_base.mvvm.viewmodel

import android.app.Application
import com.hihonor.gamecenter.bu_base.mvvm.repository.EmptyRepository

class EmptyViewModel(application: Application) :
    BaseDataViewModel<EmptyRepository>(application)
