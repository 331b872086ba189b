package com.hihonor.cloudclient.httpapi;

/**
 * The build constants of the cloud client's HTTP library, as its build generates them.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.hihonor.cloudclient.httpapi";
}
