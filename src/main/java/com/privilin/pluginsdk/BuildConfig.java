package com.privilin.pluginsdk;

/**
 * 插件SDK的版本，插件声明的最小/最大支持版本与它比较
 */
public final class BuildConfig {
    public static final int VERSION_CODE = 1;

    private BuildConfig() {
    }
}
