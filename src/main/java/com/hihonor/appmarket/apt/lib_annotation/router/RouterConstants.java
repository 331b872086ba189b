/*
 * Holds the string constants shared by the router code: a package name, class names, field names,
 * method names and method parameter names.
 */
package com.hihonor.appmarket.apt.lib_annotation.router;

public class RouterConstants {
    public static final String ACTION_CLASS = "ActionRegistry";

    /**
     * Full package name; the class-name constants here are simple names with no package part.
     */
    public static final String GENERATE_PACKAGE_NAME = "com.hihonor.appmarket.apt.generated";

    public static final String ROUTER_ALL_TARGET_MAP = "mTargetLists";

    public static final String ROUTER_ALL_TARGET_MERGE_CLASS = "AllModuleTargetList";

    public static final String ROUTER_ENV_TARGET_LIST = "TARGET_LIST";

    public static final String ROUTER_FIELD_ACTION_MAP = "mActions";

    public static final String ROUTER_FIELD_TARGET_MAP = "mTargets";

    public static final String ROUTER_METHOD_GET_ACTION = "getAction";

    public static final String ROUTER_METHOD_GET_ACTION_PARAMS_ACTION = "action";

    public static final String ROUTER_METHOD_GET_BY_HOST_PARAMS_HOST = "host";

    public static final String ROUTER_METHOD_REGISTER_ACTION = "registerAction";

    public static final String ROUTER_METHOD_REGISTER_ROUTER_DATA = "registerRouterData";

    public static final String ROUTER_PACKAGE = "router";
}
