/* Stand-in for the customer-service support SDK (com.hihonor.android.support): the function config
 * is served by the SDK's server, which is not rebuilt, so none is ever cached or loaded. */
package com.hihonor.android.support.utils

import android.content.Context
import com.hihonor.android.support.bean.FunctionConfig

object FunctionConfigUtils {
    fun isUpdateConfig(context: Context, appCode: String?, country: String?): Boolean = true

    fun getConfig(context: Context, appCode: String?, appKey: String?, countryCode: String?): FunctionConfig? = null

    fun getKnowledgeServerUrl(context: Context, appCode: String?, countryCode: String?): String? = null
}
