/*
 * Response for an app list under a label, extending BaseInfo for its error fields. It holds the
 * main appList plus two pairs of an app list and a position list: ad apps with adPositionList, and
 * strategy apps with strategyPositions. It also carries the paging start, a categoryOffset, the
 * strategy name and a strategyGtAdApp int.
 */
package com.hihonor.appmarket.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.hihonor.appmarket.network.data.AppInfoBto;

import java.util.ArrayList;
import java.util.List;

public class GetLabelAppListResp extends BaseInfo {
    @Expose
    @SerializedName("abPolicyIds")
    private List<String> abPolicyIds;
    /**
     * adAppList and adPositionList arrive as separate lists, and nothing here checks that their
     * lengths match.
     */
    @Expose
    @SerializedName("adAppList")
    private List<AppInfoBto> adAppList;
    @Expose
    @SerializedName("adPositionList")
    private List<Integer> adPositionList;
    /**
     * Starts as an empty ArrayList, so a missing "appList" key gives an empty list. An explicit
     * JSON null, or setAppInfoList(null), replaces it with null. The other lists start as null.
     */
    @Expose
    @SerializedName("appList")
    private List<AppInfoBto> appInfoList = new ArrayList();
    @Expose
    @SerializedName("categoryOffset")
    private int categoryOffset;
    @Expose
    @SerializedName("interveneStrategy")
    private String interveneStrategy;
    /**
     * The JSON keys are "strategyAppList" and "strategyPositions", while the Java names begin with
     * interveneStrategy. Renaming the keys would leave these lists null.
     */
    @Expose
    @SerializedName("strategyAppList")
    private List<AppInfoBto> interveneStrategyAppList;
    @Expose
    @SerializedName("strategyPositions")
    private List<Integer> interveneStrategyPositionList;
    @Expose
    @SerializedName("start")
    private int start;
    /**
     * An int read from "strategyGtAdApp" that stays 0 when the key is absent. No method here
     * interprets its value.
     */
    @Expose
    @SerializedName("strategyGtAdApp")
    private int strategyGtAdApp;

    public List<AppInfoBto> getAdAppList() {
        return this.adAppList;
    }

    public List<Integer> getAdPositionList() {
        return this.adPositionList;
    }

    public List<AppInfoBto> getAppInfoList() {
        return this.appInfoList;
    }

    public int getCategoryOffset() {
        return this.categoryOffset;
    }

    public String getInterveneStrategy() {
        return this.interveneStrategy;
    }

    public List<AppInfoBto> getInterveneStrategyAppList() {
        return this.interveneStrategyAppList;
    }

    public List<Integer> getInterveneStrategyPositionList() {
        return this.interveneStrategyPositionList;
    }

    public int getStart() {
        return this.start;
    }

    public int getStrategyGtAdApp() {
        return this.strategyGtAdApp;
    }

    public void setAdAppList(List<AppInfoBto> adAppList) {
        this.adAppList = adAppList;
    }

    public void setAdPositionList(List<Integer> adPositionList) {
        this.adPositionList = adPositionList;
    }

    public void setAppInfoList(List<AppInfoBto> appInfoList) {
        this.appInfoList = appInfoList;
    }

    public void setCategoryOffset(int categoryOffset) {
        this.categoryOffset = categoryOffset;
    }

    public void setInterveneStrategy(String interveneStrategy) {
        this.interveneStrategy = interveneStrategy;
    }

    public void setInterveneStrategyAppList(List<AppInfoBto> interveneStrategyAppList) {
        this.interveneStrategyAppList = interveneStrategyAppList;
    }

    public void setInterveneStrategyPositionList(List<Integer> interveneStrategyPositionList) {
        this.interveneStrategyPositionList = interveneStrategyPositionList;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setStrategyGtAdApp(int strategyGtAdApp) {
        this.strategyGtAdApp = strategyGtAdApp;
    }
}
