/*
 * Holds a white-list configuration as a version string and a list of URL strings. Gson fills it
 * from the JSON keys "version" and "urls" through the Expose and SerializedName annotations, and
 * the getters and setters read or replace them.
 */
package com.hihonor.config.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * White list configuration entity
 *
 */
public class WhiteListResp {
    /**
     * Version number
     */
    @Expose
    @SerializedName("version")
    private String version;

    /**
     * Whitelist data
     */
    @Expose
    @SerializedName("urls")
    private List<String> urls;

    public WhiteListResp() {
    }

    public String getVersion() {
        return version;
    }

    /**
     * Returns the stored list reference itself, so changes made by a caller to it show in this
     * object; null until set or deserialized.
     */
    public List<String> getUrls() {
        return urls;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    @Override
    public String toString() {
        return "ConfigBean{" +
                "version='" + version + '\'' +
                ", urls=" + urls +
                '}';
    }
}
