/*
 * Signs the user out and reports success, or a failure message, through the required callback.
 */
package com.hihonor.hm.login.logout

import android.content.Context
import com.hihonor.hm.login.callback.ILogoutCallBack

/**
 * 退出登录方式
 */
interface ILogout {
    fun logout(context: Context, callBack: ILogoutCallBack)
}
