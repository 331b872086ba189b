/*
 * Request body serialized by Gson with keys uid, country and packageName alongside
 * BaseRequestInfo's own fields.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * All three fields default to "", so an instance built with no arguments is still complete.
 */
data class UidReq(@SerializedName("uid")
                  @Expose var uid: String = "",

                  @SerializedName("country")
                  @Expose var country: String = "",

                  @SerializedName("packageName")
                  @Expose var packageName: String = ""

) : BaseRequestInfo()
