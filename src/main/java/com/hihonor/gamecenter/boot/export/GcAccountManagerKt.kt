/*
 * Resolves the account service and the account info provider from Koin the first time either is
 * read, and exposes them as internal properties that GcAccountManager delegates to.
 */
@file:JvmName("GcAccountManagerKt")

package com.hihonor.gamecenter.boot.export

import com.hihonor.gamecenter.boot.account.bean.IAccountInfoProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The default synchronized lazy resolves the instance once, even under concurrent first reads.
 */
private val accountServiceLazy = lazy { accountServiceInstance() }

private val accountInfoProviderLazy = lazy { accountInfoProviderInstance() }

internal val accountService: IAccountServiceContext
    get() = accountServiceLazy.value

internal val accountInfoProvider: IAccountInfoProvider
    get() = accountInfoProviderLazy.value

/**
 * Reading value at once forces the inject() delegate, so the Koin lookup runs inside the enclosing
 * lazy block.
 */
private fun accountServiceInstance(): IAccountServiceContext = object : KoinComponent {
    val value: IAccountServiceContext by inject()
}.value

private fun accountInfoProviderInstance(): IAccountInfoProvider = object : KoinComponent {
    val value: IAccountInfoProvider by inject()
}.value
