/*
 * Common base for response objects. Gson fills errorCode and errorMessage, and isSucceed counts
 * only errorCode 0 as success, with isFailed as its negation. adReqInfo and netEventModel carry
 * Room's @Ignore, so Room does not store them. netEventModel is also transient, so Gson and Java
 * serialization skip it.
 */
package com.hihonor.appmarket.network.response;

import androidx.annotation.Keep;
import androidx.room.Ignore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.hihonor.appmarket.network.base.AdReqInfo;
import com.hihonor.appmarket.network.eventlistener.NetEventModel;

import java.io.Serializable;

import unnamed.CodeHelpers;

@Keep
public class BaseInfo implements Serializable {
    @Ignore
    AdReqInfo adReqInfo;
    /**
     * Defaults to -1, so a response whose JSON lacks errorCode counts as failed. For example,
     * parsing {} gives isSucceed false and isFailed true.
     */
    @Expose
    @SerializedName("errorCode")
    int errorCode = -1;
    @Expose
    @SerializedName("errorMessage")
    String errorMessage = "";
    @Ignore
    public transient NetEventModel netEventModel = null;

    public AdReqInfo getAdReqInfo() {
        return this.adReqInfo;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public NetEventModel getNetEventModel() {
        return this.netEventModel;
    }

    public boolean isFailed() {
        return !isSucceed();
    }

    public boolean isSucceed() {
        return this.errorCode == 0;
    }

    public void setAdReqInfo(AdReqInfo adReqInfo) {
        this.adReqInfo = adReqInfo;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setNetEventModel(NetEventModel netEventModel) {
        this.netEventModel = netEventModel;
    }

    @Override
    public String toString() {
        return CodeHelpers.appendTwoAndString(new StringBuilder("BaseInfo{errorCode=").append(this.errorCode).append(", errorMessage='"), this.errorMessage, "'}");
    }
}
