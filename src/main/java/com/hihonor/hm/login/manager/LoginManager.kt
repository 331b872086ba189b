/*
 * Routes login, authorization, silent sign-in, login-state and real-name verification requests
 * through one shared LoginManager instance. The login-type calls first ask checkILogin for a full
 * SDK implementation. When it returns null, they either fall back to the lite SDK or report
 * failure code 35 through the caller's callback. The login-state and verification calls go
 * straight to CloudAccountManager and convert its callbacks and errors into this module's types.
 * The class keeps no state, so its methods may be called in any order.
 */
package com.hihonor.hm.login.manager

import android.content.Context
import android.content.Intent
import com.hihonor.cloudservice.common.internal.IntentResultHandler
import com.hihonor.cloudservice.honorid.api.CloudAccountManager
import com.hihonor.hm.login.bean.ErrorStatus
import com.hihonor.hm.login.callback.ILoginCallback
import com.hihonor.hm.login.callback.IVerifyCallback
import com.hihonor.hm.login.callback.LoginStateCallback
import com.hihonor.hm.login.login.FullSdkLoginImp
import com.hihonor.hm.login.login.LiteSdkLoginImp
import com.hihonor.hm.login.utils.EasyActivityResult
import com.hihonor.hm.login.utils.LogUtil
import com.hihonor.hm.login.utils.LoginUtils

class LoginManager private constructor() {
    /**
     * 获取ILogin
     */
    private fun checkILogin(context: Context): FullSdkLoginImp? {
        // Any exception thrown while checking the setting or building the implementation is logged
        // and turned into null, so callers treat it the same as full SDK login being off.
        return try {
            when (LoginUtils.isUseFullSdkLogin(context)) {
                true -> FullSdkLoginImp()
                else -> null
            }
        } catch (e: Exception){
            LogUtil.e(e.message)
            null
        }
    }

    /**
     * 获取limitiId
     */
    fun getAuthByLite(context: Context,level: String,callback: ILoginCallback) {
        LogUtil.d("getAuthByLite")
        // Goes to the lite SDK without checking the full SDK setting; login uses this method as
        // its fallback path.
        LiteSdkLoginImp().login(context,level,callback)
    }
    /**
     * 获取limitiId
     */
    fun getSubAppAuthInfo(context: Context,byteAppId:String,level: String,callback: ILoginCallback) {
        val iLogin = checkILogin(context)
        if (iLogin != null) {
            iLogin.getSubAppAuthInfo(context, byteAppId,level, callback)
        } else {
            // Unlike login, this method has no lite SDK fallback, so without the full SDK the
            // caller always gets failure code 35.
            callback.onFail(ErrorStatus(35, "荣耀帐号apk版本过低"))
        }
    }

    /**
     *  是否登录
     */
    fun isLogin(context: Context, callback: LoginStateCallback){

        // Adapts the cloud service's login-state callback to this module's callback, passing
        // isLogin and level through unchanged.
        CloudAccountManager.isLoginWithWhiteList(context,object: com.hihonor.cloudservice.common.handler.LoginStateCallback {
            override fun result(isLogin: Boolean, level: Int) {
                callback.result(isLogin, level)
            }

            override fun timeout() {
                super.timeout()
                LogUtil.d("isLogin->timeout")
                callback.timeout()
            }
        })
    }

    /**
     * 获取limitiId
     */
    fun login(
        context: Context,
        level: String,
        callback: ILoginCallback,
        isAidl: Boolean,
        needAuth: Boolean,
        needUserInfo: Boolean
    ) {
        // Routing example: with full SDK off, needAuth true and isAidl false goes to the lite SDK.
        // With full SDK off and isAidl true, the call fails with code 35 whatever needAuth is.
        val iLogin = checkILogin(context)
        if (iLogin != null) {
            iLogin.login(context, level, callback,isAidl,needAuth,needUserInfo)
        } else if (needAuth && !isAidl) {
            getAuthByLite(context, level, callback)
        } else {
            notSupport(callback)
        }
    }

    /**
     * 判断是否为旧版本（客服端根据具体业务判断处理）
     */
    private fun notSupport(callback: ILoginCallback) {
        LogUtil.d("notSupport")
        callback.onFail(ErrorStatus(35, "荣耀帐号apk版本过低"))
    }

    companion object {

        /**
         * 单例处理
         */
        val INSTANCE: LoginManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LoginManager()
        }
    }

    /**
     * 实名认证
     */
    fun realNameVerify(context: Context,callback: IVerifyCallback){
        val packageName = CloudAccountManager.getPackageName(context)
        // The checks run in order: the app must be installed (else code 34), then logged in (else
        // code 31), and only then is the verify intent requested.
        if (LoginUtils.isApkInstalled(context, packageName)){
            if (LoginUtils.honorApkHasLogin()){
                CloudAccountManager.getRealNameVerifyIntent(context,-1,object:IntentResultHandler{
                    override fun onFinish(intent: Intent) {
                        EasyActivityResult.startActivity(context, intent, { resultCode: Int, data: Intent? ->
                            when(resultCode){
                                -1-> callback.verifySucceed()
                                0 -> callback.verifyFailed(ErrorStatus(0, "用户取消实名认证"))
                                else -> callback.verifyFailed(ErrorStatus(2, "实名认证失败"))
                            }
                            LogUtil.d("realNameVerify->resultCode=$resultCode,data=$data")
                        })
                    }

                    override fun onError(error: com.hihonor.honorid.core.helper.handler.ErrorStatus) {
                        // The cloud service error is copied into this module's ErrorStatus,
                        // keeping its code and reason.
                        callback.verifyFailed(ErrorStatus(error.errorCode,error.errorReason))
                        LogUtil.w("realNameVerify->onError error:${error.errorCode},reason:${error.errorReason}")
                    }
                })
            }else{
                LogUtil.d("realNameVerify->honorApkHasLogin = false")
                callback.verifyFailed(ErrorStatus(31, "荣耀帐号未登录"))
            }
        }else{
            LogUtil.d("realNameVerify->isApkInstalled = false")
            callback.verifyFailed(ErrorStatus(34, "荣耀帐号apk未安装"))
        }
    }

    /**
     * 静默登录
     * @param context 上下文
     * @param needUserInfo 是否获取用户信息
     */
    fun silentSignIn(
        context: Context,
        callback: ILoginCallback,
        needUserInfo: Boolean,
        level: String
    ) {
        val iLogin = checkILogin(context)
        // Silent sign-in has no lite SDK fallback, so it needs the full SDK implementation.
        if (iLogin != null) {
            iLogin.silentSignIn(context, callback,needUserInfo,level)
        } else {
            notSupport(callback)
        }
    }

}
