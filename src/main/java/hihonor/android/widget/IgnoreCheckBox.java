package hihonor.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * UserSwitchCheckBox is a special CheckBox which will only check
 * and the text when OnCheckedChangeListener property is set
 *
 */
public class IgnoreCheckBox extends CheckBox {
    /**
     * CheckBox receives a null Context first, and construction always throws.
     */
    public IgnoreCheckBox(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    /**
     * The defStyle argument is unused.
     */
    public IgnoreCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(null);
        throw new RuntimeException("Stub!");
    }
}
