package com.hihonor.hm.networkkit.config;

import com.hihonor.framework.network.grs.GrsBaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Base URLs whose host the route service is asked for: the service name and key to look up, with
 * the route query's base info (without one, it is built from the app name and country code).
 */
public class GrsConfig {
    private String appName;
    private final List<BindingConfig> bindingConfigs = new ArrayList<>();

    public GrsConfig addBindingConfig(String url, String serverName, String key, GrsBaseInfo grsBaseInfo) {
        bindingConfigs.add(new BindingConfig(url, serverName, key, grsBaseInfo));
        return this;
    }

    public String getAppName() {
        return appName;
    }

    public GrsConfig setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public List<BindingConfig> getBindingConfigs() {
        return bindingConfigs;
    }

    public static final class BindingConfig {
        private final String url;
        private final String serverName;
        private final String key;
        private final GrsBaseInfo grsBaseInfo;
        private String countryCode;

        BindingConfig(String url, String serverName, String key, GrsBaseInfo grsBaseInfo) {
            this.url = url;
            this.serverName = serverName;
            this.key = key;
            this.grsBaseInfo = grsBaseInfo;
        }

        public String getUrl() {
            return url;
        }

        public String getServerName() {
            return serverName;
        }

        public String getKey() {
            return key;
        }

        public GrsBaseInfo getGrsBaseInfo() {
            return grsBaseInfo;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public BindingConfig setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }
    }
}
