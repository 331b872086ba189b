/*
 * Holds background color, button color, banner and banner video strings that Gson reads from the
 * matching JSON keys, with plain getters and setters and a short toString.
 */
package com.hihonor.appmarket.network.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HeardBannerInfo implements Serializable {
    @SerializedName("backgroundColor")
    @Expose
    private String backgroundColor;
    @SerializedName("banner")
    @Expose
    private String banner;
    @SerializedName("bannerVideo")
    @Expose
    private String bannerVideo;
    @SerializedName("buttonColor")
    @Expose
    private String buttonColor;

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    public String getBanner() {
        return this.banner;
    }

    public String getBannerVideo() {
        return this.bannerVideo;
    }

    public String getButtonColor() {
        return this.buttonColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBannerVideo(String bannerVideo) {
        this.bannerVideo = bannerVideo;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    @Override
    public String toString() {
        // Prints only the two colors and leaves out banner and bannerVideo; a null field prints as
        // null, so a backgroundColor of #FFF with no button color gives HeardBannerInfo{
        // backgroundColor='#FFF', buttonColor='null'}.
        return "HeardBannerInfo{ backgroundColor='" + this.backgroundColor + "', buttonColor='" + this.buttonColor + '\'' + '}';
    }
}
