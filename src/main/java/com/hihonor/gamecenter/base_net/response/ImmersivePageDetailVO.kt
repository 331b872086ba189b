/*
 * Describes an immersive page's color mode and its page and button colors as optional strings
 * bound to JSON keys, and can be serialized or copied.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImmersivePageDetailVO(
    @SerializedName("pageColorMode")
    @Expose
    var pageColorMode: String? = null,

    @SerializedName("pageBackgroundColor")
    @Expose
    var pageBackgroundColor: String? = null,

    @SerializedName("buttonTextColor")
    @Expose
    var buttonTextColor: String? = null,

    @SerializedName("buttonBackgroundColor")
    @Expose
    var buttonBackgroundColor: String? = null
) : Serializable, Cloneable {

    /**
     * Object.clone makes a field-by-field copy of this same class, so the cast cannot fail; the
     * copy shares the original's String instances.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): ImmersivePageDetailVO {
        return super.clone() as ImmersivePageDetailVO
    }
}
