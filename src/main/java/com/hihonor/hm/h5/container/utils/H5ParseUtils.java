/*
 * Flattens the top level of a JSONObject into a map of string keys and values.
 */
package com.hihonor.hm.h5.container.utils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * JS 参数解析工具
 */
public class H5ParseUtils {
    /**
     * JSON 对象的各项转为字符串键值；null 对象得到空表
     */
    public static HashMap<String, String> parseToHashMap(JSONObject jsonObject) {
        HashMap<String, String> map = new HashMap<>();
        if (jsonObject == null) {
            return map;
        }
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optString gives numbers and booleans as text and nested objects or arrays as their
            // JSON text.
            map.put(key, jsonObject.optString(key));
        }
        return map;
    }
}
