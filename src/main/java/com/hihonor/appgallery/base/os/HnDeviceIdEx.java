/*
 * Picks one identifier for the device, trying sources in order: the vendor UDID, the telephony
 * device id, a SHA-256 hash of the serial number, then a hashed random UUID kept in private shared
 * preferences. Each result is wrapped in UniqueId, which records the source and maps it to a
 * coarser type code. The UUID fallback always produces an object, so getUniqueId never returns
 * null. The UUID is generated only when none is stored and is reused afterwards.
 */
package com.hihonor.appgallery.base.os;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.hihonor.appgallery.base.utils.HEX;
import com.hihonor.appgallery.base.utils.SHA256;

import java.util.UUID;

/**
 * A class to load a device id.
 * <p>
 * The id is taken from the UDID, the IMEI, a hash of the serial number or a hash of a random UUID
 * that is stored in the shared preferences, whichever is available first.
 */
public class HnDeviceIdEx {

    public static class UniqueId {

        public static final int REAL_TYPE_UDID = 1;

        public static final int REAL_TYPE_IMEI = 2;

        public static final int REAL_TYPE_SERIAL_HASH = 3;

        public static final int REAL_TYPE_UUID_HASH = 4;

        public static final int TYPE_IMEI = 0;

        public static final int TYPE_UDID = 9;

        public final int realType;

        public final int type;

        public final String id;

        private UniqueId(int realType, String id) {
            this.realType = realType;
            // Only the IMEI source maps to TYPE_IMEI; every other source, including unknown
            // values, maps to TYPE_UDID.
            this.type = readTypeToType(realType);
            this.id = id;
        }

        @Override
        public String toString() {
            // For example, a serial hash prints as "serial_hash/9: " followed by the hex id.
            return readTypeToString(realType) + "/" + type + ": " + id;
        }

        private static String readTypeToString(int readType) {
            switch (readType) {
                case REAL_TYPE_UDID:
                    return "udid";
                case REAL_TYPE_IMEI:
                    return "imei|meid";
                case REAL_TYPE_SERIAL_HASH:
                    return "serial_hash";
                case REAL_TYPE_UUID_HASH:
                    return "uuid_hash";
                default:
                    return "unknown";
            }
        }

        private int readTypeToType(int realType) {
            switch (realType) {
                case REAL_TYPE_IMEI:
                    return TYPE_IMEI;
                default:
                    return TYPE_UDID;
            }
        }
    }

    private static final String KEY_UUID_HASH = "uuid.hash";

    private static final String PREFERENCES_NAME =
            "com.hihonor.appgallery.os.HnDeviceIdEx";

    private final Context context;

    public HnDeviceIdEx(Context context) {
        if (context == null) {
            // Fails fast, because the telephony and UUID lookups both need the context.
            throw new NullPointerException("context must not be null.");
        }
        this.context = context;
    }

    private UniqueId getSerialHash() {
        String devId = HnBuildEx.getSerial();
        // getSerial never returns null, so an empty string is the only "not available" case.
        if (devId.isEmpty()) {
            return null;
        } else {
            devId = HEX.encodeString(SHA256.digest(devId));
            return new UniqueId(UniqueId.REAL_TYPE_SERIAL_HASH, devId);
        }
    }

    private UniqueId getUUIDHash() {
        String devId;
        SharedPreferences preferences =
                context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);

        devId = preferences.getString(KEY_UUID_HASH, "");
        // When the stored value is missing or empty, a new hash is generated and persisted, so
        // later calls and later instances return the same id.
        if (TextUtils.isEmpty(devId)) {
            String uuid = UUID.randomUUID().toString();
            devId = HEX.encodeString(SHA256.digest(uuid));
            // apply writes asynchronously; the value returned below is the one just generated, not
            // read back.
            preferences.edit().putString(KEY_UUID_HASH, devId).apply();
        }

        return new UniqueId(UniqueId.REAL_TYPE_UUID_HASH, devId);
    }

    public UniqueId getDeviceId() {
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            String devId = "";
            try {
                // Throws SecurityException without phone-state permission; the catch leaves the
                // empty string, which yields null below.
                devId = telephonyManager.getDeviceId();
            } catch (SecurityException e) {
                // Do nothing
            }
            return !TextUtils.isEmpty(devId) ? new UniqueId(UniqueId.REAL_TYPE_IMEI, devId) : null;
        } else {
            return null;
        }
    }

    public UniqueId getUniqueId() {
        String devId = HnBuildEx.getUDID();
        UniqueId uniqueId;
        // Null means the vendor UDID API is missing, so the telephony id is tried. An empty string
        // (non-Honor device or failed call) skips the telephony id and goes straight to the serial
        // hash.
        if (devId == null) {
            uniqueId = getDeviceId();
        } else if (devId.isEmpty()) {
            uniqueId = null;
        } else {
            uniqueId = new UniqueId(UniqueId.REAL_TYPE_UDID, devId);
        }
        // The fallback chain ends in getUUIDHash, which always returns an object.
        if (uniqueId == null) {
            uniqueId = getSerialHash();
            if (uniqueId == null) {
                uniqueId = getUUIDHash();
            }
        }
        return uniqueId;
    }
}
