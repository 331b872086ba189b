/*
 * Carries Bundle values into Android navigation. updateIntent copies each bundle entry into an
 * Intent as a typed extra. It then passes the intent's data URI and the same bundle to
 * getUpdateUri, which rebuilds the query so bundle values override or extend the original
 * parameters. startExternalBrowser stands apart and opens a URL in any activity that handles
 * browsable VIEW intents. Failures are caught and logged, not thrown, so callers get back their
 * input, perhaps partly updated.
 */
package com.hihonor.appmarket.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.LogRegistryHelper;

public class IntentUtils {
    /**
     * Merges bundle entries into the URI query, with bundle values winning. It returns the input
     * URI when authority or host is missing, or if anything else throws, including a null bundle.
     */
    public static Uri getUpdateUri(Uri originalUri, Bundle bundle) {
        if (originalUri == null) {
            return originalUri;
        }
        try {
            // Opaque or host-less URIs, such as a mailto: string, have no authority, so they come
            // back without a rebuilt query.
            if (originalUri.getAuthority() == null || originalUri.getHost() == null) {
                return originalUri;
            }
            LinkedHashSet<String> queryParameterNamesSet = new LinkedHashSet<>();
            Set<String> queryParameterNames = originalUri.getQueryParameterNames();
            Uri.Builder builder = originalUri.buildUpon();
            // Only the builder's query is cleared; originalUri still answers getQueryParameter
            // below, which returns just the first value when a name repeats.
            builder.clearQuery();
            queryParameterNamesSet.addAll(queryParameterNames);
            queryParameterNamesSet.addAll(bundle.keySet());
            for (String parameter : queryParameterNamesSet) {
                try {
                    // Bundle values take precedence; fall back to the original query value
                    Object bundleValue = bundle.get(parameter);
                    String value = bundleValue == null ? null : bundleValue.toString();
                    // A null or empty bundle value keeps the original value, so bundle {y=""}
                    // leaves y=2 in place.
                    if (TextUtils.isEmpty(value) && originalUri.getQueryParameter(parameter) != null) {
                        value = originalUri.getQueryParameter(parameter);
                    }
                    builder.appendQueryParameter(parameter, value);
                } catch (Throwable th) {
                    // A failure here skips only this parameter; the others are still appended.
                    MarketLog.e("appendQueryParameter", "Throwable", th);
                }
            }
            return builder.build();
        } catch (Throwable th2) {
            MarketLog.e("getUpdateUri", "buildUponUri Throwable", th2);
            return originalUri;
        }
    }

    public static void startExternalBrowser(Context context, String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            String category = "android.intent.category.BROWSABLE";
            intent.addCategory(category);
            // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // throws, so application or service contexts get the flag.
            boolean isActivity = context instanceof Activity;
            if (!isActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // A null url or a missing browser ends here; the exception is logged and nothing
            // opens.
            StringBuilder sb = new StringBuilder();
            sb.append("startBrowserActivity Exception:");
            LogRegistryHelper.logExceptionMessage(e, sb, "AMLog");
        }
    }

    public static Intent updateIntent(Intent intent, Bundle bundle) {
        if (intent == null) {
            return null;
        }
        // Without a bundle nothing is copied and the data URI is left as it is.
        if (bundle == null) {
            return intent;
        }
        for (String key : bundle.keySet()) {
            try {
                Object value = bundle.get(key);
                // Null values are skipped. Each type is tested in turn and the first match picks
                // the putExtra overload, with String[] tested before CharSequence and Parcelable
                // before Serializable; a value matching no branch is not copied.
                if (value != null) {
                    if (value instanceof String) {
                        intent.putExtra(key, (String) value);
                    } else {
                        if (value instanceof Integer) {
                            intent.putExtra(key, ((Integer) value).intValue());
                        } else if (value instanceof Float) {
                            intent.putExtra(key, ((Float) value).floatValue());
                        } else if (value instanceof Double) {
                            intent.putExtra(key, ((Double) value).doubleValue());
                        } else if (value instanceof Long) {
                            intent.putExtra(key, ((Long) value).longValue());
                        } else if (value instanceof Boolean) {
                            intent.putExtra(key, ((Boolean) value).booleanValue());
                        } else if (value instanceof String[]) {
                            intent.putExtra(key, (String[]) value);
                        } else if (value instanceof CharSequence) {
                            intent.putExtra(key, (CharSequence) value);
                        } else if (value instanceof CharSequence[]) {
                            intent.putExtra(key, (CharSequence[]) value);
                        } else if (value instanceof Byte) {
                            intent.putExtra(key, ((Byte) value).byteValue());
                        } else if (value instanceof Byte[]) {
                            intent.putExtra(key, (Byte[]) value);
                        } else if (value instanceof Parcelable) {
                            intent.putExtra(key, (Parcelable) value);
                        } else if (value instanceof Parcelable[]) {
                            intent.putExtra(key, (Parcelable[]) value);
                        } else if (value instanceof ArrayList) {
                            intent.putExtra(key, (ArrayList) value);
                        } else if (value instanceof Serializable) {
                            intent.putExtra(key, (Serializable) value);
                        }
                    }
                }
            } catch (Throwable th) {
                // A failing key is logged and skipped; the remaining keys are still copied.
                StringBuilder sb = new StringBuilder();
                sb.append("buildIntent key=");
                sb.append(key);
                sb.append(" Throwable");
                MarketLog.e("IntentUtils", sb.toString(), th);
            }
        }
        try {
            // A null data URI comes back from getUpdateUri as null, so the intent still has no
            // data.
            intent.setData(getUpdateUri(intent.getData(), bundle));
        } catch (Throwable th2) {
            MarketLog.e("IntentUtils", "buildUponUri Throwable", th2);
        }
        return intent;
    }
}
