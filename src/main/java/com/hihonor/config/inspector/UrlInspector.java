/*
 * Decides whether a URL may load: a bundled asset URL passes if it is free of "..", and any other
 * URL must fully match one of the configured regular expressions.
 */
package com.hihonor.config.inspector;

import android.net.Uri;
import android.text.TextUtils;

import com.hihonor.config.util.LogUtil;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * @ClassName UrlInspector
 */
public class UrlInspector implements IInspector {
  private static final String PREFIX_ASSET = "file:///android_asset/";
  private static final String TAG = "UrlInspector";
  private List<String> validUrls;

  public UrlInspector(List<String> validUrls) {
    this.validUrls = validUrls;
  }

  @Override
  public boolean isValid(String url) {
    StringBuilder sb;
    // A null or empty URL, or a null or empty list, fails at once, even for asset URLs.
    if (!TextUtils.isEmpty(url) && this.validUrls != null && !this.validUrls.isEmpty()) {
      // Decoding first means a percent-encoded "%2E%2E" is also caught.
      if (url.startsWith("file:///android_asset/") && !Uri.decode(url).contains("..")) {
        return true;
      } else {
        boolean matched = false;
        Iterator<String> iterator = this.validUrls.iterator();

        while (iterator.hasNext()) {
          String pattern = iterator.next();
          if (!TextUtils.isEmpty(pattern) && Pattern.matches(pattern, url)) {
            matched = true;
            break;
          }
        }

        sb = new StringBuilder();
        sb.append("validate:");
        sb.append(matched);
        sb.append(",url:");
        sb.append(url);
        if (!matched) {
          LogUtil.e("UrlInspector", sb.toString());
        }

        return matched;
      }
    } else {
      LogUtil.e("UrlInspector", "empty input");
      return false;
    }
  }
}
