/*
 * Defines a single login contract whose outcome arrives through ILoginCallback rather than a
 * return value.
 */
package com.hihonor.hm.login.login

import android.content.Context

import com.hihonor.hm.login.callback.ILoginCallback

interface ILogin {
    fun login(
        context: Context,
        level: String,
        callBack: ILoginCallback,
        isAidl: Boolean,
        needAuth: Boolean,
        needUserInfo: Boolean,
    )
}
