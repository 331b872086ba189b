/*
 * Holds the route table. Modules put groups into the groups map, keyed by a path's first segment,
 * and complete() loads a group the first time one of its paths is missed. It then copies the
 * matching CardMeta onto the card. Every method here except getGroups is synchronized.
 */
package com.dalrarix.router.core;

import com.dalrarix.router.GoRouter;
import com.dalrarix.router.exception.RouterException;
import com.dalrarix.router.model.Card;
import com.dalrarix.router.model.CardMeta;
import com.dalrarix.router.module.interfaces.IRouteModule;
import com.dalrarix.router.module.interfaces.IRouteModuleGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * 路由表：按分组（路径第一段）延迟加载，路径到登记信息
 */
public final class RouteCenter {
    private static final Map<String, IRouteModuleGroup> groups = new HashMap<>();
    private static final Map<String, CardMeta> routes = new HashMap<>();

    // 各模块的路由表，按类名加载
    private static final String[] MODULES = {"App", "BaseReport", "BuAi", "BuBase", "BuBoot", "BuCommunity",
            "BuGameDetailPage", "BuGameSpace", "BuH5", "BuMall", "BuMessagecenter", "BuMine", "BuSearch", "BuWelfare"};

    public static synchronized void loadModules() {
        for (String name : MODULES) {
            try {
                // Each name becomes com.dalrarix.router.module.route.<name>$$Route, for example
                // BuWelfare$$Route; a class that cannot be created is logged and skipped.
                IRouteModule module = (IRouteModule) Class.forName("com.dalrarix.router.module.route." + name + "$$Route")
                        .getDeclaredConstructor().newInstance();
                module.load();
            } catch (ReflectiveOperationException e) {
                GoRouter.logger.warning("route module " + name + " not loaded: " + e);
            }
        }
    }

    /**
     * Returns the live map, not a copy; module load() calls put their groups straight into it.
     */
    public static Map<String, IRouteModuleGroup> getGroups() {
        return groups;
    }

    public static synchronized void addRoute(CardMeta meta) {
        // A later route with the same path replaces the earlier one. Group loads call this while
        // complete() already holds the class lock, which is reentrant.
        routes.put(meta.getPath(), meta);
    }

    /**
     * 用登记信息补全 card，分组未加载时先加载；没有该路径时抛出 RouterException
     */
    public static synchronized void complete(Card card) {
        String path = card.getPath();
        CardMeta meta = routes.get(path);
        if (meta == null && path != null && path.startsWith("/")) {
            int end = path.indexOf('/', 1);
            // The key is the text between the first two slashes:
            // "/bu_welfare/CardOpeningRecordActivity" gives "bu_welfare", and "/foo", which has no
            // second slash, gives "foo". The group is removed before load(), so it loads at most
            // once, even if the path is still missing afterwards.
            IRouteModuleGroup group = groups.remove(end > 0 ? path.substring(1, end) : path.substring(1));
            if (group != null) {
                group.load();
                meta = routes.get(path);
            }
        }
        if (meta == null) {
            throw new RouterException("There is no route match the path [" + path + "]");
        }
        card.setRouteInfo(meta.getType(), meta.getDestination(), meta.getLaunchMode(), meta.isRequireAuth());
    }
}
