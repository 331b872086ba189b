/*
 * Holds an app's function settings: its codes, key, channel, product category and the list of
 * Function entries. Only appCode and appKey have setters here, and getFunctions returns the stored
 * list field itself, which can be null.
 */
package com.hihonor.android.support.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 功能配置
 */
public class FunctionConfig implements Serializable {
    private String appCode;
    private String appKey;
    private String channel;
    private String productCategoryCode;
    private List<Function> functions;

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getChannel() {
        return channel;
    }

    public String getProductCategoryCode() {
        return productCategoryCode;
    }

    public List<Function> getFunctions() {
        return functions;
    }
}
