/*
 * Gson-mapped rank entry with id, name, type, link, colors, images and app list, plus two
 * unannotated fields for mask color and visibility. Two derived flags read the sliding style, and
 * one also the detail image, to decide whether a big head picture is shown.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class RankInfoBean : Serializable {

    @SerializedName("rankId")
    @Expose
    val rankId: Int? = null

    @SerializedName("rankName")
    @Expose
    val rankName: String? = null

    @SerializedName("rankType")
    @Expose
    val rankType: String? = null

    @SerializedName("deeplink")
    @Expose
    var deeplink: String? = null

    @SerializedName("backgroundColor")
    @Expose
    var backgroundColor: String? = null

    @SerializedName("headPictureUrl")
    @Expose
    var headPictureUrl: String? = null

    @SerializedName("horizontalSlidingStyle")
    @Expose
    var horizontalSlidingStyle: Int? = null

    @SerializedName("detailBgColor")
    @Expose
    var detailBgColor: String? = null

    @SerializedName("detailHeadImgUrl")
    @Expose
    var detailHeadImgUrl: String? = null

    /**
     * Without Expose it is skipped by a Gson that reads only exposed fields, so it stays null
     * until assigned.
     */
    var localMaskColor: Int? = null

    // Falls back to an empty list when the server sent none
    var appList: ArrayList<AppInfoBean>
        get() = _appList ?: ArrayList()
        set(value) {
            // Until a list is assigned here, each get returns a new empty list, so items added to
            // that list are lost.
            _appList = value
        }

    /**
     * Backing field Gson fills from the "appList" key; it stays null when the key is missing.
     */
    @SerializedName("appList")
    @Expose
    var _appList: ArrayList<AppInfoBean>? = null

    /**
     * Unannotated like localMaskColor and null until set, so readers must treat null apart from
     * false.
     */
    var canShow: Boolean? = null

    val isShowBigHeadPicture: Boolean
        get() {
            // True only for style 1 with a non-empty detail image; style 1 with detailHeadImgUrl
            // null or "" gives false, and a null style never equals 1.
            return horizontalSlidingStyle == BIG_HEAD_PICTURE && !detailHeadImgUrl.isNullOrEmpty()
        }

    val isShowBigHeadPictureInQuickGame: Boolean
        get() {
            // Same style check without the image test, so style 1 with no detail image is true
            // here but false above.
            return horizontalSlidingStyle == BIG_HEAD_PICTURE
        }

    companion object {
        const val BIG_HEAD_PICTURE = 1
    }
}
