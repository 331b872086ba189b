/*
 * Koin module that binds IPushService to a single PushServiceImpl built with the Android context
 * Koin holds.
 */
package com.hihonor.gamecenter.push.export

import com.hihonor.gamecenter.push.core.PushServiceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val pushModule = module {
    single<IPushService> {
        PushServiceImpl(androidContext())
    }
}
