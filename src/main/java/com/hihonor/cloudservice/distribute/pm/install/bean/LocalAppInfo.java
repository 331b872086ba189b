/*
 * Pairs an app's source directory path with its version code.
 */
package com.hihonor.cloudservice.distribute.pm.install.bean;

public class LocalAppInfo {
    public String sourceDir;
    public int versionCode;
}
