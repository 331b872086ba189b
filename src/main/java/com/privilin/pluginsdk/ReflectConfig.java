/*
 * Each constant pairs a class name inside the plugin with an SDK-side type. getReflectClass asks
 * PluginManager's loadClass on every call rather than keeping the class.
 */
package com.privilin.pluginsdk;

/**
 * 需要通过反射从插件中取得的类：插件中的类名及SDK一侧对应的类型
 */
public enum ReflectConfig {
    ResourceManager("com.privilin.hmcp.ResourceManager", Object.class);

    private final String reflectClassName;
    private final Class<?> type;

    ReflectConfig(String reflectClassName, Class<?> type) {
        this.reflectClassName = reflectClassName;
        this.type = type;
    }

    public String getReflectClassName() {
        return reflectClassName;
    }

    public Class<?> getType() {
        return type;
    }

    /**
     * 由插件类加载器加载，插件未加载或没有该类时返回null
     */
    public Class<?> getReflectClass() {
        return PluginManager.getInstance().loadClass(reflectClassName);
    }
}
