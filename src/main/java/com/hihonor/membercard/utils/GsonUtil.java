package com.hihonor.membercard.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

/**
 * GSON工具类
 *
 */
public final class GsonUtil {

    /**
     * The holder idiom creates the Gson instance on first use. Class initialisation makes that
     * creation thread-safe.
     */
    private static class GsonHolder {
        /**
         * gson
         */
        private static final Gson gson = new Gson();
    }


    private GsonUtil() {
    }

    /**
     * beanToJson
     *
     * @param object object
     * @return string
     */
    @NonNull
    public static String beanToJson(Object object) {
        return getInstance().toJson(object);
    }

    /**
     * clone
     *
     * @param object object
     * @param clazz clazz
     * @param <T> T
     * @return T
     */
    @Nullable
    public static <T> T clone(T object, Class<T> clazz) {
        // A copy made by JSON round trip keeps only what Gson serialises. It is null when parsing
        // back fails.
        String json = beanToJson(object);
        return gonToBean(json, clazz);
    }

    private static Gson getInstance() {
        return GsonHolder.gson;
    }

    /**
     * gonToBean
     *
     * @param json json
     * @param clazz clazz
     * @param <T> T
     * @return T
     */
    @Nullable
    public static synchronized <T> T gonToBean(@Nullable String json, Class<T> clazz) {
        // Null or empty JSON gives null. Parse errors are logged and also give null.
        T newBean = null;
        try {
            if (!TextUtils.isEmpty(json)) {
                newBean = getInstance().fromJson(json, clazz);
            }
        } catch (Exception e) {
            McLogUtils.e(e);
        }
        return newBean;
    }


}
