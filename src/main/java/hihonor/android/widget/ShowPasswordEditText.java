package hihonor.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ShowPassworEditText component can help process the input content according
 * to the input type and length of the different input content, and display the
 * processed content.
 *
 */
public class ShowPasswordEditText extends android.widget.EditText {
    /**
     * EditText receives a null Context, then construction always throws.
     */
    public ShowPasswordEditText(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    /**
     * The defStyle argument is ignored, with the same outcome.
     */
    public ShowPasswordEditText(Context context, AttributeSet attrs, int defStyle) {
        super(null);
        throw new RuntimeException("Stub!");
    }
}
