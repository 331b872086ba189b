/*
 * Search request body extending BaseReq. It carries the query keyword, the paging values start and
 * pageSize, and two selling-point flags, all exposed to Gson. keyword goes out under the key "key"
 * and pageSize under "pSize".
 */
package com.hihonor.appmarket.network.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.hihonor.appmarket.baselib.BaseReq;

public class SearchAppReq extends BaseReq {
    @Expose
    @SerializedName("key")

    private String keyword;
    @Expose
    @SerializedName("pSize")

    private int pageSize;
    /**
     * A boxed Boolean with no default, so it stays null until set, while specialSellingPointFlag
     * starts as false. Gson drops null fields unless serializeNulls is enabled, so an unset flag
     * is left out of the JSON.
     */
    @Expose
    @SerializedName("sellingPointFlag")

    private Boolean sellingPointFlag;
    @Expose
    @SerializedName("specialSellingPointFlag")
    private Boolean specialSellingPointFlag = false;
    /**
     * start and pageSize default to 0 when they are not set.
     */
    @Expose
    @SerializedName("start")

    private int start;

    public String getKeyword() {
        return this.keyword;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public Boolean getSellingPointFlag() {
        return this.sellingPointFlag;
    }

    public Boolean getSpecialSellingPointFlag() {
        return this.specialSellingPointFlag;
    }

    public int getStart() {
        return this.start;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSellingPointFlag(Boolean sellingPointFlag) {
        this.sellingPointFlag = sellingPointFlag;
    }

    public void setSpecialSellingPointFlag(Boolean specialSellingPointFlag) {
        this.specialSellingPointFlag = specialSellingPointFlag;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
