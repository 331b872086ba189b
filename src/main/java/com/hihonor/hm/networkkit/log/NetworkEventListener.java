package com.hihonor.hm.networkkit.log;

import okhttp3.EventListener;

/**
 * Event listener of the log strategy; its factory can be switched on and off.
 */
public abstract class NetworkEventListener extends EventListener {

    public interface Factory extends EventListener.Factory {

        void onSwitch(boolean isOpen);
    }
}
