package com.hihonor.gameengine.sdk;

import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used to wrap a request from client
 */
public class SdkRequest {
    static final String REQUEST_REGISTER_CLIENT = "registerClient";

    private static final String TAG = "MiniGameSDK.Request";

    private static final String KEY_REQUEST_ID = "Request_mId";
    private static final String KEY_REQUEST_KEY = "Request_mRequestKey";
    private static final String KEY_REQUEST_TIMEOUT = "Request_mTimeout";
    private static final String KEY_REQUEST_ACTION = "Request_mAction";
    private static final String KEY_REQUEST_PARAMS = "Request_mParams";
    private static final String KEY_REQUEST_CLIENT_PACKAGE = "Request_mClientPkg";

    /**
     * Separator used to flatten a String[] into one JSON string: each element is followed by it.
     * An element that itself contains the separator comes back as several elements, so elements
     * must not contain it.
     */
    private static final String KEY_SPETIAL = "__@@__";
    /**
     * getTimeout returns this whenever the stored timeout is zero or negative.
     */
    private static final long DEFAULT_CALLBACK_TIMEOUT = 30_000;

    /**
     * Starts at 1 and is pre-incremented, so the first generated id is 2. Being atomic, it gives
     * requests built on different threads distinct ids. Past Integer.MAX_VALUE it wraps to
     * negative values, which fromJsonString rejects.
     */
    private static AtomicInteger sId = new AtomicInteger(1);

    private int mId;
    private String mRequestKey;
    private long mTimeout;

    private String mAction;
    /**
     * After fromJsonString every value here is a String or String[], whatever type the sender
     * stored.
     */
    private Map<String, Object> mParams = new HashMap<>();
    private String mClientPkg;

    /**
     * toJsonString does not write this and equals ignores it, so it stays local to this instance.
     */
    private boolean mReused = false;

    /**
     * constructor with a requestKey
     *
     * @param requestKey requestKey from client
     */
    public SdkRequest(String requestKey) {
        this(requestKey, null);
    }

    /**
     * constructor with requestKey and clientPkg
     *
     * @param requestKey requestKey from client
     * @param clientPkg  clientPkg
     */
    protected SdkRequest(String requestKey, String clientPkg) {
        this(generateId(), requestKey, clientPkg);
    }

    /**
     * constructor with id, requestKey and clientPkg
     *
     * @param id         id of the request, which will be used to identify a request
     * @param requestKey requestKey from client
     * @param clientPkg  clientPkg
     */
    protected SdkRequest(int id, String requestKey, String clientPkg) {
        mId = id;
        mRequestKey = requestKey;
        mClientPkg = clientPkg;
    }

    /**
     * Write a Double value into Request. Using a String as key.
     *
     * @param key   key of the Double value
     * @param value the Double value
     */
    public void addParam(String key, double value) {
        // An empty or null key is silently ignored. A repeated key replaces the earlier value
        // whatever its type, e.g. addParam("n", 1) then addParam("n", "x") leaves "x".
        if (TextUtils.isEmpty(key)) {
            return;
        }

        mParams.put(key, value);
    }

    /**
     * Write a Integer value into Request. Using a String as key.
     *
     * @param key   key of the Integer value
     * @param value the Integer value
     */
    public void addParam(String key, int value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        mParams.put(key, value);
    }

    /**
     * Write a Long value into Request. Using a String as key.
     *
     * @param key   key of the Long value
     * @param value the Long value
     */
    public void addParam(String key, long value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        mParams.put(key, value);
    }

    /**
     * Write a Boolean value into Request. Using a String as key.
     *
     * @param key   key of the Boolean value
     * @param value the Boolean value
     */
    public void addParam(String key, boolean value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        mParams.put(key, Boolean.valueOf(value));
    }

    /**
     * Write a String value into Request. Using a String as key.
     *
     * @param key   key of the String value
     * @param value the String value
     */
    public void addParam(String key, String value) {
        // Empty strings are dropped, not stored, so the key stays absent. This matches
        // fromJsonString, which skips empty values.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }

        mParams.put(key, value);
    }

    /**
     * Write a String array into Request. Using a String as key.
     *
     * @param key   key of the String array
     * @param value the String array
     */
    public void addParam(String key, String[] value) {
        // An empty array is stored but serializes to "", which fromJsonString skips, so the key is
        // absent after a round trip.
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }

        mParams.put(key, value);
    }

    /**
     * Returns null for empty input, malformed JSON, a negative id, or a missing requestKey or
     * clientPkg. A missing id reads as 0 and is accepted. A missing timeout reads as 0, which
     * getTimeout maps to the default.
     */
    static SdkRequest fromJsonString(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            int id = jsonObject.optInt(KEY_REQUEST_ID);
            String requestKey = jsonObject.optString(KEY_REQUEST_KEY);
            String clientPkg = jsonObject.optString(KEY_REQUEST_CLIENT_PACKAGE);
            long timeout = jsonObject.optLong(KEY_REQUEST_TIMEOUT);
            JSONObject param = jsonObject.optJSONObject(KEY_REQUEST_PARAMS);
            String action = jsonObject.optString(KEY_REQUEST_ACTION);

            if (id < 0 || TextUtils.isEmpty(requestKey) || TextUtils.isEmpty(clientPkg)) {
                Log.e(TAG, "id, requestKey or clientPkg not satisfying the conditions");
                return null;
            }

            SdkRequest request = new SdkRequest(id, requestKey, clientPkg);
            if (!TextUtils.isEmpty(action)) {
                request.setAction(action);
            }
            request.setTimeout(timeout);
            if (param != null) {
                Iterator<String> keys = param.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // optString turns numbers and booleans into their text, e.g. 5 becomes "5", so
                    // typed params come back as strings.
                    String value = param.optString(key);
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        // Any value containing the separator is taken as an array, even if it was
                        // added as a plain String.
                        if (value.contains(KEY_SPETIAL)) {
                            String[] result = value.split(KEY_SPETIAL);
                            //split drops the trailing empty string left by the final separator
                            request.addParam(key, result);
                        } else {
                            request.addParam(key, value);
                        }
                    }
                }
            }
            return request;
        } catch (JSONException e) {
            Log.e(TAG, "fromJsonString exception: ", e);
        }
        return null;
    }

    /**
     * @return id of the request
     */
    int getId() {
        return mId;
    }

    /**
     * @return action of the request
     */
    public String getAction() {
        return mAction;
    }

    /**
     * @param action set action of the request
     */
    public void setAction(String action) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        mAction = action;
    }

    protected String getRequestKey() {
        return mRequestKey;
    }

    /**
     * Stored as given. Zero or negative means getTimeout uses the default, while toJsonString
     * sends the raw value.
     */
    protected void setTimeout(long finishTime) {
        mTimeout = finishTime;
    }

    long getTimeout() {
        // e.g. 0 or -1 gives 30000; 5000 stays 5000.
        return mTimeout <= 0 ? DEFAULT_CALLBACK_TIMEOUT : mTimeout;
    }

    /**
     * Get Boolean from Request. Using a String as key.
     *
     * @param key key of the Boolean value
     * @return the Boolean value. Return false if the value is null or NOT Boolean
     */
    public boolean getBoolean(String key) {
        Object value = mParams.get(key);
        Boolean result = TypeUtils.toBoolean(value);
        if (result == null) {
            Log.e(TAG, "getBoolean, type missed, value: " + value + ", key: " + key);
        }
        // A missing or unconvertible value logs an error and yields false; the numeric getters
        // likewise yield 0.
        return result == null ? false : result;
    }

    /**
     * Get String from Request. Using a String as key.
     *
     * @param key key of the String value
     * @return the String value. Return null if the value is null or NOT String
     */
    public String getString(String key) {
        Object value = mParams.get(key);
        String result = TypeUtils.toString(value);
        if (result == null) {
            Log.e(TAG, "getString, type missed, value: " + value + ", key: " + key);
        }
        return result;
    }

    /**
     * Get String array from Request. Using a String as key.
     *
     * @param key key of the String array
     * @return the String array. Return null if the value is null or NOT String array
     */
    public String[] getStringArray(String key) {
        Object value = mParams.get(key);
        String[] result = TypeUtils.toStringArray(value);
        if (result == null) {
            Log.e(TAG, "getString, type missed, value: " + value + ", key: " + key);
        }
        return result;
    }

    /**
     * Get Long from Request. Using a String as key.
     *
     * @param key key of the Long value
     * @return the Long value. Return 0 if the value is null or NOT Long
     */
    public long getLong(String key) {
        Object value = mParams.get(key);
        Long result = TypeUtils.toLong(value);
        if (result == null) {
            Log.e(TAG, "getLong, type missed, value: " + value + ", key: " + key);
        }
        return result == null ? 0 : result;
    }

    /**
     * Get Int from Request. Using a String as key.
     *
     * @param key key of the int value
     * @return the int value. Return 0 if the value is null or NOT Int
     */
    public int getInt(String key) {
        Object value = mParams.get(key);
        Integer result = TypeUtils.toInteger(value);
        if (result == null) {
            Log.e(TAG, "getInt, type missed, value: " + value + ", key: " + key);
        }
        return result == null ? 0 : result;
    }

    /**
     * Get Double from Request. Using a String as key.
     *
     * @param key key of the Double value
     * @return the Double value. Return 0.0 if the value is null or NOT Double
     */
    public double getDouble(String key) {
        Object value = mParams.get(key);
        Double result = TypeUtils.toDouble(value);
        if (result == null) {
            Log.e(TAG, "getDouble, type missed, value: " + value + ", key: " + key);
        }
        return result == null ? 0.0f : result;
    }

    /**
     * Set a tag to Request, to indicate if the Request is reused. When Request is added into generic bus, it will
     * indicate whether the Request is newly created, or the Request has already sent ever but don't get any response.
     *
     * @param reused True: this Request has been sent, and don't need to send again.
     *               False : This Request is newly created, and need to send.
     */
    public void setReused(boolean reused) {
        mReused = reused;
    }

    /**
     * @return True: this Request has been sent, and don't need to send again.
     * False : This Request is newly created, and need to send.
     */
    public boolean getReused() {
        return mReused;
    }

    /**
     * The timeout is sent raw, not the default from getTimeout. An empty action and empty params
     * are omitted. If a put throws (for example on a NaN or infinite double param), the output
     * keeps only what was added before the failure. A failure inside the params loop drops all
     * params, since they are attached only after the loop.
     */
    protected String toJsonString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_REQUEST_ID, mId);
            jsonObject.put(KEY_REQUEST_KEY, mRequestKey);
            jsonObject.put(KEY_REQUEST_CLIENT_PACKAGE, mClientPkg);
            jsonObject.put(KEY_REQUEST_TIMEOUT, mTimeout);
            if (!TextUtils.isEmpty(mAction)) {
                jsonObject.put(KEY_REQUEST_ACTION, mAction);
            }
            if (mParams != null && mParams.size() > 0) {
                JSONObject param = new JSONObject();
                for (Map.Entry<String, Object> entry : mParams.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (!TextUtils.isEmpty(key)) {
                        // e.g. {"a", "b"} becomes "a__@@__b__@@__"; a null element is written as
                        // the text "null".
                        if (value instanceof String[]) {
                            String[] array = (String[]) value;
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < array.length; i++) {
                                builder.append(array[i]);
                                builder.append(KEY_SPETIAL);
                            }
                            param.put(key, builder.toString());
                        } else {
                            param.put(key, value);
                        }
                    }
                }
                if (param.length() > 0) {
                    jsonObject.put(KEY_REQUEST_PARAMS, param);
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "toJsonString JSONException: ", e);
        }
        return jsonObject.toString();
    }

    protected String getClientPkg() {
        return mClientPkg;
    }

    /**
     * equals and hashCode use id, requestKey and clientPkg. Changing the package while the request
     * sits in a hashed collection makes it unfindable there.
     */
    void setClientPkg(String pkg) {
        mClientPkg = pkg;
    }

    private static int generateId() {
        return sId.incrementAndGet();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof SdkRequest)) {
            return false;
        }

        SdkRequest another = (SdkRequest) obj;
        // Identity is id, requestKey and clientPkg only. Action, params, timeout and the reused
        // flag are ignored, and hashCode uses the same three fields.
        return mId == another.getId()
                && mRequestKey.equals(another.mRequestKey)
                && mClientPkg.equals(another.mClientPkg);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{mId, mRequestKey, mClientPkg});
    }

    @Override
    public String toString() {
        // Params and the client package are left out of this text.
        StringBuilder builder = new StringBuilder();
        builder.append("Request{");
        builder.append("mId: ").append(mId);
        builder.append(", mRequestKey: ").append(mRequestKey);
        builder.append(", mAction: ").append(mAction);
        builder.append(", mTimeout: ").append(mTimeout);
        builder.append("}");
        return builder.toString();
    }

}
