/*
 * Parcelable toast description pairing a numeric toastType with an optional RemoteViews and
 * optional text content.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcelable
import android.widget.RemoteViews
import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ToastBean(val toastType : Int, val remoteView : RemoteViews? = null,val content : String? = null) : Parcelable {

    /**
     * Known toastType values; the constructor does not check that toastType is one of them.
     */
    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_CUSTOM_LAYOUT = 1
    }
}
