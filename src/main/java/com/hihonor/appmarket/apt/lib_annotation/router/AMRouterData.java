/*
 * Holds one route: a host string, a target class and parameter groups parsed from a text spec.
 * create fills paramsList by splitting the spec on '|' into groups and each group on '&' into
 * key=value pairs, one map per non-empty group.
 */
package com.hihonor.appmarket.apt.lib_annotation.router;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AMRouterData {
    private static final String SYMBOL_AND = "&";
    private static final String SYMBOL_EQUAL = "=";
    private static final String SYMBOL_SPLIT = "\\|";
    public String host;
    public Map<String, String> paramsMap = new HashMap();
    public List<Map<String, String>> paramsList = new ArrayList();

    public Class<?> targetClass;

    public static AMRouterData create(String host, Class<?> targetClass, String params) {
        AMRouterData data = new AMRouterData();
        data.host = host;
        data.targetClass = targetClass;
        // Null or empty params leave paramsList empty; paramsMap is not touched by create.
        if (!(params == null || params.isEmpty())) {
            splitKeyAndValues(params, data.paramsList);
        }
        return data;
    }

    private static void splitKeyAndValues(String params, List<Map<String, String>> list) {
        try {
            // The pipe is escaped because split takes a regex; "a=1&b=2|c=3" yields [{a=1, b=2},
            // {c=3}].
            String[] groups = params.split(SYMBOL_SPLIT);
            if (groups.length > 0) {
                for (String group : groups) {
                    HashMap map = new HashMap();
                    if (!(group == null || group.isEmpty())) {
                        String[] pairs = group.split(SYMBOL_AND);
                        if (pairs.length > 0) {
                            for (String pair : pairs) {
                                String[] keyValue = pair.split(SYMBOL_EQUAL);
                                // Only exact key=value pairs count: "a", "a=" and "a=b=c" are
                                // skipped, and a repeated key keeps its last value.
                                if (keyValue.length == 2) {
                                    map.put(keyValue[0], keyValue[1]);
                                }
                            }
                        } else {
                            String[] keyValue = group.split(SYMBOL_EQUAL);
                            if (keyValue.length == 2) {
                                map.put(keyValue[0], keyValue[1]);
                            }
                        }
                        // A non-empty group with no valid pair still adds an empty map, while an
                        // empty group between two pipes adds nothing.
                        list.add(map);
                    }
                }
            } else if (!params.isEmpty()) {
                String[] keyValue = params.split(SYMBOL_EQUAL);
                if (keyValue.length == 2) {
                    HashMap map = new HashMap();
                    map.put(keyValue[0], keyValue[1]);
                    list.add(map);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
