/*
 * Describes one gift item with its name, icon URL and displayOrder, read from matching JSON keys
 * and Serializable for Java serialization.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GiftContent(
    @Expose
    @SerializedName("displayOrder")
    var displayOrder: Int = 0,
    @Expose
    @SerializedName("merchIconUrl")
    var merchIconUrl: String? = null,
    @Expose
    @SerializedName("merchName")
    var merchName: String? = null
) : Serializable
