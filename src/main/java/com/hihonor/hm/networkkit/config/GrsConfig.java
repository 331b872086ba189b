package com.hihonor.hm.networkkit.config;

import com.hihonor.framework.network.grs.GrsBaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Base URLs whose host GrsStrategy asks the route service for: the service (appName) and key
 * (serviceName) to look up, with the route query's base info.
 */
public class GrsConfig {
    private final List<Binding> bindings = new ArrayList<>();

    public GrsConfig addBindingConfig(String baseUrl, String appName, String serviceName, GrsBaseInfo grsBaseInfo) {
        bindings.add(new Binding(baseUrl, appName, serviceName, grsBaseInfo));
        return this;
    }

    public List<Binding> getBindings() {
        return bindings;
    }

    public static final class Binding {
        public final String baseUrl;
        public final String appName;
        public final String serviceName;
        public final GrsBaseInfo grsBaseInfo;

        Binding(String baseUrl, String appName, String serviceName, GrsBaseInfo grsBaseInfo) {
            this.baseUrl = baseUrl;
            this.appName = appName;
            this.serviceName = serviceName;
            this.grsBaseInfo = grsBaseInfo;
        }
    }
}
