/*
 * Maps each route kind to a slash-prefixed type string and looks kinds up by that string.
 */
package com.dalrarix.router.enums;

/**
 * Route type
 *
 */
public enum RouteType {
    ACTIVITY("/activity"),
    FRAGMENT("/fragment");

    private final String type;

    /**
     * Judge the route type
     *
     * @param routeType routeType
     * @return type
     */
    public static RouteType getType(String routeType) {
        // Linear scan over values(). An exact, case-sensitive match such as "/fragment" returns
        // FRAGMENT, and any other string, including null, falls through to the null return.
        for (RouteType type : RouteType.values()) {
            if (type.getType().equals(routeType)) {
                return type;
            }
        }
        return null;
    }

    public String getType() {
        return this.type;
    }

    RouteType(String type) {
        this.type = type;
    }

    public static String toStringByValues() {
        StringBuilder builder = new StringBuilder();
        for (RouteType type : RouteType.values()) {
            builder.append("[").append(type.getType()).append("]");
        }
        return builder.toString();
    }
}
