/*
 * Ties a view model to RefundRepository through the shared base class. It adds no members, so all
 * of its behavior is inherited.
 */
package com.hihonor.gamecenter.bu_mine.refund.viewmodel

import android.app.Application

import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_mine.refund.repository.RefundRepository

import org.koin.core.component.KoinComponent

class RefundOrderStateViewModel(application: Application) : BaseDataViewModel<RefundRepository>(application),
    KoinComponent {
}
