/*
 * Describes one ad assembly response: the assembly info and its index, a list of ad apps, page and
 * location ids, paging start, a result code, display limits and tracking values, all bound by
 * Gson. It does not extend BaseInfo, so success is carried by its own result int, not errorCode.
 * createTime is stamped locally and is never parsed. isInstallShow turns the installShow int into
 * a boolean.
 */
package com.hihonor.appmarket.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.hihonor.appmarket.network.base.AdReqInfo;
import com.hihonor.appmarket.network.data.AppInfoBto;
import com.hihonor.appmarket.network.data.AssemblyInfoBto;

import java.io.Serializable;
import java.util.List;

public class GetAdAssemblyResp implements Serializable {
    @Expose
    @SerializedName("abPolicyIds")
    private List<String> abPolicyIds;
    @Expose
    @SerializedName("adAppList")
    private List<AppInfoBto> adAppList;
    @Expose
    @SerializedName("adReqInfo")
    private AdReqInfo adReqInfo;
    @Expose
    @SerializedName("assIndex")
    private int assIndex;
    @Expose
    @SerializedName("assInfo")
    private AssemblyInfoBto assInfo;
    /**
     * Set from System.currentTimeMillis() when the object is constructed. Being transient, it is
     * skipped by Gson and Java serialization. After Gson parsing it holds the parse time, but
     * after Java deserialization it is 0, because field initializers of a Serializable class are
     * not rerun.
     */
    private transient long createTime = System.currentTimeMillis();
    /**
     * Defaults to 1, so isInstallShow is true when the key is absent.
     */
    @Expose
    @SerializedName("install_show")
    private int installShow = 1;
    @Expose
    @SerializedName("locationId")
    private int locationId;
    @Expose
    @SerializedName("marketId")
    private String marketId;
    /**
     * Defaults to 0 when the "max_display_count" key is absent.
     */
    @Expose
    @SerializedName("max_display_count")
    private int maxDisplayCount = 0;
    @Expose
    @SerializedName("pageId")
    private int pageId;
    @Expose
    @SerializedName("pageName")
    private String pageName;
    @Expose
    @SerializedName("parentId")
    private int parentId;
    /**
     * A status int of this response on its own. No getter here interprets its values.
     */
    @Expose
    @SerializedName("result")
    private int result;
    /**
     * A public field with no getter, so callers read it directly.
     */
    @Expose
    @SerializedName("sensitiveWordFlag")
    public int sensitiveWordFlag;
    @Expose
    @SerializedName("start")
    private int start;
    /**
     * The Java name is trackId but the JSON key is "inner_trackId". The field defaults to ""
     * rather than null.
     */
    @Expose
    @SerializedName("inner_trackId")
    private String trackId = "";

    public List<AppInfoBto> getAdAppList() {
        return this.adAppList;
    }

    public AdReqInfo getAdReqInfo() {
        return this.adReqInfo;
    }

    public int getAssIndex() {
        return this.assIndex;
    }

    public AssemblyInfoBto getAssInfo() {
        return this.assInfo;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public int getInstallShow() {
        return this.installShow;
    }

    public int getLocationId() {
        return this.locationId;
    }

    public String getMarketId() {
        return this.marketId;
    }

    public int getMaxDisplayCount() {
        return this.maxDisplayCount;
    }

    public int getPageId() {
        return this.pageId;
    }

    public String getPageName() {
        return this.pageName;
    }

    public int getParentId() {
        return this.parentId;
    }

    public int getResult() {
        return this.result;
    }

    public int getStart() {
        return this.start;
    }

    public String getTrackId() {
        return this.trackId;
    }

    public boolean isInstallShow() {
        // Only the exact value 1 counts as true. For example, installShow 0 or 2 both give false.
        return this.installShow == 1;
    }

    public void setAdAppList(List<AppInfoBto> adAppList) {
        this.adAppList = adAppList;
    }

    public void setAdReqInfo(AdReqInfo adReqInfo) {
        this.adReqInfo = adReqInfo;
    }

    public void setAssIndex(int assIndex) {
        this.assIndex = assIndex;
    }

    public void setAssInfo(AssemblyInfoBto assInfo) {
        this.assInfo = assInfo;
    }

    public void setInstallShow(int installShow) {
        this.installShow = installShow;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public void setMaxDisplayCount(int maxDisplayCount) {
        this.maxDisplayCount = maxDisplayCount;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }
}
