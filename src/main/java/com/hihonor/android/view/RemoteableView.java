package com.hihonor.android.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RemoteViews;

/**
 * A view can be reloaded based on different content remotely.
 * <p>
 * Developer need to implement {@link #onCallRemoteable(Bundle)} to reset views
 * according to related parameters.
 */
@RemoteViews.RemoteView
public class RemoteableView extends View {
    /**
     * Call this method to be reloaded remotely.
     * @param param parameters to reload
     */
    public void callRemoteableMethod(Bundle param) {
        // Throws before doing anything, so onCallRemoteable is never reached through this call.
        throw new RuntimeException("Stub!");
    }

    /**
    *
    * Developer should rewrite this method to reset views remotely.
    *
    * @param args parameters to reload
    */
    protected void onCallRemoteable(Bundle args) {
        // A subclass must override this without calling super, since the base body always throws.
        throw new RuntimeException("Stub!");
    }

    /**
     * constructor method
     *
     * @param context Context
     */
    public RemoteableView(Context context) {
        // The context argument is dropped in favour of null, and construction always ends in an
        // exception.
        super(null);
        throw new RuntimeException("Stub!");

    }

    /**
     * constructor method
     *
     * @param context Context
     * @param attrs attrs
     */
    public RemoteableView(Context context, AttributeSet attrs) {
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
    public RemoteableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(null);
        throw new RuntimeException("Stub!");

    }
}
