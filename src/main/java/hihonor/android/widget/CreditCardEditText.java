package hihonor.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An EditText which formats its interior contents on input as a credit card
 * number.
 *
 */
public class CreditCardEditText extends android.widget.EditText {
    /**
     * LayoutInflater uses this (Context, AttributeSet) form, so declaring the view in XML throws
     * at inflation.
     */
    public CreditCardEditText(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    public CreditCardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(null);
        throw new RuntimeException("Stub!");
    }
}
