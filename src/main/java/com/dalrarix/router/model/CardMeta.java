package com.dalrarix.router.model;

import com.dalrarix.router.core.RouteCenter;
import com.dalrarix.router.enums.RouteType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 一条路由的登记信息：路径、类型、目标类与参数；b / c 把它登记到 RouteCenter
 */
public class CardMeta {
    private String a;
    private RouteType d;
    private Class<?> e;
    private int f;
    private boolean g;
    // 参数 key 与其类型
    private final Map<String, Class<?>> params = new HashMap<>();

    // 登记为 Activity 路由
    public final void b(Class<?> activity) {
        t(RouteType.ACTIVITY);
        r(activity);
        RouteCenter.addRoute(this);
    }

    // 登记为 Fragment 路由
    public final void c(Class<?> fragment) {
        t(RouteType.FRAGMENT);
        r(fragment);
        RouteCenter.addRoute(this);
    }

    public final String d() {
        return a;
    }

    public final RouteType e() {
        return d;
    }

    public final Class<?> f() {
        return e;
    }

    public final int g() {
        return f;
    }

    public final boolean h() {
        return g;
    }

    // k..o: 参数 (字段名, key)，按类型 boolean / int / long / 对象 / String
    public final void k(String name, String key) {
        params.put(key, Boolean.class);
    }

    public final void l(String name, String key) {
        params.put(key, Integer.class);
    }

    public final void m(String name, String key) {
        params.put(key, Long.class);
    }

    public final void n(String name, String key) {
        params.put(key, Serializable.class);
    }

    public final void o(String name, String key) {
        params.put(key, String.class);
    }

    public final void p(boolean requireAuth) {
        this.g = requireAuth;
    }

    public final void q(String path) {
        this.a = path;
    }

    public final void r(Class<?> location) {
        this.e = location;
    }

    public final void s(int launchMode) {
        this.f = launchMode;
    }

    public final void t(RouteType type) {
        this.d = type;
    }
}
