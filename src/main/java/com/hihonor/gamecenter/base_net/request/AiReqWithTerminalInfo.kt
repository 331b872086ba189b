/*
 * Terminal-info request whose toString is overridden to build nested JSON instead of text. It
 * takes the inherited version, package, type and device fields and adds time zone, terminal type
 * and uid, all wrapped under a single tInfo key.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.ReqWithTerminalInfo
import org.json.JSONException
import org.json.JSONObject

class AiReqWithTerminalInfo : ReqWithTerminalInfo() {
    /**
     * 时区
     */
    @Expose
    @SerializedName("timeZone")
    var externalUserId: String? = null

    /**
     * 终端类型
     */
    @Expose
    @SerializedName("terminalType")
    var terminalType: Int? = null

    @Expose
    @SerializedName("uid")
    var uid: String? = null

    /**
     * 将终端信息包装为tInfo输出JSON，出错时返回空串
     */
    override fun toString(): String {
        val terminalInfo = JSONObject()
        val jsonObject = JSONObject()
        var modified = ""
        try {
            // org.json's put with a null value drops the key, so unset fields are absent rather
            // than null.
            terminalInfo.put("timeZone", externalUserId)
            terminalInfo.put("magicVersion", magicVersion)
            terminalInfo.put("apkVer", apkVersion)
            terminalInfo.put("pName", packageName)
            terminalInfo.put("terminalType", terminalType)
            // hstype and deviceOnlyId are written as htype and androidId.
            terminalInfo.put("htype", hstype)
            terminalInfo.put("uid", uid)
            terminalInfo.put("androidId", deviceOnlyId)
            jsonObject.put("tInfo", terminalInfo)
            // Example: timeZone "GMT+08:00", terminalType 1, rest null gives
            // {"tInfo":{"timeZone":"GMT+08:00","terminalType":1}}.
            modified = jsonObject.toString()
        } catch (e: JSONException) {
            //ignore.
        }
        return modified
    }
}
