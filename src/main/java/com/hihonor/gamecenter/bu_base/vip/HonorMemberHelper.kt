/*
 * Sets up the member card SDK and forwards account login and logout to it. initMember builds the
 * config from the application context, the country flag, a login callback and a trace callback.
 * The trace callback publishes the member level and id into memberList for observers.
 */
package com.hihonor.gamecenter.bu_base.vip

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.app.GameCenterApplication
import com.hihonor.gamecenter.boot.export.AccountManager
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.membercard.McConfig
import com.hihonor.membercard.McSingle
import com.hihonor.membercard.callback.McLoginCall
import com.hihonor.membercard.callback.McTraceCall
import com.hihonor.membercard.utils.AppUtil
import unnamed.KoinHelper

object HonorMemberHelper {

    @JvmStatic
    val tag = "member"
    @JvmStatic
    val defaultLevel = 1
    private val vipLevel = 2
    private val normalLevel = 3
    /**
     * Computed once when the object is first loaded and never reassigned here, so later country
     * changes are not picked up.
     */
    private var countryAllowed = KoinHelper.isCountryAllowed(
        BootController,
        AMSCountryCodeHelper
    )

    @JvmStatic
    var memberList = MutableLiveData<List<Int>>()

    @JvmStatic
    fun getMemberLevel(context: Context): Int {
        // Returns two when AppUtil.h is true for the context, otherwise three; defaultLevel is
        // never returned here.
        return if (AppUtil.h(context)) vipLevel else normalLevel
    }

    @JvmStatic
    fun initMember(appContext: GameCenterApplication) {
        GCLog.d(tag, "memberInit")
        val builder = McConfig.Builder()
        builder.g(appContext)
        builder.c(countryAllowed)
        builder.b()
        builder.h("pro")
        builder.f()
        builder.j()
        builder.i(object : McLoginCall {
            override fun a() {
                GCLog.d(tag, "pullUpLogin")
                AccountManager.instance.let {
                    if (it.isLoggedIn()) {
                        BootController.launchLogin()
                    } else {
                        it.clearAccount()
                    }
                }
            }
        })
        builder.k(object : McTraceCall {
            override fun a(memberLevel: Int, id: Int) {
                // LiveData value assignment must run on the main thread; observers get a
                // two-element list with the level first, then the id.
                memberList.value = listOf(memberLevel, id)
            }
        })
        builder.a()
        builder.d()
        McSingle.f(McConfig(builder))
    }

    @JvmStatic
    fun login(userId: String, token: String) {
        GCLog.d(tag, "memberLogin")
        McSingle.l(userId, token)
    }

    @JvmStatic
    fun logout() {
        GCLog.d(tag, "memberLogout")
        McSingle.m()
    }

}
