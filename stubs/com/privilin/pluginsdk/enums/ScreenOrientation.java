// Stand-in for the cloud-game engine SDK (an outside streaming engine, not rebuilt here): the screen orientation of a stream.
package com.privilin.pluginsdk.enums;

public enum ScreenOrientation {
    PORTRAIT, LANDSCAPE
}
