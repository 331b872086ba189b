package com.hihonor.voiceengine.base.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * UpdateCapabilityResRequest
 *
 */
public class UpdateCapabilityResRequest implements Parcelable {
    /**
     * Creator
     *
     */
    public static final Creator<UpdateCapabilityResRequest> CREATOR =
        new Creator<UpdateCapabilityResRequest>() {
        @Override
        public UpdateCapabilityResRequest[] newArray(int size) {
            return new UpdateCapabilityResRequest[size];
        }

        @Override
        public UpdateCapabilityResRequest createFromParcel(Parcel in) {
            return new UpdateCapabilityResRequest(in);
        }
    };

    /**
     * The declaration order here is not the wire order; see the Parcel constructor.
     */
    private String capability;
    private boolean isNeedWifiToMobilePaused;
    private boolean isUserAllowMobile;
    private boolean isBackgroudDownload;

    /**
     * UpdateCapabilityResRequest
     *
     * @param in in
     */
    protected UpdateCapabilityResRequest(Parcel in) {
        if (in != null) {
            // Wire order is the three booleans first, then capability, which differs from the
            // declaration order. writeToParcel must keep exactly this sequence, or every later
            // field is read from the wrong bytes.
            isNeedWifiToMobilePaused = in.readBoolean();
            isUserAllowMobile = in.readBoolean();
            isBackgroudDownload = in.readBoolean();
            capability = in.readString();
        }
    }

    /**
     * UpdateCapabilityResRequest
     */
    public UpdateCapabilityResRequest() {}

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * get if Wifi to Mobile to confirm
     *
     * @return boolean
     */
    public boolean isNeedWifiToMobilePaused() {
        return isNeedWifiToMobilePaused;
    }

    /**
     * get if user allow Mobile
     *
     * @return boolean
     */
    public boolean isUserAllowMobile() {
        return isUserAllowMobile;
    }

    /**
     * get if backgroud Download
     *
     * @return boolean
     */
    public boolean isBackgroudDownload() {
        return isBackgroudDownload;
    }

    /**
     * get capability
     *
     * @return String
     */
    public String getCapability() {
        return capability;
    }

    /**
     * set if Wifi to Mobile to confirm
     *
     * @param needWifiToMobilePaused needWifiToMobilePaused
     */
    public void setNeedWifiToMobilePaused(boolean needWifiToMobilePaused) {
        isNeedWifiToMobilePaused = needWifiToMobilePaused;
    }

    /**
     * set if user allow Mobile
     *
     * @param userAllowMobile userAllowMobile
     */
    public void setUserAllowMobile(boolean userAllowMobile) {
        isUserAllowMobile = userAllowMobile;
    }

    /**
     * set if backgroud Download
     *
     * @param backgroudDownload backgroudDownload
     */
    public void setBackgroudDownload(boolean backgroudDownload) {
        isBackgroudDownload = backgroudDownload;
    }

    /**
     * set capability
     *
     * @param capability capability
     */
    public void setCapability(String capability) {
        this.capability = capability;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Keep this in step with the Parcel constructor: the three booleans in this order, then
        // the capability string.
        dest.writeBoolean(isNeedWifiToMobilePaused);
        dest.writeBoolean(isUserAllowMobile);
        dest.writeBoolean(isBackgroudDownload);
        dest.writeString(capability);
    }
}
