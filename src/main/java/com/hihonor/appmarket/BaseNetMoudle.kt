/*
 * Exposes app-wide service providers as top-level properties, each looked up in Koin on first read
 * and then cached by lazy. Each lookup goes through getKoinInstance, so Koin must already be
 * started with these bindings before any property is first touched.
 */
package com.hihonor.appmarket

import com.hihonor.appmarket.network.AbQuestSceneProvider
import com.hihonor.appmarket.network.AppModeProvider
import com.hihonor.appmarket.network.InstallResultProvider
import com.hihonor.appmarket.network.stat.NetworkReportInterface
import com.hihonor.appmarket.network.xhttp.api.IGRSCommonProvider
import com.hihonor.appmarket.utils.IAppSign
import com.hihonor.appmarket.utils.interfacef.CountryUtilInterface
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

val installResultProvider: InstallResultProvider by lazy { getKoinInstance<InstallResultProvider>() }
val appModeProvider: AppModeProvider by lazy { getKoinInstance<AppModeProvider>() }
val appSign: IAppSign by lazy { getKoinInstance<IAppSign>() }
val grsConfigProvider: IGRSCommonProvider by lazy { getKoinInstance<IGRSCommonProvider>() }
val countryCommonUtil: CountryUtilInterface by lazy { getKoinInstance<CountryUtilInterface>() }
val networkReport: NetworkReportInterface by lazy { getKoinInstance<NetworkReportInterface>() }
val abQuestSceneProvider: AbQuestSceneProvider by lazy { getKoinInstance<AbQuestSceneProvider>() }

// Resolves an instance from Koin through a throwaway KoinComponent.
inline fun <reified T : Any> getKoinInstance(): T {
    return object : KoinComponent {
        /**
         * The inject delegate is lazy, but reading value at once forces the lookup, so a missing
         * binding throws on first access of the property.
         */
        val value: T by inject()
    }.value
}
