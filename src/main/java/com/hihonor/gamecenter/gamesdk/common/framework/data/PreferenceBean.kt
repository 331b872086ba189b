/*
 * Holds a preference key plus optional value and default pairs for Long, String, Int, Boolean and
 * Float, each null unless passed in. Parcelize generates the Parcelable code, so the bean can
 * travel in a Parcel or Bundle.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PreferenceBean(
    val key: String,
    val valueLong: Long? = null,
    val defaultLong: Long? = null,
    val valueString: String? = null,
    val defaultString: String? = null,
    val valueInt: Int? = null,
    val defaultInt: Int? = null,
    val valueBoolean: Boolean? = null,
    val defaultBoolean: Boolean? = null,
    val valueFloat: Float? = null,
    val defaultFloat: Float? = null
) : Parcelable {

    /**
     * Prints every property in declaration order, with the key in single quotes and unset fields
     * shown as null.
     */
    override fun toString(): String {
        return "PreferenceBean(key='$key', valueLong=$valueLong, defaultLong=$defaultLong" +
            ", valueString=$valueString, defaultString=$defaultString, valueInt=$valueInt" +
            ", defaultInt=$defaultInt, valueBoolean=$valueBoolean, defaultBoolean=$defaultBoolean" +
            ", valueFloat=$valueFloat, defaultFloat=$defaultFloat)"
    }
}
