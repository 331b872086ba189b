/*
 * Loads plugin classes from the given dex path, asking the parent loader first as DexClassLoader
 * does.
 */
package com.privilin.pluginsdk;

import dalvik.system.DexClassLoader;

/**
 * 加载已安装插件的类加载器
 */
public class PluginClassLoader extends DexClassLoader {
    public PluginClassLoader(String dexPath, String optimizedDirectory, String librarySearchPath, ClassLoader parent) {
        super(dexPath, optimizedDirectory, librarySearchPath, parent);
    }
}
