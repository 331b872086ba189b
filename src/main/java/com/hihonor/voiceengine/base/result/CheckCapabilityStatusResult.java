package com.hihonor.voiceengine.base.result;

import java.util.List;

/**
 * CheckCapabilityStatusResult
 *
 */
public class CheckCapabilityStatusResult extends ExecuteResult {
    /**
     * Null until set. The setter stores the caller's list reference rather than a copy.
     */
    private List<CapabilityStatusInfo> capabilityStatusList;

    /**
     * get capability Status List
     *
     * @return list of CapabilityStatusInfo
     */
    public List<CapabilityStatusInfo> getCapabilityStatusList() {
        return this.capabilityStatusList;
    }

    /**
     * set capability Status List
     *
     * @param capabilityStatusList capabilityStatusList
     */
    public void setCapabilityStatusList(List<CapabilityStatusInfo> capabilityStatusList) {
        this.capabilityStatusList = capabilityStatusList;
    }
}
