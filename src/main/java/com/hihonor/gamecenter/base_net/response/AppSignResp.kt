/*
 * Gson-mapped response, extending BaseResponseInfo, that carries an APK signature, a package name
 * and a union-game flag; isUnionGame stays null when the key is absent.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

data class AppSignResp(
     @SerializedName("apkSign") @Expose var apkSign: String? = null,
     @SerializedName("pName") @Expose var pName: String? = null,
     @SerializedName("isUnionGame") @Expose var isUnionGame: Boolean? = null,
) : BaseResponseInfo() {
     /**
      * Prints only the three fields declared here, not any inherited from BaseResponseInfo.
      */
     override fun toString(): String {
          return "AppSignResp(apkSign=$apkSign, pName=$pName, isUnionGame=$isUnionGame)"
     }
}
