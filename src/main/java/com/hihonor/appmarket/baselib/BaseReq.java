package com.hihonor.appmarket.baselib;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.hihonor.appmarket.network.eventlistener.NetEventModel;

/**
 * 网络请求参数父类
 *
 */
public class BaseReq {
    /**
     * Plain request field, serialized by Gson under the name "device".
     */
    @SerializedName("device")
    @Expose
    public Object device;
    @SerializedName("marketId") @Expose
    public String marketId;
    @SerializedName("tInfo")
    @Expose
    public Object terminalInfo;
    /**
     * Transient, which Gson skips by default, so it never goes into the request body; null until
     * set.
     */
    private transient NetEventModel netEventModel = null;

    /**
     * get network event model
     *
     * @return NetEventModel
     */
    @Nullable
    public NetEventModel getNetEventModel() {
        return this.netEventModel;
    }

    /**
     * set network event model
     *
     * @param netEventModel the event model to set
     */
    public void setNetEventModel(NetEventModel netEventModel) {
        this.netEventModel = netEventModel;
    }
}
