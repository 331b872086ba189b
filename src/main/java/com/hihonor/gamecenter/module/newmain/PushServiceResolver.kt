/*
 * Gives callers in this package one call to obtain the push service, forwarding the optional
 * qualifier and parameters unchanged.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.push.export.IPushService
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * 解析 Push 服务：
 * 1. 当前组件如果自己就是 `KoinScopeComponent`，直接用其自身的 scope。
 * 2. 否则回退到该组件对应的默认 scope。
 */
internal fun KoinComponent.resolvePushService(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null
): IPushService {
    return if (this is KoinScopeComponent) {
        scope.get(IPushService::class, qualifier, parameters)
    } else {
        // This resolves from the root Koin scope, and Koin throws rather than returning null when
        // no definition matches.
        getKoin().get(IPushService::class, qualifier, parameters)
    }
}
