/*
 * Fetches the IAccountServiceContext from Koin on the first resolve call and returns it as Any;
 * each injector reuses that result.
 */
package com.hihonor.gamecenter.boot.export

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * 通过 Koin 获取 [IAccountServiceContext] 的实现。
 */
internal class AccountServiceInjector : KoinComponent {
    private val service by lazy {
        get<IAccountServiceContext>()
    }

    fun resolve(): Any {
        return service
    }
}
