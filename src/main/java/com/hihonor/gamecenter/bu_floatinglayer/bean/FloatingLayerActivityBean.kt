/*
 * Gson model for one activity entry, where each field marked @Expose is read from the JSON key in
 * its @SerializedName. Missing keys keep the initializer values because the class has a
 * no-argument constructor.
 */
package com.hihonor.gamecenter.bu_floatinglayer.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FloatingLayerActivityBean {
    @SerializedName("id")
    @Expose
    var id = ""


    @SerializedName("imageUrl")
    @Expose
    var imageUrl: String? = null

    @SerializedName("link")
    @Expose
    var link = ""

    var isReportVisit = false

    @SerializedName("authCheck")
    @Expose
    var authCheck = false

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("subTitle")
    @Expose
    var subTitle = ""

    /**
     * The property name differs in case from the JSON key smallImageUrl, and the annotation maps
     * between them.
     */
    @SerializedName("smallImageUrl")
    @Expose
    var smallImageUrL: String? = null

    @SerializedName("beginTime")
    @Expose
    var beginTime = 0

    @SerializedName("endTime")
    @Expose
    var endTime = 0

    @SerializedName("displayRedPoint")
    @Expose
    var displayRedPoint = false

}
