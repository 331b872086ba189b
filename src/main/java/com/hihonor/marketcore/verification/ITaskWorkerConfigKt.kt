@file:JvmName("ITaskWorkerConfigKt")

package com.hihonor.marketcore.verification

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Resolved from Koin on first access and then cached, so Koin must be started before this is first
 * read.
 */
val dlTaskWorkerConfig: ITaskWorkerConfig by lazy {
    getKoinInstance<ITaskWorkerConfig>()
}

// Resolves an instance of T from Koin outside of any KoinComponent.
inline fun <reified T : Any> getKoinInstance(): T {
    return object : KoinComponent {
        val value: T by inject()
    }.value
}
