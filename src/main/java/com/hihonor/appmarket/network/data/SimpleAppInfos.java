/*
 * Wraps a list of SimpleAppInfo together with the error fields inherited from BaseInfo.
 */
package com.hihonor.appmarket.network.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.hihonor.appmarket.network.response.BaseInfo;

import java.util.List;

@Keep
public class SimpleAppInfos extends BaseInfo {
    /**
     * Gson fills this list from either "detailInfo" or "data" but always writes it back as
     * "detailInfo". If both keys appear, the one read last wins.
     */
    @Expose
    @SerializedName(alternate = {"data"}, value = "detailInfo")
    private List<SimpleAppInfo> detailInfo;

    public List<SimpleAppInfo> getDetailInfo() {
        return this.detailInfo;
    }

    public void setDetailInfo(List<SimpleAppInfo> detailInfo) {
        this.detailInfo = detailInfo;
    }
}
