/*
 * Registers InstalledCaChe as the Koin singleton for IAppDataCheck, and lazily resolves an
 * IPackageFileManager from Koin.
 */
@file:JvmName("BaseDownloadModuleKt")

package com.hihonor.appmarket.download

import com.hihonor.appmarket.api.IPackageFileManager
import com.hihonor.appmarket.download.api.IAppDataCheck
import com.hihonor.appmarket.download.cache.InstalledCaChe
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.module.Module
import org.koin.dsl.module

val baseDownloadModule: Module = module {
    single<IAppDataCheck> { InstalledCaChe }
}

/**
 * Resolved on first access, so Koin must already bind IPackageFileManager by then. The resolved
 * instance is reused afterwards.
 */
val apkHashManager: IPackageFileManager by lazy {
    // 通过临时的 KoinComponent 从 Koin 中取出实例
    object : KoinComponent {
        val value: IPackageFileManager by inject()
    }.value
}
