/*
 * Supplies an IPushService lazily from Koin: each invoke resolves the scope for the given
 * component and fetches the service with the stored qualifier and parameters.
 */
package com.hihonor.gamecenter.bu_mine.setting.imitate

import com.hihonor.gamecenter.push.export.IPushService
import unnamed.MiscHelpers
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersDefinition

class ImitateParamActivitySpecialInjectDefault1(
private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : Function0<IPushService> {
override fun invoke():IPushService{
	// Scope components use their own scope; others fall back to MiscHelpers.getKoinScope.
	val koinScope = when(component) {
	is KoinScopeComponent -> component.scope
	else -> MiscHelpers.getKoinScope(component)
	}
	return koinScope.get(IPushService::class, qualifier, parameters)
}
}
