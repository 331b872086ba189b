/*
 * Kinds of install or download the attribution SDK can record; each EventBean carries one.
 */
package com.hihonor.gamecenter.attributionsdk.attribution.bean;

import androidx.annotation.Keep;

@Keep
public enum EventType {
    ATTRIBUTION_TYPE_INSTALL_NORMAL,
    ATTRIBUTION_TYPE_INSTALL_RESERVE,
    ATTRIBUTION_TYPE_INSTALL_RESERVE_BIG_VERSION,
    ATTRIBUTION_TYPE_INSTALL_WASHPKG,
    ATTRIBUTION_TYPE_DOWNLOAD_WHILE_PLAY
}
