/*
 * Holds one named function entry: isEnable returns the boxed Boolean, which can be null, and
 * getProp gives null for any key when there are no props.
 */
package com.hihonor.android.support.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * 功能配置项
 */
public class Function implements Serializable {
    private String name;
    private Boolean enable;
    private Map<String, String> props;

    public String getName() {
        return name;
    }

    public Boolean isEnable() {
        return enable;
    }

    public String getProp(String key) {
        return props == null ? null : props.get(key);
    }
}
