/*
 * Wraps Gson so that serialising and parsing report failure as an empty string, null or an empty
 * map instead of throwing. One compact and one pretty-printing Gson instance are shared by all
 * callers. The report-map helpers turn a string map into JSON text and back.
 */
package com.hihonor.appmarket.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GsonUtil {

    public static final String TAG = "GsonUtil";
    public static final Gson sGson = new Gson();
    public static final Gson pGson = new GsonBuilder().setPrettyPrinting().create();

    public static <T> String toJson(T t) {
        // Null input and any serialisation error both give an empty string, so the result is never
        // null.
        if (t == null) {
            return "";
        }
        try {
            return sGson.toJson(t);
        } catch (Throwable e) {
        }
        return "";
    }

    public static <T> String toPrettyJson(T t) {
        try {
            return pGson.toJson(t);
        } catch (Throwable e) {
        }
        return "";
    }

    @Nullable
    public static <T> T fromJson(String json, Class<T> t) {
        try {
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            return sGson.fromJson(json, t);
        } catch (Throwable e) {
            return null;
        }
    }

    @Nullable
    public static <T> T fromJson(String json, Type t) {
        try {
            return sGson.fromJson(json, t);
        } catch (Throwable e) {
            return null;
        }
    }

    public static String serializeReportMap(Map<String, String> reportMap) {
        String res = toJson(reportMap);
        return res == null ? "" : res;
    }

    public static Map<String, String> deserializeReportMap(String serializeReport) {
        // Always returns a new mutable map, empty when the text is empty or is not a JSON object
        // of strings; for example, {"a":"1"} gives a=1.
        Map<String, String> map = new HashMap<>();
        Type mapType = new TypeToken<Map<String, String>>() {}.getType();
        Map<String, String> serializeMap = fromJson(serializeReport, mapType);
        try {
            if (serializeMap != null) {
                map.putAll(serializeMap);
            }
        } catch (Throwable e) {
            MarketLog.e(TAG, "deserializeReportMap: error: " + e.getMessage());
        }
        return map;
    }

    /**
     * Returns null, not an empty list, when parsing fails or the input is empty; only Exception is
     * caught here.
     */
    public static ArrayList<String> jsonArrayToArrayList(String json) {
        ArrayList<String> arrayList = null;
        try {
            Type type = new TypeToken<ArrayList<String>>() {}.getType();
            arrayList = pGson.fromJson(json, type);
        } catch (Exception e) {
            MarketLog.e(TAG, "jsonArrayToArrayList error:" + e.getMessage());
        }
        return arrayList;
    }
}
