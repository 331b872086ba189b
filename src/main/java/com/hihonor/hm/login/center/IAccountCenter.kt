/*
 * Opens the account center with an access token that may be null, passing along an optional logout
 * callback.
 */
package com.hihonor.hm.login.center

import android.content.Context
import com.hihonor.hm.login.callback.ILogoutCallBack

/**
 * 打开荣耀帐号中心的方式
 */
interface IAccountCenter {
    fun open(context: Context, accessToken: String?, callBack: ILogoutCallBack?)
}
