/*
 * Carries three strings, keyed abExpId, abPolicyId and businessType, as a Serializable value that
 * Gson can map to and from JSON.
 */
package com.hihonor.appmarket.network.data;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AbExpResult implements Serializable {

    @Expose
    @SerializedName(value = "abExpId")
    private String abExpId;

    @Expose
    @SerializedName(value = "abPolicyId")
    private String abPolicyId;

    @Expose
    @SerializedName(value = "businessType")
    private String businessType;

    public AbExpResult(String abExpId, String abPolicyId, String businessType) {
        this.abExpId = abExpId;
        this.abPolicyId = abPolicyId;
        this.businessType = businessType;
    }

    /**
     * Lets an empty instance be created and its fields filled afterwards, for example by a
     * deserializer.
     */
    public AbExpResult() {
    }

    public String getAbExpId() {
        return abExpId;
    }

    public String getAbPolicyId() {
        return abPolicyId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setAbExpId(String abExpId) {
        this.abExpId = abExpId;
    }

    public void setAbPolicyId(String abPolicyId) {
        this.abPolicyId = abPolicyId;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the policy id before the experiment id, the reverse of the field order.
        final StringBuilder sb = new StringBuilder("AbExpResult{");
        sb.append(", abPolicyId='").append(abPolicyId).append('\'');
        sb.append(", abExpId='").append(abExpId).append('\'');
        sb.append(", businessType='").append(businessType).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
