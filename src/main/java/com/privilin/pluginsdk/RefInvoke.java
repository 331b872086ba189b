/*
 * Checks plugin data classes against the SDK's copies by comparing, for each class, a map from
 * field name to type name built by fieldTypes.
 */
package com.privilin.pluginsdk;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 比较插件中的数据类与SDK中的同名类：非静态字段的名称和类型都一致才算兼容
 */
public final class RefInvoke {
    private RefInvoke() {
    }

    public static boolean compareClassFields(Class<?> pluginClass, Class<?> sdkClass) {
        if (pluginClass == null || sdkClass == null) {
            return false;
        }
        Map<String, String> pluginFields = fieldTypes(pluginClass);
        return pluginFields.equals(fieldTypes(sdkClass));
    }

    private static Map<String, String> fieldTypes(Class<?> clazz) {
        Map<String, String> fields = new HashMap<>();
        // getDeclaredFields gives only the class's own fields, so inherited fields are not
        // compared; order is ignored, so {int a; String b} matches {String b; int a}.
        for (Field field : clazz.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                // Types are compared by name, so same-named classes from the plugin and SDK
                // loaders count as equal.
                fields.put(field.getName(), field.getType().getName());
            }
        }
        return fields;
    }
}
