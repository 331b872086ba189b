package com.hihonor.systemmanager.appcontrol.iaware.appmng;

/**
 * iAware AppCleanParamEx Class
 */
public class AppCleanParamEx {

    /**
     * AppCleanParamEx
     *
     */
    AppCleanParamEx() {
        // Package-private and always throws; nested AppCleanInfo and Builder still construct
        // normally.
        throw new RuntimeException("Stub!");
    }

    /**
     * AppCleanInfo
     */
    public static class AppCleanInfo {
    }

    /**
     * AppCleanParam Builder Class
     */
    public static class Builder {
    }
}
