/*
 * Service contract returned by the appProvider property; getActivityClazz maps an ActivityEnum to
 * a screen class, or to null.
 */
package com.hihonor.gamecenter.boot.provider

import com.dalrarix.router.interfaces.IService

interface IAppProvider : IService {
    fun downloadHiHonorId()

    fun reportRequestAgreement(signType: Int)

    fun getActivityClazz(activityEnum: ActivityEnum): Class<*>?

    override fun init()
}
