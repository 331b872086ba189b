/*
 * Opens the account center through the full SDK implementation only when full SDK login is enabled
 * and the Honor account app reports a login, and otherwise through the lite SDK one. A new
 * implementation is built on every call.
 */
@file:JvmName("AccountCenterManager")

package com.hihonor.hm.login.manager

import android.content.Context
import com.hihonor.hm.login.callback.ILogoutCallBack
import com.hihonor.hm.login.center.FullSdkAccountCenterImp
import com.hihonor.hm.login.center.IAccountCenter
import com.hihonor.hm.login.center.LiteSdkAccountCenterImp
import com.hihonor.hm.login.utils.LoginUtils

/**
 * 获得当前打开荣耀帐号的方式
 */
private fun getOpenWay(context: Context): IAccountCenter =
    if (LoginUtils.isUseFullSdkLogin(context) && LoginUtils.honorApkHasLogin())
        FullSdkAccountCenterImp()
    else LiteSdkAccountCenterImp()

fun openAccountCenter(context: Context, accessToken: String?, callBack: ILogoutCallBack?) =
    getOpenWay(context).open(context, accessToken, callBack)
