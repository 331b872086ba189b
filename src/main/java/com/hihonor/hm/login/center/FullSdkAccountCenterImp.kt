/*
 * Opens the account settings screen of the account client through an intent bound to the package
 * CloudAccountManager reports, passing the login channel and showLogout=true.
 */
package com.hihonor.hm.login.center

import android.content.Context
import android.content.Intent

import com.hihonor.cloudservice.honorid.api.CloudAccountManager
import com.hihonor.hm.login.callback.ILogoutCallBack
import com.hihonor.hm.login.config.LoginSdkConfig
import com.hihonor.hm.login.utils.LogUtil

/**
 * @Package: com.hihonor.hm.login.center
 * @Description: 基于完整版帐号SDK的账号中心
 */
class FullSdkAccountCenterImp : IAccountCenter {
    override fun open(context: Context, accessToken: String?, callBack: ILogoutCallBack?) {
        val intent = Intent()
        // 获取荣耀账号客户端包名
        val packageName = CloudAccountManager.getPackageName(context.applicationContext)
        // 跳转意图Action
        intent.action = "com.hihonor.id.ACTION_MAIN_SETTINGS"
        // If the settings activity is already in the task, the activities above it are closed
        // instead of a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // startActivity can throw, e.g. ActivityNotFoundException, so failures are only logged and
        // nothing reaches the caller.
        try {
            intent.setPackage(packageName)
            intent.putExtra("channel", LoginSdkConfig.loginChannel)
            intent.putExtra("showLogout", true)
            context.startActivity(intent)
        } catch (e: Exception) {
            LogUtil.e("FullSdkAccountCenterImp open account center error")
        }
    }
}
