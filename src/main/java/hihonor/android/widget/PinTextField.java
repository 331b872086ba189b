package hihonor.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pinTextField component can automatically not display the value in other
 * section by setting the nextEditText according to the input state in each
 * section.
 *
 */
public class PinTextField extends android.widget.EditText {
    /**
     * Unlike the other widgets here, the three-argument form is declared first. Both forms always
     * throw.
     */
    public PinTextField(Context context, AttributeSet attrs, int defStyle) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    /**
     * EditText is built with a null Context before the throw.
     */
    public PinTextField(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }
}
