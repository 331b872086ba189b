/*
 * Carries an upgrade apply ID and four tracking-parameter strings parsed from JSON, and being
 * Serializable it can be written with Java serialization.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only upgradeApplyId defaults to an empty string; the four tracking fields stay null when their
 * keys are absent.
 */
data class UpgradeGameUpdateSceneBean(
    @SerializedName("upgradeApplyId")
    @Expose
    var upgradeApplyId: String? = "",
    @SerializedName("trackingParameter")
    @Expose
    var trackingParameter: String? = null,
    @SerializedName("extraTrackingParameter")
    @Expose
    var extraTrackingParameter: String? = null,
    @SerializedName("secondTrackingParameter")
    @Expose
    var secondTrackingParameter: String? = null,
    @SerializedName("secondExtraTrackingParameter")
    @Expose
    var secondExtraTrackingParameter: String? = null
) : Serializable
