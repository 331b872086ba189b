// Stand-in for the cloud-game plugin SDK's loader library (outside code, not rebuilt here): the version
// range an installed plugin declares.
package com.privilin.pluginsdk.beans;

public class PluginVersionInfo {
    public int pluginVersionCode;
    public String pluginVersionName;
    public int supportMinSDKVersion;
    public int supportMaxSDKVersion;
    public String[] unSupportSDKVersionCodes;
}
