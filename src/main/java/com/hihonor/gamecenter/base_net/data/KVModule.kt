/*
 * Holds one entry mapped from JSON by Gson, pairing a key with a deeplink, an icon and an
 * authCheck flag.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The property kvKey reads the JSON name entryKey, so renaming the property itself does not change
 * the mapping.
 */
data class KVModule(
        @SerializedName("entryKey") @Expose var kvKey: String? = null,
        @SerializedName("deeplink") @Expose var deeplink: String? = null,
        @SerializedName("icon") @Expose var icon: String? = null,
        @SerializedName("authCheck") @Expose var authCheck: Boolean = false
)
