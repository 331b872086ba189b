package com.hihonor.com_utils;

public final class BuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.hihonor.com_utils";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_BETA = false;
  public static final boolean BURY_LOG_ENABLE = false;
  public static final String GIT_REV_HASH = "bee1d06c67";
  public static final boolean LOCAL_VERSION = true;
}
