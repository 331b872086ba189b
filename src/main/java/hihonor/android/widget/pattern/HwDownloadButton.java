/*
 * An ImageButton subtype with a nested listener interface; both constructors throw a
 * RuntimeException, so the button is never instantiated.
 */
package hihonor.android.widget.pattern;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class HwDownloadButton extends ImageButton {

    public HwDownloadButton(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    public HwDownloadButton(Context context, AttributeSet attrs, int defStyle) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    /**
     * Implicitly static and declares no methods, so any class can implement it without adding
     * code.
     */
    public interface DownloadClickListener {
    }
}
