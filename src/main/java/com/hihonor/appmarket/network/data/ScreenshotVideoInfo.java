/*
 * Pairs a video's preview image string with its video URL for Gson; both are exposed and mapped to
 * keys of the same name, and a missing key leaves the field null.
 */
package com.hihonor.appmarket.network.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScreenshotVideoInfo implements Serializable {
    @Expose
    @SerializedName("videoImg")
    private String videoImg;
    @Expose
    @SerializedName("videoUrl")
    private String videoUrl;

    public String getVideoImg() {
        return this.videoImg;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
