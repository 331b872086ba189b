/*
 * Holds one message record that Gson parses from JSON. Each property is bound to the JSON key of
 * the same name through @SerializedName, and @Expose keeps it in when Gson is set to skip
 * unexposed fields. Because it implements Serializable, an instance can also be written with Java
 * serialization.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON stays null.
 * Flags such as isRead and isImg, and the imgWidth and imgHeight sizes, are kept as raw strings
 * here.
 */
data class LetterUserBean(

    @SerializedName("messageId") @Expose
    var messageId: Int? = null,
    @SerializedName("message") @Expose
    var message: String? = null,
    @SerializedName("createTime") @Expose
    var createTime: String? = null,
    @SerializedName("isRead") @Expose
    var isRead: String? = null,
    @SerializedName("userId") @Expose
    var userId: Int? = null,
    @SerializedName("userName") @Expose
    var userName: String? = null,
    @SerializedName("cloudUserName") @Expose
    var cloudUserName: String? = null,
    @SerializedName("headImg") @Expose
    var headImg: String? = null,
    @SerializedName("count") @Expose
    var count: Int? = null,
    @SerializedName("isImg") @Expose
    var isImg: String? = null,
    @SerializedName("imgWidth") @Expose
    var imgWidth: String? = null,
    @SerializedName("imgHeight") @Expose
    var imgHeight: String? = null,

    @SerializedName("groupName") @Expose
    var groupName: String? = null,
    @SerializedName("groupUrl") @Expose
    var groupUrl: String? = null

) : Serializable
