/*
 * Pager-based counterpart of the community activity base that exposes the previous ass and page
 * values from intent extras, empty when absent, and tracks the time the screen is shown. It does
 * not listen for login-state events.
 */
package com.hihonor.bu_community.base

import androidx.databinding.ViewDataBinding
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseComViewPageActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel

abstract class BaseCommunityViewPageActivity<VM : BaseDataViewModel<*>, VB : ViewDataBinding> :
    BaseComViewPageActivity<VM, VB>() {


    protected var startTime: Long = 0
    protected var duration: Long = 0

    open val previousAssId: String
        get() = intent?.getStringExtra("key_previous_ass_id") ?: ""

    open val previousPageId: String
        get() = intent?.getStringExtra("key_previous_page_id") ?: ""

    open val previousPageCode: String
        get() = intent?.getStringExtra("key_previous_page_code") ?: ""

    open val previousAssCode: String
        get() = intent?.getStringExtra("key_previous_ass_code") ?: ""

    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // Adds the span since the last onResume; startTime is reset on every resume, so time spent
        // stopped between visits is not counted.
        duration += System.currentTimeMillis() - startTime
    }
}
