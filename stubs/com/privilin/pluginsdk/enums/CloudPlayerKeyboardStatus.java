// Stand-in for the cloud-game engine SDK (an outside streaming engine, not rebuilt here): the cloud keyboard state it reports.
package com.privilin.pluginsdk.enums;

public enum CloudPlayerKeyboardStatus {
    CLOUD_PLAYER_KEYBOARD_STATUS_SHOW, CLOUD_PLAYER_KEYBOARD_STATUS_HIDE
}
