/*
 * Gives the assembly list activity a view model with no state of its own, backed by an
 * EmptyRepository.
 */
package com.hihonor.gamecenter.module.newmain

import android.app.Application
import com.hihonor.gamecenter.bu_base.mvvm.repository.EmptyRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseBuViewModel

class CommAssemblyListViewModel(application: Application) :
    BaseBuViewModel<EmptyRepository>(application)
