/*
 * Carries one recommendation entry parsed by Gson: an apk id, a nested AppInfoBto, a description,
 * an open id, a type code and a URL, each with a getter and setter. Every field has @Expose, so it
 * is read and written even when Gson handles only exposed fields.
 */
package com.hihonor.appmarket.network.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecommendInfoBto implements Serializable {
    @Expose

    @SerializedName("apkId")
    private int apkId;
    @Expose

    @SerializedName("appInfo")
    private AppInfoBto appInfo;
    /**
     * The JSON key is "desc" but the Java name is description. Gson ignores keys it does not know,
     * so if the payload uses any other key this field simply stays null.
     */
    @Expose

    @SerializedName("desc")
    private String description;
    @Expose

    @SerializedName("openId")
    private String openId;
    @Expose

    @SerializedName("type")
    private int type;
    @Expose

    @SerializedName("url")
    private String url;

    public int getApkId() {
        return this.apkId;
    }

    public AppInfoBto getAppInfo() {
        return this.appInfo;
    }

    public String getDescription() {
        return this.description;
    }

    public String getOpenId() {
        return this.openId;
    }

    public int getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public void setApkId(int apkId) {
        this.apkId = apkId;
    }

    public void setAppInfo(AppInfoBto appInfo) {
        this.appInfo = appInfo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
