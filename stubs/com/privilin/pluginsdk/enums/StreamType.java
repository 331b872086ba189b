// Stand-in for the cloud-game engine SDK (an outside streaming engine, not rebuilt here): the stream transport.
package com.privilin.pluginsdk.enums;

public enum StreamType {
    RTMP, WEBRTC
}
