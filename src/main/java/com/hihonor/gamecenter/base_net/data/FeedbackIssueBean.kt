package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Define the data Class of Feedback Issue.
 *
 * @property id Int
 * @property content String
 * @property isSelect Int
 */
data class FeedbackIssueBean(
    @Expose
    @SerializedName("id")
    var id: Int,
    @Expose
    @SerializedName("content")
    var content: String,
    @Expose
    @SerializedName("isSelect")
    var isSelect: Int
)
