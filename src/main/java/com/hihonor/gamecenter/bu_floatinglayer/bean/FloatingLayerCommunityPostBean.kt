/*
 * Gson model for a community post with id, image URL, link and title, each nullable and null when
 * its key is absent.
 */
package com.hihonor.gamecenter.bu_floatinglayer.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FloatingLayerCommunityPostBean {
    @SerializedName("id")
    @Expose
    var id:String ?= null

    @SerializedName("imageUrl")
    @Expose
    var imageUrl:String ?= null

    @SerializedName("link")
    @Expose
    var link:String ?= null

    @SerializedName("title")
    @Expose
    var title:String ?= null
}
