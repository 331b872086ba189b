package com.hihonor.gamecenter.boot.export

import com.hihonor.gamecenter.boot.account.bean.IAccountInfoProvider

/**
 * Both delegates are read from Koin when this object is first initialized, so Koin must be started
 * before any use.
 */
object GcAccountManager : IAccountServiceContext by accountService, IAccountInfoProvider by accountInfoProvider
