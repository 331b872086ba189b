package com.hihonor.iap.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 支付入口
 */
public final class Iap {

  private static final String SDK_VERSION_NAME = "1.0.0";

  private static final int SDK_VERSION_CODE = 1;

  private Iap() {
  }

  public static IapClient getIapClient(Context context) {
    return new ApiClientImpl(context);
  }

  /**
   * The package a quick pay is made for when it differs from the caller's; null means the caller.
   */
  public static String getQuickPackageName() {
    return null;
  }

  public static String getSDKVersionName(Context context) {
    return SDK_VERSION_NAME;
  }

  public static int getSDKVersionCode(Context context) {
    return SDK_VERSION_CODE;
  }

  /**
   * The app id that the manifest declares under meta-data "com.hihonor.iap.appid", or "".
   */
  public static String getAppId(Context context) {
    return getMetaData(context, "com.hihonor.iap.appid");
  }

  /**
   * The developer id that the manifest declares under meta-data "com.hihonor.iap.cpid", or "".
   */
  public static String getCpId(Context context) {
    return getMetaData(context, "com.hihonor.iap.cpid");
  }

  private static String getMetaData(Context context, String key) {
    try {
      ApplicationInfo info = context.getPackageManager()
          .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      Bundle metaData = info.metaData;
      Object value = metaData == null ? null : metaData.get(key);
      return value == null ? "" : String.valueOf(value);
    } catch (PackageManager.NameNotFoundException e) {
      return "";
    }
  }
}
