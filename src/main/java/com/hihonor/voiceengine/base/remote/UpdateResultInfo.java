package com.hihonor.voiceengine.base.remote;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * UpdateResultInfo
 *
 */
public class UpdateResultInfo implements Parcelable {
    /**
     * Creator
     *
     */
    public static final Creator<UpdateResultInfo> CREATOR =
            new Creator<UpdateResultInfo>() {
                @Override
                public UpdateResultInfo[] newArray(int size) {
                    return new UpdateResultInfo[size];
                }

                @Override
                public UpdateResultInfo createFromParcel(Parcel in) {
                    return new UpdateResultInfo(in);
                }
            };

    private boolean result;
    private int errorCode;
    private String errorMsg;
    private String capabilityStatus;

    /**
     * UpdateResultInfo
     *
     * @param in in
     */
    protected UpdateResultInfo(Parcel in) {
        if (in != null) {
            // Wire order is boolean, int, string, string; the same order is used in writeToParcel.
            // readBoolean and writeBoolean need API level 29 or later.
            result = in.readBoolean();
            errorCode = in.readInt();
            errorMsg = in.readString();
            capabilityStatus = in.readString();
        }
    }

    /**
     * UpdateResultInfo
     */
    public UpdateResultInfo() {}

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * if Confirm success
     *
     * @return boolean
     */
    public boolean isResult() {
        return result;
    }

    /**
     * get error code
     *
     * @return int
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * get error message
     *
     * @return String
     */
    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * get capability status
     *
     * @return String
     */
    public String getCapabilityStatus() {
        return capabilityStatus;
    }

    /**
     * set is confirm success
     *
     * @param result result
     */
    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * set error Code
     *
     * @param errorCode errorCode
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * set error Message
     *
     * @param errorMsg errorMsg
     */
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * set status
     *
     * @param capabilityStatus capability Status
     */
    public void setCapabilityStatus(String capabilityStatus) {
        this.capabilityStatus = capabilityStatus;
    }

    /**
     * writeToParcel
     *
     * @param dest dest
     * @param flags 0
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Must mirror the Parcel constructor field by field; adding a field means appending it at
        // the same place on both sides.
        dest.writeBoolean(result);
        dest.writeInt(errorCode);
        dest.writeString(errorMsg);
        dest.writeString(capabilityStatus);
    }
}
