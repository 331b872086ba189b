package com.hihonor.android.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout can be reloaded based on different content remotely
 * <p>
 * Developer need to implement {@link #onCallRemoteable(Bundle)} to reset views according
 * to related parameters.
 */
public class RemoteableRelativeLayout extends RelativeLayout {
    /**
     *  constructor method
     *
     * @param context Context
     */
    public RemoteableRelativeLayout(Context context) {
        // Context, attrs and style arguments are all ignored. Null goes to RelativeLayout and the
        // constructor then throws.
        super(null);
        throw new RuntimeException("Stub!");

    }

    /**
     *  constructor method
     *
     * @param context Context
     * @param attrs attrs
     */
    public RemoteableRelativeLayout(Context context, AttributeSet attrs) {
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
    public RemoteableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(null);
        throw new RuntimeException("Stub!");

    }

    /**
     *  constructor method
     *
     * @param context Context
     * @param attrs attrs
     * @param defStyleAttr defStyleAttr
     * @param defStyleRes defStyleRes
     */
    public RemoteableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The four-argument form behaves the same way, and defStyleRes is never read.
        super(null);
        throw new RuntimeException("Stub!");

    }

    /**
     *  Call this method to be reloaded remotely.
     *
     * @param args arg
     */
    public void callRemoteableMethod(Bundle args) {
        // Always throws, so args is never examined, even when it is null or an empty Bundle.
        throw new RuntimeException("Stub!");
    }

    /**
    *
    * Developer should rewrite this method to reset views remotely.
    *
    * @param args arg
    */
    protected void onCallRemoteable(Bundle args) {
        // Calling super from an override would throw RuntimeException, so overrides should handle
        // args alone.
        throw new RuntimeException("Stub!");
    }
}
