/*
 * Declares the member service contract that other modules reach through the router, plus a
 * top-level lookup for its registered implementation. Callers obtain the implementation with
 * getHonorMemberProvider, which resolves the service at the "/member/provider" path. Level values
 * come either from the memberLevel property, from a one-shot callback passed to
 * memberLoginSuccessCall, or from a lifecycle-bound observer of an Int list.
 */
package com.hihonor.gamecenter.bu_base.member

import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.dalrarix.router.interfaces.IService
import unnamed.LogRegistryHelper

/**
 * Description : honor会员公用方法
 */
interface IHonorMemberProvider : IService {

    override fun init()

    /**
     * 当前等级
     * */
    val memberLevel: Int

    /**
     * 当前等级值
     * */
    val pullLoginValue: Int?

    /**
     * 上下文
     * */
    fun isSuitMyHonorVersion(context: Context): Int

    /**
     * Honor月租会员初始化
     * @context 上下文 环境
     * @isEnvPro 环境 正式/内测
     * */
    fun memberInit(context: Application, isEnvPro: String)

    /**
     * 登陆
     * @userId 洋葱id
     * @token 访问凭证
     * */
    fun memberLogin(userId: String, token: String)

    /**
     * 登出
     * */
    fun memberLogout()

    /**
     * 登陆获取等级回调
     * */
    fun memberLoginSuccessCall(block: (level: Int?) -> Unit)

    /**
     * 置空回调
     * */
    fun setLevelCallNull()

    /**
     * 对象生命周期同步
     * */
    fun memberLiveDataObserve(owner: LifecycleOwner, observer: Observer<List<Int>>)

    /**
     * 解除对象lifecycle 存在的liveData
     * */
    fun memberRemoveObservers(owner: LifecycleOwner)

    /**
     * 跳转积分商城页面
     * */
    fun jumpPointsMallPage(context: Context, url: String)

}

/**
 * Any Throwable raised during the router lookup is logged and turned into null, so callers check
 * for null rather than catching exceptions.
 */
fun getHonorMemberProvider(): IHonorMemberProvider? {
    return try {
        GoRouterHelper.getService(
            IHonorMemberProvider::class.java, "/member/provider"
        )
    } catch (ex: Throwable) {
        LogRegistryHelper.logError("getHonorMemberProvider Exception: ", ex.message, "getHonorMemberProvider")
        null
    }
}
