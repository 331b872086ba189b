package com.hihonor.android.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A textview can be reloaded based on different content remotely
 * <p>
 * Developer need to implement {@link #onCallRemoteable(Bundle)} to reset views according
 * to related parameters.
 */
public class RemoteableTextView extends TextView {
    /**
     * constructor method
     *
     * @param context Context
     */
    public RemoteableTextView(Context context) {
        // Passes null rather than context to TextView, then throws. No constructor of this class
        // completes normally.
        super(null);
        throw new RuntimeException("Stub!");

    }

    /**
     * constructor method
     *
     * @param context Context
     * @param attrs attrs
     */
    public RemoteableTextView(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");

    }

    /**
     * constructor method
     *
     * @param context Context
     * @param attrs attrs
     * @param defStyleAttr defStyleAttr
     */
    public RemoteableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(null);
        throw new RuntimeException("Stub!");

    }

    /**
     * constructor method
     *
     * @param context Context
     * @param attrs attrs
     * @param defStyleAttr defStyleAttr
     * @param defStyleRes defStyleRes
     */
    public RemoteableTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // defStyleAttr and defStyleRes are ignored here, just as context and attrs are.
        super(null);
        throw new RuntimeException("Stub!");

    }

    /**
     *  Call this method to be reloaded remotely.
     *
     * @param args arg
     */
    public void callRemoteableMethod(Bundle args) {
        // Throws immediately whatever args holds, so no remote reload happens through this method.
        throw new RuntimeException("Stub!");
    }

    /**
    *
    * Developer should rewrite this method to reset views remotely.
    *
    * @param args arg
    */
    protected void onCallRemoteable(Bundle args) {
        // The base body only throws, so an override must not call super.
        throw new RuntimeException("Stub!");
    }
}
