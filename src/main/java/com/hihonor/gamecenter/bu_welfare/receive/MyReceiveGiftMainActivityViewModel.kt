/*
 * Holds the two LiveData channels the activity uses: a page index to jump to, and a refresh flag
 * that is set after each jump.
 */
package com.hihonor.gamecenter.bu_welfare.receive

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel

class MyReceiveGiftMainActivityViewModel(application: Application) : BaseDataViewModel<MyReceiveGiftRepository>(application) {
    val clickJumpToLivedata = MutableLiveData<Int>()
    val refreshLivedata = MutableLiveData<Boolean>()
}
