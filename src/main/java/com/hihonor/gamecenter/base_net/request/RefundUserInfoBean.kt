/*
 * Holds guardian and underage-user details plus lists of uploaded file entries, which Gson maps to
 * JSON under the same key names. Because the class is Serializable, it can also pass through Java
 * serialization as a single object.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this object also serializes every RefundFileBean in the lists, so that
 * type must be Serializable as well. The relationship and underageAge fields default to 0 when
 * unset.
 */
data class RefundUserInfoBean(
    @SerializedName("guardianIdCard")
    @Expose
    var guardianIdCard: String? = null,
    @SerializedName("guardianName")
    @Expose
    var guardianName: String? = null,
    @SerializedName("guardianPhone")
    @Expose
    var guardianPhone: String? = null,
    @SerializedName("relationship")
    @Expose
    var relationship: Int = 0,
    @SerializedName("underageAge")
    @Expose
    var underageAge: Int = 0,
    @SerializedName("guardianIdCardImageList")
    @Expose
    var guardianIdCardImageList: MutableList<RefundFileBean>? = null,
    @SerializedName("relationshipProoHouseholdBookletList")
    @Expose
    var relationshipProoHouseholdBookletList: MutableList<RefundFileBean>? = null,
    @SerializedName("relationshipProofImageList")
    @Expose
    var relationshipProofImageList: MutableList<RefundFileBean>? = null,
    @SerializedName("underageIdCardImageList")
    @Expose
    var underageIdCardImageList: MutableList<RefundFileBean>? = null
) : Serializable
