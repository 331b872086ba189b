/* Stand-in for the request base library of the remote-config SDK (com.hihonor.baselib), which no
 * registry serves: the request body types and the data-provider contract the host app fills in. */
package com.hihonor.baselib;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The device and app fields sent with each request. */
public class TerminalInfo {
    @Expose
    @SerializedName("accessToken")
    public String accessToken;
    @Expose
    @SerializedName("androidId")
    public String androidId;
    @Expose
    @SerializedName("apkVerName")
    public String apkVerName;
    @Expose
    @SerializedName("apkVersion")
    public int apkVersion;
    @Expose
    @SerializedName("language")
    public String language;
    @Expose
    @SerializedName("packageName")
    public String packageName;
    @Expose
    @SerializedName("channelId")
    public String channelId;
    @Expose
    @SerializedName("hsman")
    public String hsman;
    @Expose
    @SerializedName("dark")
    public boolean dark;
    @Expose
    @SerializedName("osVer")
    public String osVer;
    @Expose
    @SerializedName("openid")
    public String openid;
    @Expose
    @SerializedName("hstype")
    public String hstype;
}
