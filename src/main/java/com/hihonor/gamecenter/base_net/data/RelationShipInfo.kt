/*
 * Holds a relationship name read from the JSON key "relationship", plus an unannotated isChecked
 * flag defaulting to false.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RelationShipInfo(
    @SerializedName("relationship")
    @Expose
    var relationName: String? = "",
    var isChecked: Boolean = false,
)
