/*
 * Builds the account service and the account info provider lazily, once each, by resolving them
 * through their injectors and casting them to their interfaces.
 */
@file:JvmName("AccountManagerKt")

package com.hihonor.gamecenter.boot.export

import com.hihonor.gamecenter.boot.account.bean.IAccountInfoProvider

private val accountServiceDelegate = lazy {
    // If the resolved object is not this type, the cast throws here on first access.
    AccountServiceInjector().resolve() as IAccountServiceContext
}

private val accountInfoProviderDelegate = lazy {
    AccountInfoProviderInjector().resolve() as IAccountInfoProvider
}

fun getAccountService(): IAccountServiceContext {
    return accountServiceDelegate.value
}

fun getAccountInfoProvider(): IAccountInfoProvider {
    return accountInfoProviderDelegate.value
}
