// Stand-in for the cloud-game engine SDK (an outside streaming engine, not rebuilt here): the kind of message sent into a session.
package com.privilin.pluginsdk.enums;

public enum MessageType {
    PAY_TYPE
}
