/*
 * Wraps Android SharedPreferences for one named file opened in private mode. The generic get and
 * put choose the typed SharedPreferences call from the runtime type of the value passed in. The
 * typed helpers getLong, getString, putLong and putString route through them with this instance's
 * context and file. Writes and removals use apply, so memory is updated at once and the disk write
 * happens later.
 */
package com.hihonor.hm.networkkit.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtil {
    /**
     * 默认的文件名
     */
    private static final String DEFAULT_SP_NAME = "network_kit_config";
    /**
     * 上下文
     */
    private final Context context;

    /**
     * 要保存到那个文件
     */
    private final String fileName;

    public SPUtil(Context context) {
        this(context, DEFAULT_SP_NAME);
    }

    public SPUtil(Context context, String name) {
        this.context = context;
        fileName = name;
    }

    /**
     * 清除一个文件里面的所有数据
     */
    public void clear() {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * 从指定的文件中获取一个属性值
     *
     * @param context      上下文
     * @param fName        文件名
     * @param key          属性的key
     * @param defaultValue 默认值
     * @return 返回从文件中获取的值，如果文件中没有值，就返回默认值
     */
    public Object get(Context context, String fName, String key, Object defaultValue) {
        // The runtime type of defaultValue picks the getter; a null or unsupported default, for
        // example a Short, returns null without reading. If the stored value's type differs from
        // the default's, the SharedPreferences getter throws ClassCastException.
        SharedPreferences sp = context.getSharedPreferences(fName, Context.MODE_PRIVATE);
        if (defaultValue instanceof String) {//如果是String类型
            return sp.getString(key, (String) defaultValue);//通过string读取
        } else if (defaultValue instanceof Integer) {//如果是Integer类型
            return sp.getInt(key, (Integer) defaultValue);//通过Int读取
        } else if (defaultValue instanceof Boolean) {//如果是Boolean类型
            return sp.getBoolean(key, (Boolean) defaultValue);//通过Boolean读取
        } else if (defaultValue instanceof Float) {//如果是Float类型
            return sp.getFloat(key, (Float) defaultValue);//通过Float读取
        } else if (defaultValue instanceof Double) {
            // Doubles are kept as floats: 0.1 becomes 0.1f through its string form, and the result
            // is a Float, not a Double.
            return sp.getFloat(key, Float.parseFloat(defaultValue.toString()));
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        return null;
    }

    /**
     * 获取long类型的键值
     *
     * @param key          要获取的key
     * @param defaultValue 默认值
     * @return 键所对应的值，如果没有返回默认值
     */
    public long getLong(String key, long defaultValue) {
        // The primitive default boxes to Long, so get takes the getLong branch and the cast holds.
        return (Long) get(context, fileName, key, defaultValue);
    }

    /**
     * 获取String类型的键值
     *
     * @param key          要获取的key
     * @param defaultValue 默认值
     * @return 键所对应的值，如果没有返回默认值
     */
    public String getString(String key, String defaultValue) {
        String s = defaultValue;
        // A null default would match no instanceof branch in get and return null whatever is
        // stored, so it is swapped for an empty string.
        if (defaultValue == null) {
            s = "";
        }
        return (String) get(context, fileName, key, s);
    }

    //==========================操作======================================================

    /**
     * 往指定的文件中添加相应的属性值
     *
     * @param context 上下文
     * @param fName   文件名
     * @param key     属性的key
     * @param value   要往属性对应的value添加的值
     */
    public void put(Context context, String fName, String key, Object value) {
        // A null value or an unsupported type adds nothing to the editor, yet apply still runs and
        // the file is left unchanged; a Double is written as a float, as in get.
        SharedPreferences sp = context.getSharedPreferences(fName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            editor.putFloat(key, Float.parseFloat(value.toString()));
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }
        editor.apply();//注意别忘了apply
    }

    /**
     * 添加long值
     *
     * @param key   cle
     * @param value valeur
     */
    public void putLong(String key, long value) {
        put(context, fileName, key, value);
    }

    /**
     * 添加String值
     *
     * @param key   cle
     * @param value valeur
     */
    public void putString(String key, String value) {
        // A null value matches no branch in put, so the stored entry is kept rather than removed.
        put(context, fileName, key, value);
    }

    /**
     * 删除指定的key value值
     *
     * @param key cle
     */
    public void remove(String key) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();//注意别忘了apply
    }
}
