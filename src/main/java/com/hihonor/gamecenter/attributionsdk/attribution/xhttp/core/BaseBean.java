/*
 * Holds the code and message of a Gson-mapped response, read from the JSON keys "code" and
 * "message", and reports success by comparing the code with one fixed value.
 */
package com.hihonor.gamecenter.attributionsdk.attribution.xhttp.core;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class BaseBean {
    @Expose
    @SerializedName("code")
    public String errorCode;

    @Expose
    @SerializedName("message")
    public String errorMessage;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isSuccess(){
        // Calling equals on the literal makes a null code return false rather than throw.
        return "0000".equals(errorCode);
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
