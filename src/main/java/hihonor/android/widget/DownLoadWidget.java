/*
 * A FrameLayout that cannot be constructed and whose state save and restore both throw
 * RuntimeException.
 */
package hihonor.android.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DownLoadWidget extends FrameLayout {
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Android passes the Parcelable that onSaveInstanceState returned back into this method,
        // so the two calls work as a pair.
        throw new RuntimeException("Stub!");
    }

    @Override
    public Parcelable onSaveInstanceState() {
        throw new RuntimeException("Stub!");
    }

    public DownLoadWidget(Context context, AttributeSet attrs) {
        // FrameLayout has no no-argument constructor, so a Context must be passed up; here it is
        // null.
        super(null);
        throw new RuntimeException("Stub!");
    }

    public DownLoadWidget(Context context, AttributeSet attrs, int defStyle) {
        super(null);
        throw new RuntimeException("Stub!");
    }
}
