/*
 * Backs PrivilegeDescriptionActivity with VipPrivilegeRepository and adds no members of its own.
 */
package com.hihonor.gamecenter.bu_mine.vip

import android.app.Application
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel

class PrivilegeDescriptionViewModel(application: Application) :
    BaseDataViewModel<VipPrivilegeRepository>(application) {
}
