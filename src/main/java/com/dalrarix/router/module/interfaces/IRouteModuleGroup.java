/*
 * A set of routes that RouteCenter.complete loads at most once, on the first miss.
 */
package com.dalrarix.router.module.interfaces;

/**
 * 一个路由分组，第一次跳转到该组的路径时才加载
 */
public interface IRouteModuleGroup {
    void load();
}
