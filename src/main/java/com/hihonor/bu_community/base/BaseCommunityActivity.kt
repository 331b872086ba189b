/*
 * Base activity for community screens that reads the previous ass and page values from intent
 * extras, relays login-state events from XEventBus to the onLoginStatusChange hook, and sums the
 * time the screen is shown. The observer is registered in initLiveDataObserve and removed in
 * onDestroy under the same key, so the two must stay in step.
 */
package com.hihonor.bu_community.base

import androidx.databinding.ViewDataBinding
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.com_eventbus.XEventBus

abstract class BaseCommunityActivity<VM : BaseDataViewModel<*>, VB : ViewDataBinding> :
    BaseUIActivity<VM, VB>() {


    /**
     * Time is counted from each onResume to the next onStop and added to duration, so repeated
     * visits add up; for example, a resume at 1000 and a stop at 4000 add 3000 ms.
     */
    protected var startTime: Long = 0
    protected var duration: Long = 0

    /**
     * A missing intent or extra gives an empty string, never null.
     */
    open val previousAssId: String
        get() = intent?.getStringExtra("key_previous_ass_id") ?: ""

    open val previousPageId: String
        get() = intent?.getStringExtra("key_previous_page_id") ?: ""

    open val previousPageCode: String
        get() = intent?.getStringExtra("key_previous_page_code") ?: ""

    open val previousAssCode: String
        get() = intent?.getStringExtra("key_previous_ass_code") ?: ""

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        XEventBus.observe(this, "community_login_state", false) { bean: CommunityUserInfoManager.LoginStatusBean ->
            GCLog.i(
                javaClass.simpleName, " onLoginStatusChange:${bean.isLogin()}"
            )
            onLoginStatusChange(bean.isLogin())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        XEventBus.removeObserve("community_login_state", this)
    }

    open fun onLoginStatusChange(isLogin: Boolean) {}


    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        duration += System.currentTimeMillis() - startTime
    }

    companion object {
        private const val TAG = "BaseCommunityActivity"
    }

}
