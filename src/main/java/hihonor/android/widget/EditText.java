package hihonor.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The DeletableEditText component can display a delete button in left of
 * editText to help delete the content of the editText quickly.
 *
 */
public class EditText extends android.widget.EditText {
    /**
     * This class shadows android.widget.EditText by simple name, so imports must be chosen with
     * care. Construction always throws.
     */
    public EditText(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    /**
     * The defStyle argument is unused, and construction always throws.
     */
    public EditText(Context context, AttributeSet attrs, int defStyle) {
        super(null);
        throw new RuntimeException("Stub!");
    }
}
