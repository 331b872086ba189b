/*
 * Bridges the app's member-provider interface to the member card SDK through McSingle. memberInit
 * configures the SDK, enabling it only for China country codes, and installs callbacks for login
 * requests and medal clicks. Medal clicks are forwarded into memberClickLiveData, which pages
 * observe and release through memberLiveDataObserve and memberRemoveObservers. When the SDK asks
 * for login, a logged-in user gets a refreshed token passed back through memberLogin; otherwise
 * the app login flow starts.
 */
package com.hihonor.gamecenter.utils

import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.member.IHonorMemberProvider
import com.hihonor.gamecenter.bu_base.member.getHonorMemberProvider
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.membercard.McConfig
import com.hihonor.membercard.McSingle
import com.hihonor.membercard.callback.McLevelCall
import com.hihonor.membercard.callback.McLoginCall
import com.hihonor.membercard.callback.McTraceCall
import com.hihonor.membercard.utils.AppUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Keep
class MemberProviderImpl : IHonorMemberProvider {
    private val TAG = "MemberProviderImpl"
    //定义MutableLiveData用于转发勋章点击事件
    var memberClickLiveData = MutableLiveData<List<Int>>()
    /**
     * Result codes: pullLoginValue returns 1, and isSuitMyHonorVersion returns 2 or 3.
     */
    val pullLogin: Int = 1
    val pullMyHonorApp: Int = 2
    val jumpH5: Int = 3
    //是否中国区
    private var isNotOversea = AMSCountryCodeHelper.isChinaCountryCode(BootController.getCountryCode())

    override val memberLevel: Int
        get() {
            GCLog.d(TAG, "getMemberLevel: ")
            return McSingle.getMemberLevel()
        }

    override val pullLoginValue: Int
        get() {
            GCLog.d(TAG, "getPullLoginValue: ")
            return pullLogin
        }

    override fun init() {
    }

    override fun isSuitMyHonorVersion(context: Context): Int {
        GCLog.d(TAG, "isSuitMyHonorVersion: ")
        // Returns 2 (pullMyHonorApp) when AppUtil reports a suitable version, otherwise 3
        // (jumpH5).
        return if(AppUtil.isSuitMyHonorVersion(context))
            pullMyHonorApp
        else jumpH5
    }

    override fun jumpPointsMallPage(context: Context, url: String) {
        GCLog.d(TAG, "jumpPointsMallPage: ")
        McSingle.jump().smartJumpMemberPage(context, url)
    }

    override fun memberInit(context: Application, isEnvPro: String) {
        GCLog.d(TAG, "memberInit")
        // Only an isEnvPro exactly equal to env_prod selects pro; any other string selects uat,
        // e.g. env_prod_cn gives uat.
        McSingle.init(
            McConfig.Builder()
                .setContext(context)
                .enableSdk(isNotOversea)
                .enableLog(false)
                .setEnv(if (isEnvPro == "env_prod"){
                    "pro"
                } else {
                    "uat"
                })
                .setCardType(2)
                .setServiceUnit("GAMECENTER")
                .setLoginCall(object : McLoginCall {
                    override fun pullUpLogin() {
                        GCLog.d(TAG, "pullUpLogin")
                        // If logged in, the token is refreshed on IO and then handed to the SDK
                        // with the user id through the registered provider's memberLogin. A null
                        // provider means nothing is passed.
                        if(GcAccountManager.isUserLogin) {
                            appScope.launch(Dispatchers.IO){
                                GcAccountManager.refreshHonorIdAccountAT()
                                getHonorMemberProvider()?.memberLogin(
                                    GcAccountManager.userId,
                                    GcAccountManager.honorIdAccountAT
                                )
                            }
                        } else {
                            // If not logged in, the app login starts and the SDK is not notified
                            // here.
                            GcAccountManager.startLogin()
                        }
                    }
                })
                .setTraceCall(object : McTraceCall {
                    override fun onMedalClick(clickType: Int, level: Int) {
                        // setValue requires the main thread, so this depends on the SDK calling
                        // onMedalClick there.
                        memberClickLiveData?.value = listOf(clickType, level)
                    }
                })
                .enableGrowthPage(true)
                .enableSn(true)
                .build()
        )
    }

    override fun memberLiveDataObserve(owner: LifecycleOwner, observer: Observer<List<Int>>) {
        GCLog.d(TAG, "memberLiveDataObserve")
        // The observer is bound to the owner's lifecycle and gets events only while the owner is
        // active.
        memberClickLiveData.observe(owner, observer)
    }

    override fun memberLogin(userId: String, token: String) {
        GCLog.d(TAG, "memberLogin")
        McSingle.onLoginSuccess(userId, token)
    }

    override fun memberLoginSuccessCall(block: (Int?) -> Unit) {
        GCLog.d(TAG, "memberLoginSuccessCall: ")
        // Replaces any earlier level callback; setLevelCallNull clears it.
        McSingle.setLevelCall(McLevelCall { block(it) })
    }

    override fun memberLogout() {
        GCLog.d(TAG, "memberLogout")
        McSingle.onLogout()
    }

    override fun memberRemoveObservers(owner: LifecycleOwner) {
        GCLog.d(TAG, "memberRemoveObservers")
        memberClickLiveData.removeObservers(owner)
    }

    override fun setLevelCallNull() {
        GCLog.d(TAG, "setLevelCallNull: ")
        // The cast gives the null literal the McLevelCall? type.
        McSingle.setLevelCall(null as McLevelCall?)
    }
}
