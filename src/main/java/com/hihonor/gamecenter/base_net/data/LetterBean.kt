/*
 * Describes one message entry mapped from JSON by Gson, with sender details, text, image sizes and
 * tags; it implements Serializable so an instance can go wherever Java serialization is used.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field, including sizes and flags such as showLeft and isImg, is a nullable String, so
 * callers must parse numbers or flags themselves and handle null when a key is absent.
 */
data class LetterBean(
        @SerializedName("letterId") @Expose var letterId: String? = null, //留言id
        @SerializedName("headImg") @Expose var headImg: String? = null,
        @SerializedName("nickName") @Expose var nickName: String? = null,
        @SerializedName("createTime") @Expose var createTime: String? = null,
        @SerializedName("message") @Expose var message: String? = null,
        @SerializedName("showLeft") @Expose var showLeft: String? = null,
        @SerializedName("isImg") @Expose var isImg: String? = null,
        @SerializedName("imgWidth") @Expose var imgWidth: String? = null,
        @SerializedName("imgHeight") @Expose var imgHeight: String? = null,
        @SerializedName("thumbnailPath") @Expose var thumbnailPath: String? = null,
        @SerializedName("zipImgWidth") @Expose var zipImgWidth: String? = null,
        @SerializedName("zipImgHeight") @Expose var zipImgHeight: String? = null,
        @SerializedName("roleTag") @Expose var roleTag: String? = null,
        @SerializedName("tagType") @Expose var tagType: String? = null
) : Serializable
