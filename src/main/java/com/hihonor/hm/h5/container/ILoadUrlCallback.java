/*
 * Load listener: reports an H5Exception with its plugin id, or the URL about to be loaded.
 */
package com.hihonor.hm.h5.container;

import org.jetbrains.annotations.NotNull;

public interface ILoadUrlCallback {

    void onError(@NotNull String pluginId, @NotNull H5Exception error);

    void onPrepareLoad(@NotNull String url);

}
