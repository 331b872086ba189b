// Stand-in for the cloud-game plugin SDK's loader library (outside code, not rebuilt here): downloading and
// loading a plugin apk from a url. There is no plugin server here: the download always fails.
package com.privilin.pluginsdk.download;

import android.content.Context;

import com.privilin.pluginsdk.PluginInitWithDownLoadCallback;
import com.privilin.pluginsdk.PluginSdkStatus;

import java.io.File;

public class DownAndLoadHelper {
    private DownAndLoadHelper() {
    }

    public static DownAndLoadHelper getDownLoadHelperInstance(Context context, File downFile, File loadFile) {
        return new DownAndLoadHelper();
    }

    public void startDownAndLoad(boolean forceUpdate, String url, String md5, PluginInitWithDownLoadCallback callback) {
        callback.onInitPluginWithDownload(new PluginSdkStatus(-1, "plugin download failed"));
    }
}
