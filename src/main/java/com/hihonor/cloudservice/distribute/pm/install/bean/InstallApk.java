/*
 * Describes one file to install as a path string and a type string, with OBB as a defined type.
 */
package com.hihonor.cloudservice.distribute.pm.install.bean;

public class InstallApk {
    public static final String APK_TYPE_OBB = "OBB";
    public String file;
    public String type;

    @Override
    public String toString() {
        return "InstallApk{"
                + "file='" + file + '\''
                + ", type='" + type + '\''
                + '}';
    }
}
