package hihonor.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The DatePickerView component can help you make DatePicker easy and efficient
 * by only a single line of code in xml or code.
 *
 */
public class DatePicker extends android.widget.DatePicker {

    /**
     * The superclass runs with a null Context first, then the throw follows, so construction never
     * completes.
     */
    public DatePicker(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    /**
     * Same outcome as the two-argument constructor. The defStyle argument is never read.
     */
    public DatePicker(Context context, AttributeSet attrs, int defStyle) {
        super(null);
        throw new RuntimeException("Stub!");
    }
}
