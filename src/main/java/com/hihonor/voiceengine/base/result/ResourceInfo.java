package com.hihonor.voiceengine.base.result;

import java.util.List;

/**
 * ResourceInfo
 *
 */
public class ResourceInfo {
    /**
     * The current and update fields are independent; nothing checks that they agree. Any of them
     * may be null until its setter is called, and lists are kept by reference.
     */
    private List<Feature> currentFeatureList;
    private String currentVersion;
    private String name;
    private List<Feature> updateFeatureList;
    private String updateVersion;

    /**
     * get current Feature list
     *
     * @return list of Feature
     */
    public List<Feature> getCurrentFeatureList() {
        return this.currentFeatureList;
    }

    /**
     * get currentVersion
     *
     * @return String
     */
    public String getCurrentVersion() {
        return this.currentVersion;
    }

    /**
     * get name
     *
     * @return String
     */
    public String getName() {
        return this.name;
    }

    /**
     * get updateFeatureList
     *
     * @return list of Feature
     */
    public List<Feature> getUpdateFeatureList() {
        return this.updateFeatureList;
    }

    /**
     * get updateVersion
     *
     * @return String
     */
    public String getUpdateVersion() {
        return this.updateVersion;
    }

    /**
     * set CurrentFeatureList
     *
     * @param currentFeatureList list of Feature
     */
    public void setCurrentFeatureList(List<Feature> currentFeatureList) {
        this.currentFeatureList = currentFeatureList;
    }

    /**
     * set CurrentVersion
     *
     * @param currentVersion CurrentVersion
     */
    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    /**
     * set Name
     *
     * @param name Name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * set UpdateFeatureList
     *
     * @param updateFeatureList list of Feature
     */
    public void setUpdateFeatureList(List<Feature> updateFeatureList) {
        this.updateFeatureList = updateFeatureList;
    }

    /**
     * set UpdateVersion
     *
     * @param updateVersion UpdateVersion
     */
    public void setUpdateVersion(String updateVersion) {
        this.updateVersion = updateVersion;
    }
}
