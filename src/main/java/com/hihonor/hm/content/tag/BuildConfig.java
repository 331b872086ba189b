package com.hihonor.hm.content.tag;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.hihonor.hm.content.tag";

  public static final String BUILD_TYPE = "release";

  public static final String DOMAIN_SIT_BASE64 = "YXBpZ3ctYmV0YS50ZXN0LmhpaG9ub3IuY29t";

  public static final String URL_SIT_BASE64 = "aHR0cHM6Ly9hcGlndy1iZXRhLnRlc3QuaGlob25vci5jb20vYXBpLw==";

  public static final String DOMAIN_PRO_BASE64 = "Y3RwbS1kcmNuLnl1bi5ob25vci5jb20=";

  public static final String URL_PRO_BASE64 = "aHR0cHM6Ly9jdHBtLWRyY24ueXVuLmhvbm9yLmNvbS8=";

  public static final String DEFAULT_IP_PRO = "MTA2LjM4LjI0MS40Nw==";

  public static final String EN_APP_KEY = "bdc0fb1d7935eae62cf60fe20e8b2740cb0ead90704e8e01dd96cee2f3e9da5f662863117e20ffe19f059326eac27da3ab822f224ce5cfd08617a446703cd9073d98bd14b47bcbcb";
}
