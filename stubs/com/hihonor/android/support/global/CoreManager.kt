/* Stand-in for the customer-service support SDK (com.hihonor.android.support): the settings and
 * loaded function config its pages share. */
package com.hihonor.android.support.global

import android.annotation.SuppressLint
import android.content.Context
import com.hihonor.android.support.bean.FunctionConfig

@SuppressLint("StaticFieldLeak")
object CoreManager {
    lateinit var mContext: Context
    var preProDes: String? = null
    var logTips: String? = null
    var alwaysInDarkMode = false
    var supportServerUrl: String? = null
    var searchApiBaseUrl: String? = null
    var defaultLanguageCode: String? = null
    var languageCode: String? = null
    var countriesCode: String? = null
    var moduleName: String? = null
    var offeringCode: String? = null
    var osCondition: String? = null
    var appVersionNo: String? = null
    var extenalModel: String? = null
    var useScene: String? = null
    var channel: String? = null
    var productCategoryCode: String? = null
    var config: FunctionConfig? = null
    var onlineUrl: String? = null
        private set
    var onlineLanguage: String? = null
        private set
    var knowledgeServerUrl: String? = null
        private set
    private val componentsConfig = HashMap<String, Any>()

    fun getComponentsConfig(): MutableMap<String, Any> = componentsConfig

    fun setOnlineUrlAndSupportLanguage(url: String?, language: String?) {
        onlineUrl = url
        onlineLanguage = language
    }

    fun setKnowledgeServerUrl(url: String?) {
        knowledgeServerUrl = url
    }
}
