/* Stand-in for the security helper SDK (com.hihonor.secure), which no registry serves: the
 * members the code calls, doing their work through the Android platform. */
package com.hihonor.secure.android.common.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import java.io.Serializable;

public class IntentUtils {
    private static final String TAG = "IntentUtils";

    public static void safeStartActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "safeStartActivity: " + e.getMessage());
        }
    }

    public static void safeStartActivityForResultStatic(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            Log.e(TAG, "safeStartActivityForResultStatic: " + e.getMessage());
        }
    }

    public static String safeGetStringExtra(Intent intent, String name) {
        try {
            return intent == null ? null : intent.getStringExtra(name);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean safeGetBooleanExtra(Intent intent, String name, boolean defaultValue) {
        try {
            return intent == null ? defaultValue : intent.getBooleanExtra(name, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int safeGetIntExtra(Intent intent, String name, int defaultValue) {
        try {
            return intent == null ? defaultValue : intent.getIntExtra(name, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long safeGetLongExtra(Intent intent, String name, long defaultValue) {
        try {
            return intent == null ? defaultValue : intent.getLongExtra(name, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static Parcelable safeGetParcelableExtra(Intent intent, String name) {
        try {
            return intent == null ? null : intent.getParcelableExtra(name);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T extends Parcelable> java.util.ArrayList<T> getParcelableArrayListExtra(Intent intent, String name) {
        try {
            return intent == null ? null : intent.getParcelableArrayListExtra(name);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T safeGetSerializableExtra(Intent intent, String name, Class<T> clazz) {
        try {
            return intent == null ? null : as(intent.getSerializableExtra(name), clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T e(Intent intent, String name, Class<T> clazz) {
        return safeGetSerializableExtra(intent, name, clazz);
    }

    public static int safeGetInt(Bundle bundle, String key, int defaultValue) {
        try {
            return bundle == null ? defaultValue : bundle.getInt(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static <T> T safeGetSerializable(Bundle bundle, String key, Class<T> clazz) {
        try {
            return bundle == null ? null : as(bundle.getSerializable(key), clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T d(Bundle bundle, String key, Class<T> clazz) {
        return safeGetSerializable(bundle, key, clazz);
    }

    public static <T> T b(Bundle bundle, String key, Class<T> clazz) {
        return safeGetSerializable(bundle, key, clazz);
    }

    private static <T> T as(Serializable value, Class<T> clazz) {
        return clazz.isInstance(value) ? clazz.cast(value) : null;
    }
}
