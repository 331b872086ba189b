/*
 * Wraps a list of capability name strings so it can be sent across Binder as a Parcelable. The
 * list is the only field; it is written with writeStringList and rebuilt with
 * createStringArrayList.
 */
package com.hihonor.voiceengine.base.request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * CheckCapabilityStatusRequest
 *
 */
public class CheckCapabilityStatusRequest implements Parcelable {
    /**
     * Creator
     *
     */
    public static final Creator<CheckCapabilityStatusRequest> CREATOR =
        new Creator<CheckCapabilityStatusRequest>() {
        @Override
        public CheckCapabilityStatusRequest[] newArray(int size) {
            return new CheckCapabilityStatusRequest[size];
        }

        @Override
        public CheckCapabilityStatusRequest createFromParcel(Parcel in) {
            return new CheckCapabilityStatusRequest(in);
        }
    };

    private List<String> capabilitiyList;

    /**
     * CheckCapabilityStatusRequest
     *
     * @param in in
     */
    protected CheckCapabilityStatusRequest(Parcel in) {
        // The public no-argument constructor never reaches here, so a fresh request keeps a null
        // list until setCapabilitiyList is called.
        if (in != null) {
            capabilitiyList = in.createStringArrayList();
        }
    }

    /**
     * CheckCapabilityStatusRequest
     */
    public CheckCapabilityStatusRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * get capabilityList
     *
     * @return capabilityList
     */
    public List<String> getCapabilitiyList() {
        // Returns the stored reference, which is null when neither the setter nor a parcel filled
        // it.
        return capabilitiyList;
    }

    /**
     * set capabilityList
     *
     * @param capabilitiyList capabilitiyList
     */
    public void setCapabilitiyList(List<String> capabilitiyList) {
        // Stores the caller's list reference as is, so changes made to that list before
        // writeToParcel are what gets sent.
        this.capabilitiyList = capabilitiyList;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeStringList(capabilitiyList);
    }
}
