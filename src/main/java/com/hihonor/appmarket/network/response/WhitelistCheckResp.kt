/*
 * Whitelist-check response that adds Gson-filled fields to BaseInfo. The extra get/set pairs read
 * and write the same startSwitchTime and searchWord properties.
 */
package com.hihonor.appmarket.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WhitelistCheckResp :BaseInfo(){


    @Expose
    @SerializedName("startSwitchTime")
    var startSwitchTime: Long = 0

    @Expose
    @SerializedName("searchWord")
    var searchWord: String? = null

    @Expose
    @SerializedName("trackId")
    var trackId: String? = null

    @Expose
    @SerializedName("data")
    var data: Boolean? = null
        /**
         * Outside code can only read data; Gson sets it through field reflection.
         */
        private set

    fun getStartSwitchTimes(): Long? {
        return startSwitchTime
    }

    fun setStartSwitchTimes(startSwitchTime: Long) {
        this.startSwitchTime = startSwitchTime
    }

    fun getSearchWords(): String? {
        return searchWord
    }

    fun setSearchWords(searchWord: String) {
        this.searchWord = searchWord
    }

}
