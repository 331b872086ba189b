package com.hihonor.appgallery.base.simopt;

/**
 * The virtual SIM calls of the telephony manager, whose form differs between Android versions.
 */
public interface VSimApi {
    String getNetworkOperator(int subId);

    int getVSimSubId();

    boolean hasIccCard(int slotId);
}
