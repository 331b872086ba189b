/*
 * Holds a preload request until the container's init check passes, then checkSuccessProcess hands
 * the stored list and listener to the H5Container handler chosen by type.
 */
package com.hihonor.hm.h5.container;

import com.hihonor.hm.h5.container.preload.DownloadResListener;
import com.hihonor.hm.h5.container.preload.PreloadListener;

import java.util.List;

public final class PreloadCheckProcessor implements H5Container.CheckInitProcessor {
    public final int type;

    public final List list;

    public final Object listener;

    public PreloadCheckProcessor(List list, int type, Object listener) {
        this.type = type;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public final void checkSuccessProcess() {
        int type = this.type;
        List list = this.list;
        Object listener = this.listener;
        // Code 0 preloads and 1 updates the preload, both needing a PreloadListener; every other
        // code downloads resources and needs a DownloadResListener, otherwise the cast throws
        // ClassCastException.
        switch (type) {
            case 0:
                H5Container.handlePreload(list, (PreloadListener) listener);
                return;
            case 1:
                H5Container.handleUpdatePreload(list, (PreloadListener) listener);
                return;
            default:
                H5Container.handleDownloadRes(list, (DownloadResListener) listener);
        }
    }
}
