/*
 * Gson-mapped, Serializable item implementing CommonAssemblyItemBean that carries a display name,
 * icon, brief and deeplink, plus an integer location. All text fields default to empty strings and
 * the location defaults to 0.
 */
package com.hihonor.appmarket.network.data

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fake app info
 */
@Keep
class FakeAppInfoBto : CommonAssemblyItemBean, Serializable {

    /**
     * fake appName
     */
    @Expose
    @SerializedName("fakeAppName")
    var fakeAppName: String = ""

    /**
     * fake appIcon
     */
    @Expose
    @SerializedName("fakeAppIcon")
    var fakeAppIcon: String = ""

    /**
     * fake brief
     */
    @Expose
    @SerializedName("fakeBrief")
    var fakeBrief: String = ""

    /**
     * fake deeplink
     */
    @Expose
    @SerializedName("fakeDeeplink")
    var fakeDeeplink: String = ""

    /**
     * 生效位置
     */
    @Expose
    @SerializedName("location")
    var fakeLocation: Int = 0

    companion object {
        /**
         * As a const in the companion, this becomes a private static field on the outer class, so
         * Java serialization uses 1 as the stream version instead of computing one from the class
         * shape.
         */
        private const val serialVersionUID = 1L
    }
}
