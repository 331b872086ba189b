/*
 * Maps service paths to implementation classes and keeps one instance per class, built with its
 * no-argument constructor and init() on first request.
 */
package com.dalrarix.router.core;

import com.dalrarix.router.GoRouter;
import com.dalrarix.router.exception.RouterException;
import com.dalrarix.router.interfaces.IService;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 服务表：路径到实现类，实例第一次取用时创建并 init，之后复用
 */
public final class ServiceCenter {
    /**
     * Insertion order decides which implementation a type-only lookup finds first.
     */
    private static final Map<String, Class<? extends IService>> services = new LinkedHashMap<>();
    /**
     * Keyed by class, so paths registered to the same class share one instance.
     */
    private static final Map<Class<?>, IService> instances = new HashMap<>();

    public static synchronized void register(Class<? extends IService> service, String path) {
        services.put(path, service);
    }

    /**
     * alias 为 null 时取第一个实现了 service 的服务；没有时返回 null
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<? extends T> service, String alias) {
        Class<? extends IService> impl = null;
        if (alias != null) {
            // The alias lookup doesn't check the requested type; a mismatch shows up only as a
            // ClassCastException where the caller uses the result.
            impl = services.get(alias);
        } else if (service != null) {
            for (Class<? extends IService> cls : services.values()) {
                if (service.isAssignableFrom(cls)) {
                    impl = cls;
                    break;
                }
            }
        }
        if (impl == null) {
            GoRouter.logger.warning("no service for " + (alias != null ? alias : service));
            return null;
        }
        IService instance = instances.get(impl);
        if (instance == null) {
            try {
                instance = impl.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RouterException("cannot create service " + impl.getName() + ": " + e);
            }
            // init runs before caching, so if it throws nothing is kept and the next request
            // builds a new instance.
            instance.init();
            instances.put(impl, instance);
        }
        return (T) instance;
    }
}
