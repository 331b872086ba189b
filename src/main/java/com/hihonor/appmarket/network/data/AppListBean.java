/*
 * Carries a set of JSON-mapped fields on top of those inherited from BaseAppInfo. Gson fills them
 * by reflection using each @SerializedName key, and callers read or change them through plain
 * getters and setters. No method does more than store or return one field, so calls may come in
 * any order and nothing is checked or derived.
 */
package com.hihonor.appmarket.network.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Keep stops the build's shrinker from removing this class or its fields, which Gson reaches only
 * by reflection.
 */
@Keep
public class AppListBean extends BaseAppInfo {
    @SerializedName("activity")
    @Expose
    private String activity;
    @SerializedName("activityUrl")
    @Expose
    private String activityUrl;
    /**
     * Int fields read 0 when their key is absent from the JSON, so a missing value and an explicit
     * 0 look the same.
     */
    @SerializedName("charge")
    @Expose
    private int charge;
    @SerializedName("company")
    @Expose
    private String company;
    /**
     * A nested JSON object under cornerMarkInfo becomes a CornerIconInfoBto; the field stays null
     * when the key is absent, so callers must check it before use.
     */
    @SerializedName("cornerMarkInfo")
    @Expose
    private CornerIconInfoBto cornerMarkInfo;
    /**
     * The JSON key is spelled dl_calback, and the field and accessor names follow it; renaming the
     * field keeps working only while this annotation keeps that key.
     */
    @SerializedName("dl_calback")
    @Expose
    private String dl_calback;
    @SerializedName("droiTest")
    @Expose
    private int droiTest;
    @SerializedName("integral")
    @Expose
    private int integral;
    /**
     * Flags such as isAd and isSelect are ints, so the JSON must send numbers here; Gson cannot
     * read a JSON true or false into an int field.
     */
    @SerializedName("isAd")
    @Expose
    private int isAd;
    @SerializedName("isSelect")
    @Expose
    private int isSelect;
    @SerializedName("key")
    @Expose
    private int key;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("labelNames")
    @Expose
    private String labelNames;
    @SerializedName("offLogo")
    @Expose
    private int offLogo;
    @SerializedName("security")
    @Expose
    private int security;
    @SerializedName("shotImg")
    @Expose
    private String shotImg;
    @SerializedName("shotImgId")
    @Expose
    private String shotImgId;
    @SerializedName("topicId")
    @Expose
    private String topicId;
    @SerializedName("uptime")
    @Expose
    private String uptime;

    public String getActivity() {
        return this.activity;
    }

    public String getActivityUrl() {
        return this.activityUrl;
    }

    public int getCharge() {
        return this.charge;
    }

    public String getCompany() {
        return this.company;
    }

    /**
     * Returns the stored object itself, so changes made through it show up in this bean.
     */
    public CornerIconInfoBto getCornerMarkInfo() {
        return this.cornerMarkInfo;
    }

    public String getDl_calback() {
        return this.dl_calback;
    }

    public int getDroiTest() {
        return this.droiTest;
    }

    public int getIntegral() {
        return this.integral;
    }

    public int getIsAd() {
        return this.isAd;
    }

    public int getIsSelect() {
        return this.isSelect;
    }

    public int getKey() {
        return this.key;
    }

    public String getLabel() {
        return this.label;
    }

    public String getLabelNames() {
        return this.labelNames;
    }

    public int getOffLogo() {
        return this.offLogo;
    }

    public int getSecurity() {
        return this.security;
    }

    public String getShotImg() {
        return this.shotImg;
    }

    public String getShotImgId() {
        return this.shotImgId;
    }

    public String getTopicId() {
        return this.topicId;
    }

    public String getUptime() {
        return this.uptime;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCornerMarkInfo(CornerIconInfoBto cornerMarkInfo) {
        this.cornerMarkInfo = cornerMarkInfo;
    }

    public void setDl_calback(String dl_calback) {
        this.dl_calback = dl_calback;
    }

    public void setDroiTest(int droiTest) {
        this.droiTest = droiTest;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setIsAd(int isAd) {
        this.isAd = isAd;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLabelNames(String labelNames) {
        this.labelNames = labelNames;
    }

    public void setOffLogo(int offLogo) {
        this.offLogo = offLogo;
    }

    public void setSecurity(int security) {
        this.security = security;
    }

    public void setShotImg(String shotImg) {
        this.shotImg = shotImg;
    }

    public void setShotImgId(String shotImgId) {
        this.shotImgId = shotImgId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /**
     * Like every setter here, stores the value as given with no null or range check.
     */
    public void setUptime(String uptime) {
        this.uptime = uptime;
    }
}
