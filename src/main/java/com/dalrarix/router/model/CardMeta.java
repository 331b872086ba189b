/*
 * Describes one route: its path, type, destination class, launch mode, auth flag and parameter
 * types. The register methods set the type and destination, then put this object itself into
 * RouteCenter's table under its current path, so the path must be set first.
 */
package com.dalrarix.router.model;

import com.dalrarix.router.core.RouteCenter;
import com.dalrarix.router.enums.RouteType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 一条路由的登记信息：路径、类型、目标类与参数；registerActivity / registerFragment 把它登记到 RouteCenter
 */
public class CardMeta {
    private String path;
    private RouteType type;
    private Class<?> destination;
    /**
     * Stored as a plain int and copied onto the card by RouteCenter.complete.
     */
    private int launchMode;
    private boolean requireAuth;
    // 参数 key 与其类型
    private final Map<String, Class<?>> params = new HashMap<>();

    // 登记为 Activity 路由
    public final void registerActivity(Class<?> activity) {
        setType(RouteType.ACTIVITY);
        setDestination(activity);
        // The table is keyed by getPath() at this moment; a later setPath leaves the entry under
        // the old key.
        RouteCenter.addRoute(this);
    }

    // 登记为 Fragment 路由
    public final void registerFragment(Class<?> fragment) {
        setType(RouteType.FRAGMENT);
        setDestination(fragment);
        RouteCenter.addRoute(this);
    }

    public final String getPath() {
        return path;
    }

    public final RouteType getType() {
        return type;
    }

    public final Class<?> getDestination() {
        return destination;
    }

    public final int getLaunchMode() {
        return launchMode;
    }

    public final boolean isRequireAuth() {
        return requireAuth;
    }

    // addBooleanParam..addStringParam: 参数 (字段名, key)，按类型 boolean / int / long / 对象 / String
    public final void addBooleanParam(String name, String key) {
        // Only the key and a type are kept; the field name is not stored, and a repeated key
        // replaces the earlier type.
        params.put(key, Boolean.class);
    }

    public final void addIntParam(String name, String key) {
        params.put(key, Integer.class);
    }

    public final void addLongParam(String name, String key) {
        params.put(key, Long.class);
    }

    public final void addSerializableParam(String name, String key) {
        // Any object parameter is recorded as Serializable, whatever its actual class.
        params.put(key, Serializable.class);
    }

    public final void addStringParam(String name, String key) {
        params.put(key, String.class);
    }

    public final void setRequireAuth(boolean requireAuth) {
        this.requireAuth = requireAuth;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setDestination(Class<?> location) {
        this.destination = location;
    }

    public final void setLaunchMode(int launchMode) {
        this.launchMode = launchMode;
    }

    public final void setType(RouteType type) {
        this.type = type;
    }
}
