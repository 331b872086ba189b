/*
 * Extends BaseAppInfo with a company name, a download count, an error code and message, an online
 * flag and an H5ButtonState, all exposed to Gson under their @SerializedName keys.
 */
package com.hihonor.appmarket.network.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.hihonor.gamecenter.bu_h5.bean.H5ButtonState;

@Keep
public class SimpleAppInfo extends BaseAppInfo {
    @Expose
    @SerializedName("company")
    private String company;
    @Expose
    @SerializedName("downNum")
    private long downNum;
    /**
     * The defaults -1 and "" remain when the JSON omits these keys, so a missing errorCode reads
     * as -1, not 0.
     */
    @Expose
    @SerializedName("errorCode")
    int errorCode = -1;
    @Expose
    @SerializedName("errorMessage")
    String errorMessage = "";
    /**
     * The key is "is_online". When it is absent the field stays true, so isOnline reports true
     * unless the payload says otherwise.
     */
    @Expose
    @SerializedName("is_online")
    boolean isOnline = true;
    /**
     * The JSON key is "buttonState", and getState and setState read and write this field.
     */
    @Expose
    @SerializedName("buttonState")
    H5ButtonState mState;

    public String getCompany() {
        return this.company;
    }

    public long getDownNum() {
        return this.downNum;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public H5ButtonState getState() {
        return this.mState;
    }

    public boolean isOnline() {
        return this.isOnline;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDownNum(long downNum) {
        this.downNum = downNum;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setOnline(boolean online) {
        this.isOnline = online;
    }

    public void setState(H5ButtonState mState) {
        this.mState = mState;
    }
}
