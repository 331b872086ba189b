package com.dorbebex.vieweffect.glview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The texture view whose surface EGLCore renders into.
 */
public class GLTextureView extends TextureView {
    public GLTextureView(Context context) {
        super(context);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
