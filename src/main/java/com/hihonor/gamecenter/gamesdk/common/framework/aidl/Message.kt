/*
 * A Parcelable message made of a type string plus header and body Bundles, whose required API
 * level is looked up from APILevel by that type.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.aidl

import android.os.Bundle
import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.data.APILevel
import com.hihonor.gamecenter.gamesdk.common.framework.data.MessageType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the three constructor properties, so requireApiLevel is recomputed from
 * messageType whenever an instance is built, including when read back from a Parcel.
 */
@Parcelize
data class Message(
    @MessageType val messageType: String,
    val header: Bundle,
    val bundle: Bundle
) : Parcelable {

    // requireApiLevel of this Message
    val requireApiLevel = APILevel.getRequireApiLevel(messageType)

}
