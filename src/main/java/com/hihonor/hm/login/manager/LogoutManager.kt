/*
 * Logs out through the full or lite SDK from one shared LogoutManager instance, choosing between
 * them with the same full SDK setting that login uses. The chosen implementation reports to the
 * fixed logoutCallBack, which forwards to the caller's callback held in callBack. Each logout call
 * replaces both the implementation and that stored callback.
 */
package com.hihonor.hm.login.manager

import android.content.Context
import com.hihonor.hm.login.callback.ILogoutCallBack
import com.hihonor.hm.login.logout.FullSdkLogoutImp
import com.hihonor.hm.login.logout.ILogout
import com.hihonor.hm.login.logout.LiteSdkLogoutImp
import com.hihonor.hm.login.utils.LogUtil
import com.hihonor.hm.login.utils.LoginUtils

class LogoutManager private constructor() {
    private lateinit var logout: ILogout
    private var callBack: ILogoutCallBack? = null

    private val logoutCallBack = object : ILogoutCallBack {
        override fun loginOutSuccess() {
            LogUtil.d("退出登录成功")
            // Success is logged before being forwarded. With no stored callback, a success is only
            // logged and a failure is dropped.
            callBack?.loginOutSuccess()
        }

        override fun loginOutFailed(errorMsg: String) {
            callBack?.loginOutFailed(errorMsg)
        }
    }

    /**
     * 获得当前的登录方式
     */
    private fun getLoginWay(context: Context): ILogout =
        if (LoginUtils.isUseFullSdkLogin(context))
            FullSdkLogoutImp()
        else LiteSdkLogoutImp()

    /**
     * 点击退出登录
     */
    fun logout(context: Context, callBack: ILogoutCallBack? = null) {
        logout = getLoginWay(context)
        logout.logout(context, logoutCallBack)
        this.callBack = callBack
    }

    companion object {

        /**
         * 单例处理
         */
        val INSTANCE: LogoutManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LogoutManager()
        }
    }
}
