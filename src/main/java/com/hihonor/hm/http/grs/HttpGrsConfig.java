package com.hihonor.hm.http.grs;

/**
 * The type Http grs config.
 */
public class HttpGrsConfig {

    /**
     * Instantiates a new Http grs config.
     */
    public HttpGrsConfig() {
    }

    /**
     * The type Binding config.
     */
    public static class BindingConfig {
    }
}
