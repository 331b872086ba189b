/*
 * Binds XmsCoreInstalled as the single IInstalledQuery in a Koin module and exposes lazily
 * resolved top-level accessors for the application Context and IPackageFileManager. Koin must
 * already be started, with both types bound, before either accessor is first read.
 */
@file:JvmName("DownloadModuleKt")

package com.hihonor.appmarket.download

import android.content.Context
import com.hihonor.appmarket.api.IPackageFileManager
import com.hihonor.appmarket.cache.IInstalledQuery
import com.hihonor.appmarket.download.cache.XmsCoreInstalled
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.module.Module
import org.koin.dsl.module

val downloadModel: Module = module {
    single<IInstalledQuery> {
        XmsCoreInstalled
    }
}

val applicationContext: Context by lazy {
    getKoinInstance()
}

val packageFileManager: IPackageFileManager by lazy {
    getKoinInstance()
}

// Resolves an instance of T from Koin outside of any KoinComponent.
inline fun <reified T : Any> getKoinInstance(): T {
    // Each call builds a throwaway KoinComponent only to use its inject delegate, then reads the
    // value from it.
    return object : KoinComponent {
        val value: T by inject()
    }.value
}
