// Stand-in for the cloud-game engine SDK (an outside streaming engine, not rebuilt here): the network state it reports.
package com.privilin.pluginsdk.enums;

public enum NetWorkState {
    NO_NETWORK, ISMOBILE, ISWIFI
}
