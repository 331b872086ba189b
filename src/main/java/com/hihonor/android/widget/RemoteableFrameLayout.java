package com.hihonor.android.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

/**
 * A framelayout can be reloaded based on different content remotely
 * <p>
 * Developer need to implement {@link #onCallRemoteable(Bundle)} to reset views according
 * to related parameters.
 */
@RemoteViews.RemoteView
public class RemoteableFrameLayout extends FrameLayout {
    /**
     * Call this method to be reloaded remotely.
     * @param args params to change
     */
    public void callRemoteableMethod(Bundle args) {
        // Throws on entry, so args is never read and onCallRemoteable is never invoked from here.
        throw new RuntimeException("Stub!");
    }

    /**
    *
    * Developer should rewrite this method to reset views remotely.
    *
    * @param args params to change
    */
    protected void onCallRemoteable(Bundle args) {
        // Overrides must not delegate to super, because this body unconditionally throws
        // RuntimeException.
        throw new RuntimeException("Stub!");
    }

    /**
     *  constructor method
     *
     * @param context Context
     */
    public RemoteableFrameLayout(Context context) {
        // Every constructor passes null instead of context to FrameLayout and then throws, so none
        // returns an instance.
        super(null);
        throw new RuntimeException("Stub!");

    }

    /**
     *  constructor method
     *
     * @param context Context
     * @param attrs attrs
     */
    public RemoteableFrameLayout(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");

    }

    /**
     *  constructor method
     *
     * @param context Context
     * @param attrs attrs
     * @param defStyleAttr defStyleAttr
     */
    public RemoteableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(null);
        throw new RuntimeException("Stub!");

    }
}
