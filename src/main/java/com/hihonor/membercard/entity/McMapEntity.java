/*
 * Immutable pair of a map app's display name and package name; @Keep preserves it through code
 * shrinking.
 */
package com.hihonor.membercard.entity;

import androidx.annotation.Keep;

/**
 * 地图应用：显示名称与包名
 */
@Keep
public class McMapEntity {
    private final String name;
    private final String packageName;

    public McMapEntity(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}
