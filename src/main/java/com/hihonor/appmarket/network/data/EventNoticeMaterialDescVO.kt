/*
 * Carries the text, image and two-button setup of an event notice popup as Gson reads it from the
 * server. Gson can create it through its no-argument constructor, so the initializers run first
 * and any field missing from the JSON keeps its default: popupStyle -1, button1Func 0 and
 * button2Func 1, button1Style 0 and button2Style 1, noPromptFlag 0, and null for every text and
 * URL. The @Expose marks only filter fields when the Gson instance is built to require them.
 * Unlike the other records here, it is neither Serializable nor marked @Keep.
 */
package com.hihonor.appmarket.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Event notice material desc
 */
class EventNoticeMaterialDescVO {
    /**
     * Popup style
     */
    @SerializedName("popupStyle")
    @Expose
    var popupStyle = -1
    
    /**
     * Theme title
     */
    @SerializedName("materialTitle")
    @Expose
    var materialTitle: String? = null
    
    /**
     * Material body
     */
    @SerializedName("materialBody")
    @Expose
    var materialBody: String? = null
    
    /**
     * Material body 1
     */
    @SerializedName("materialBody1")
    @Expose
    var materialBody1: String? = null
    
    /**
     * Material body 2
     */
    @SerializedName("materialBody2")
    @Expose
    var materialBody2: String? = null
    
    /**
     * Material body 3
     */
    @SerializedName("materialBody3")
    @Expose
    var materialBody3: String? = null
    
    /**
     * Image URL
     */
    @SerializedName("imgUrl")
    @Expose
    var imgUrl: String? = null
    
    /**
     * Button1 display content
     */
    @SerializedName("button1DisplayContent")
    @Expose
    var button1DisplayContent: String? = null
    
    /**
     * Button2 display content
     */
    @SerializedName("button2DisplayContent")
    @Expose
    var button2DisplayContent: String? = null
    
    /**
     * Button1 click function
     */
    @SerializedName("button1Func")
    @Expose
    var button1Func = 0
    
    /**
     * Button2 click function
     */
    @SerializedName("button2Func")
    @Expose
    var button2Func = 1
    
    /**
     * Button1 display style
     */
    @SerializedName("button1Style")
    @Expose
    var button1Style = 0
    
    /**
     * Button2 display style
     */
    @SerializedName("button2Style")
    @Expose
    var button2Style = 1
    
    /**
     * No prompt flag
     */
    @SerializedName("noPromptFlag")
    @Expose
    var noPromptFlag = 0
    
    /**
     * Lists every field in declaration order, defaults included, so a logged instance shows
     * exactly what the popup will be built from.
     */
    override fun toString(): String {
        return "EventNoticeMaterialDescVO(popupStyle=$popupStyle, materialTitle=$materialTitle," +
            " materialBody=$materialBody, materialBody1=$materialBody1, " +
            "materialBody2=$materialBody2, materialBody3=$materialBody3," +
            " imgUrl=$imgUrl," +
            " button1DisplayContent=$button1DisplayContent," +
            " button2DisplayContent=$button2DisplayContent," +
            " button1Func=$button1Func, button2Func=$button2Func," +
            " button1Style=$button1Style, button2Style=$button2Style, noPromptFlag=$noPromptFlag)"
    }
}
