/*
 * Fetches the IAccountInfoProvider from Koin on the first resolve call and returns it as Any, so
 * the caller must cast it.
 */
package com.hihonor.gamecenter.boot.export

import com.hihonor.gamecenter.boot.account.bean.IAccountInfoProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * 通过 Koin 获取 [IAccountInfoProvider] 的实现。
 */
internal class AccountInfoProviderInjector : KoinComponent {
    private val service by lazy {
        get<IAccountInfoProvider>()
    }

    fun resolve(): Any {
        return service
    }
}
