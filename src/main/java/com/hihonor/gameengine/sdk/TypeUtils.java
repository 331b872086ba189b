package com.hihonor.gameengine.sdk;

/**
 * Converts request param values to the type a getter asks for. Values come either as added
 * (Boolean, Integer, Long, Double, String, String[]) or, after a JSON round trip, as strings.
 * Each method returns null when the value is null or cannot be converted.
 */
final class TypeUtils {
    private TypeUtils() {
    }

    static Boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            if ("true".equalsIgnoreCase((String) value)) {
                return Boolean.TRUE;
            }
            if ("false".equalsIgnoreCase((String) value)) {
                return Boolean.FALSE;
            }
        }
        return null;
    }

    static String toString(Object value) {
        if (value == null || value instanceof String[]) {
            return null;
        }
        return value instanceof String ? (String) value : String.valueOf(value);
    }

    static String[] toStringArray(Object value) {
        return value instanceof String[] ? (String[]) value : null;
    }

    static Long toLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    static Integer toInteger(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    static Double toDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
