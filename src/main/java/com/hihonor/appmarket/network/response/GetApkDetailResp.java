/*
 * Response carrying one AppDetailInfoBto alongside BaseInfo's error fields.
 */
package com.hihonor.appmarket.network.response;

import com.hihonor.appmarket.network.data.AppDetailInfoBto;

public class GetApkDetailResp extends BaseInfo {
    /**
     * Has no annotations, so Gson maps it under the field name "detailInfo", even though the
     * accessors are named getAppDetailInfo and setAppDetailInfo.
     */
    private AppDetailInfoBto detailInfo;

    public AppDetailInfoBto getAppDetailInfo() {
        return this.detailInfo;
    }

    public void setAppDetailInfo(AppDetailInfoBto detailInfo) {
        this.detailInfo = detailInfo;
    }
}
