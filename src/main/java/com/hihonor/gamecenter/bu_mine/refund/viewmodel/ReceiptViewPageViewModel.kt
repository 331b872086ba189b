/*
 * Keeps a pager's adapter item list and current page index on the model; the list starts null and
 * the index 0 until the screen sets them.
 */
package com.hihonor.gamecenter.bu_mine.refund.viewmodel

import android.app.Application
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_mine.refund.repository.RefundRepository

class ReceiptViewPageViewModel(application: Application) : BaseDataViewModel<RefundRepository>(application) {
    var adapterData: List<Any>? = null
    var currentItem: Int = 0
}
