/*
 * Subclasses the platform ImageView under the same simple name, so the superclass is fully
 * qualified. The RemoteView annotation marks it as a type RemoteViews may inflate. Both
 * constructors throw RuntimeException.
 */
package hihonor.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RemoteViews;

/**
 * The ImageView component can help you use system ImageView.
 *
 */
@RemoteViews.RemoteView
public class ImageView extends android.widget.ImageView {

    public ImageView(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    public ImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(null);
        throw new RuntimeException("Stub!");
    }
}
