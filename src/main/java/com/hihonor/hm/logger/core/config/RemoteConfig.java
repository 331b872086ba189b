/*
 * Holds three remote settings, an app id, a secret and a version name, as plain mutable strings.
 * Each setter stores its value and returns the same object so calls can be chained, and an unset
 * field reads back as null.
 */
package com.hihonor.hm.logger.core.config;

public class RemoteConfig {
    private String remoteAppId;
    private String remoteSecret;
    private String remoteVersionName;

    public String getRemoteAppId() {
        return this.remoteAppId;
    }

    public String getRemoteSecret() {
        return this.remoteSecret;
    }

    public String getRemoteVersionName() {
        return this.remoteVersionName;
    }

    public RemoteConfig setRemoteAppId(String remoteAppId) {
        this.remoteAppId = remoteAppId;
        return this;
    }

    public RemoteConfig setRemoteSecret(String remoteSecret) {
        this.remoteSecret = remoteSecret;
        return this;
    }

    public RemoteConfig setRemoteVersionName(String remoteVersionName) {
        this.remoteVersionName = remoteVersionName;
        return this;
    }
}
