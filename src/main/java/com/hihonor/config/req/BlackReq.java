package com.hihonor.config.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.hihonor.baselib.BaseReq;

/**
 * Black list Request
 *
 */
public class BlackReq extends BaseReq {
    /**
     * Data type
     */
    @Expose
    @SerializedName("type")
    public int type;
    /**
     * ID to be reported
     */
    @Expose
    @SerializedName("id")
    public String id;
}
