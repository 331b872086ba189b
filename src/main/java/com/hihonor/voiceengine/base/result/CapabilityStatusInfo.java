package com.hihonor.voiceengine.base.result;

import java.util.List;

/**
 * CapabilityStatusInfo
 *
 */
public class CapabilityStatusInfo {
    /**
     * Plain holder that is not Parcelable. Both fields stay null until set, and the setter keeps
     * the caller's list itself, so later changes made by the caller show through.
     */
    private String status;

    private List<ResourceInfo> resourceInfoList;

    /**
     * get resourceInfoList
     *
     * @return list of ResourceInfo
     */
    public List<ResourceInfo> getResourceInfoList() {
        return this.resourceInfoList;
    }

    /**
     * get status
     *
     * @return String
     */
    public String getStatus() {
        return this.status;
    }

    /**
     * set resource List
     *
     * @param resourceInfoList resourceList
     */
    public void setResourceInfoList(List<ResourceInfo> resourceInfoList) {
        this.resourceInfoList = resourceInfoList;
    }

    /**
     * set status
     *
     * @param status status
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
