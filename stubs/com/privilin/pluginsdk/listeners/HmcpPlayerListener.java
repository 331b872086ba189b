// Stand-in for the cloud-game engine SDK (an outside streaming engine, not rebuilt here): the player's
// event callbacks.
package com.privilin.pluginsdk.listeners;

import com.privilin.pluginsdk.enums.CloudPlayerKeyboardStatus;
import com.privilin.pluginsdk.enums.NetWorkState;

public interface HmcpPlayerListener {
    void HmcpPlayerStatusCallback(String statusString);

    void onCloudDeviceStatus(String deviceStatus);

    void onCloudPlayerKeyboardStatusChanged(CloudPlayerKeyboardStatus status);

    void onError(int errorCode, String errorMessage);

    void onExitQueue();

    void onInputDevice(int device, int type);

    void onInputMessage(String msg);

    void onInterceptIntent(String requestCode);

    void onMessage(String msg);

    void onNetworkChanged(NetWorkState netWorkState);

    void onPermissionNotGranted(String permission);

    void onPlayStatus(int status, long value, String data);

    void onPlayerError(String errorCode, String errorMessage);

    void onSceneChanged(String sceneMessage);

    void onSuccess();
}
