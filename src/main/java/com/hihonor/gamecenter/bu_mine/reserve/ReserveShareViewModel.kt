/*
 * Holds a reserve list as LiveData that callers set and observe themselves, since its
 * EmptyRepository means it loads nothing on its own.
 */
package com.hihonor.gamecenter.bu_mine.reserve

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.bu_base.mvvm.repository.EmptyRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel

class ReserveShareViewModel(application: Application) : BaseDataViewModel<EmptyRepository>(application) {
    val myReserve: MutableLiveData<List<AppInfoBean>?> = MutableLiveData()

    companion object {
        val DELAY_REPORT_TIME = 500L // 延迟上报的时间
    }
}
