/*
 * Resolves a JavaScript-callable Java method, meaning a public method taking one JSONObject,
 * either on a named class or, when no class name is given, by searching the BaseJsMethod
 * implementations that ServiceLoader finds. The search list is built once when the class loads,
 * and lookups by method name go through a shared static map. If resolution fails, the error is
 * logged and getMethod returns null.
 */
package com.hihonor.hm.h5.container.js.permission;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.hm.h5.container.H5Logger;
import com.hihonor.hm.h5.container.js.BaseJsMethod;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import org.json.JSONObject;

import unnamed.CodeHelpers;

/**
 * JavaScript表示传进来H5页面中的JavaScript脚本
 * 目的：管控H5页面JavaScript脚本的执行范围和权限
 *封装JS方法，提供调用java方法的能力 */
public class JsMethod {

    private static final String TAG = "JsMethod";

    // 保存所有JsMethod实现类的集合
    private static final List<Class<? extends BaseJsMethod>> ALL_JSMETHOD_CLASS = findAllJsMethod();

    private Method method;

    /**
     * 缓存方法名所对应的类名
     */
    private static Map<String, Class<? extends BaseJsMethod>> cacheMethodToClass;

    public JsMethod(@Nullable String className, @NonNull String methodName) {
        Class clazz = null;

        // With no class name, the cache is checked first, and the ServiceLoader scan runs only on
        // a miss.
        if (TextUtils.isEmpty(className)) {
            if (cacheMethodToClass == null) {
                cacheMethodToClass = new HashMap<>();
            }
            clazz = cacheMethodToClass.get(methodName);
            if (clazz == null) {
                clazz = findClassByMethodName(methodName);
                cacheMethodToClass.put(methodName, clazz);
            }

            if (clazz == null) {
                H5Logger.e(TAG, "find class or method error:" + methodName);
                return;
            }
        }

        try {
            if (clazz == null && !TextUtils.isEmpty(className)) {
                clazz = Class.forName(className);
            }

            if (clazz == null) {
                H5Logger.e(TAG, "can not find js method:" + methodName);
                return;
            }

            method = clazz.getMethod(methodName, JSONObject.class);
        } catch (Exception e) {
            H5Logger.e(TAG, "can not find js method:" + methodName, e);
        }
    }

    private static List<Class<? extends BaseJsMethod>> findAllJsMethod() {
        ServiceLoader<BaseJsMethod> serviceLoader = ServiceLoader.load(BaseJsMethod.class);
        List<Class<? extends BaseJsMethod>> list = new ArrayList<>();
        for (BaseJsMethod impl : serviceLoader) {
            list.add(impl.getClass());
        }
        return list;
    }

    /**
     * Returns the first class whose public methods, inherited ones included, contain
     * methodName(JSONObject). For each class that lacks it, getMethod throws
     * NoSuchMethodException, which is logged at debug level before the next class is tried.
     */
    private Class<? extends BaseJsMethod> findClassByMethodName(String methodName) {
        for (Class<? extends BaseJsMethod> clazz : ALL_JSMETHOD_CLASS) {
            try {
                clazz.getMethod(methodName, JSONObject.class);
                return clazz;
            } catch (Exception e) {
                H5Logger.d(TAG, CodeHelpers.newBuilderAppendTwo("not find method:", methodName, " in ")
                    .append(clazz.getName()).toString());
            }
        }
        return null;
    }

    public Method getMethod() {
        return method;
    }
}
