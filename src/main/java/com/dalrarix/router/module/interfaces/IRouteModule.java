/*
 * A module's route table, which RouteCenter creates by class name and asks to load its groups.
 */
package com.dalrarix.router.module.interfaces;

/**
 * 一个模块的路由表：注册服务并把路由分组放入 RouteCenter
 */
public interface IRouteModule {
    void load();
}
