/*
 * Base light scene that also listens to light source state and handles Handler messages.
 */
package com.dorbebex.vieweffect.hnlighteffect.framework;

import android.os.Handler;
import android.os.Message;

abstract class HnAbsLightScene extends HnAbsLightObject
        implements HnLightScene,HnLightSourceStateListener, Handler.Callback{

    /**
     * Returns true for every message, which tells the Handler that it has been handled.
     */
    @Override
    public final boolean handleMessage(Message  message) {
        return true;
    }

}
