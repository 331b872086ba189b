/*
 * Describes a selectable country or site with prod and dev URLs, where the shared FLAVOR value
 * decides which pair serverUrl and aiteUrl return.
 */
package com.hihonor.gamecenter.base_net.bean

import java.io.Serializable
import java.util.Locale

class CountryBean : Serializable {

    var locale: Locale? = null

    var prodServerUrl: String? = null

    var prodAiteUrl: String? = null

    var devServerUrl: String? = null

    var devAiteUrl: String? = null

    var site = ""

    var isSelected = false

    /**
     * Setting null is ignored, so the old value and list stay in place.
     */
    var country: String? = null

        set(value) {
            if (value != null) {
                field = value
                // Splits on commas without trimming, so "CN, HK" yields "CN" and " HK".
                countryList = value.split(",")
            }
        }

    var countryList: List<String>? = null

    /**
     * Returns the prod URL only when FLAVOR is exactly "env_prod"; any other value, including the
     * default "", gives the dev URL, and a null URL becomes "".
     */
    val serverUrl: String
        get() {
            return if (FLAVOR == ENV_PROD) {
                prodServerUrl
            } else {
                devServerUrl
            }?.let {
                it
            } ?: ""
        }

    val aiteUrl: String
        get() {
            return if (FLAVOR == ENV_PROD) {
                prodAiteUrl
            } else {
                devAiteUrl
            }?.let {
                it
            } ?: ""
        }


    companion object {
        private const val ENV_TEST = "env_test"
        private const val ENV_PROD = "env_prod"
        private const val TAG = "CountryBean"
        /**
         * Shared by every instance and empty by default, so it has to be set before the URLs are
         * read, or the dev URLs are used.
         */
        var FLAVOR: String = ""
    }
}
