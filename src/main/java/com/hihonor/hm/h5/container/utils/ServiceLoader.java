/*
 * Keeps a process-wide, insertion-ordered registry of BaseJsObject subclasses keyed by string.
 * Callers register classes with put, and getAllClasses returns DefaultJsObject followed by each
 * registered class in the order its key was first inserted. clear empties the registry, and
 * getAllClasses and put synchronize on the map itself.
 */
package com.hihonor.hm.h5.container.utils;

import com.hihonor.hm.h5.container.H5Logger;
import com.hihonor.hm.h5.container.js.BaseJsObject;
import com.hihonor.hm.h5.container.js.DefaultJsObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/***
 * 处理service-loader spi机制
 */
public class ServiceLoader {
    private static final String TAG = "ServiceLoader";
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * before construction is visible to it.
     */
    private static volatile ServiceLoader instance;
    /**
     * LinkedHashMap keeps first-insertion order, so putting an existing key replaces its class but
     * leaves it in its original position.
     */
    private final Map<String, Class<? extends BaseJsObject>> classMap = new LinkedHashMap<>();

    private ServiceLoader() {
    }

    /**
     * 获取ServiceLoader单列
     *
     * @return ServiceLoader
     */
    public static ServiceLoader getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (ServiceLoader.class) {
                if (instance == null) {
                    instance = new ServiceLoader();
                }
            }
        }
        return instance;
    }

    /**
     * 清除service-loader
     */
    public void clear() {
        classMap.clear();
    }

    /**
     * 获取所有注册jsObject
     *
     * @return List<Class < ? extends BaseJsObject>>
     */
    public List<Class<? extends BaseJsObject>> getAllClasses() {
        List<Class<? extends BaseJsObject>> classList = new ArrayList<>();
        // 添加默认JsObject
        classList.add(DefaultJsObject.class);
        try {
            synchronized (classMap) {
                for (Map.Entry<String, Class<? extends BaseJsObject>> entry : this.classMap.entrySet()) {
                    if (BaseJsObject.class.isAssignableFrom(entry.getValue())) {
                        classList.add(entry.getValue());
                    }
                }
            }
        } catch (Exception e) {
            H5Logger.e(TAG, "ServiceLoader getAllClasses error", e);
        }
        return classList;
    }

    /**
     * 注册ServiceLoader。若想要在外部使用spi扩展此类，需要使用此类注册
     *
     * @param key   注册class key
     * @param clazz BaseJsObject 类
     */
    public void put(String key, Class<? extends BaseJsObject> clazz) {
        // This runtime check backs up the generic bound: a class that is not a BaseJsObject is
        // only logged at info level and the registry is left unchanged.
        if (!BaseJsObject.class.isAssignableFrom(clazz)) {
            H5Logger.i(TAG, "ServiceLoader put error, class not implement interface " + BaseJsObject.class);
            return;
        }
        try {
            synchronized (classMap) {
                classMap.put(key, clazz);
            }
        } catch (Exception e) {
            H5Logger.e(TAG, "ServiceLoader put error, class not implement interface " + BaseJsObject.class, e);
        }
    }

}
