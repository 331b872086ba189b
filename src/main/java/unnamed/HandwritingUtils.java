package unnamed;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.EditText;

import com.google.android.material.search.SearchBar;

public final class HandwritingUtils {
    // unit 2 is TypedValue.COMPLEX_UNIT_SP
    public static float spToPx(float value, DisplayMetrics metrics) {
        // The handwriting calls below need API 34. The raw sp value goes in,
        // and pixels come out per the given metrics.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, metrics);
    }

    public static void enableHandwriting(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }

    public static void setHandwritingOffsets(SearchBar searchBar, float handwritingOffsetX, float handwritingOffsetY) {
        // The X offset widens the left edge and the Y offset the right edge; top and bottom stay
        // 0.
        searchBar.setHandwritingBoundsOffsets(handwritingOffsetX, 0.0f, handwritingOffsetY, 0.0f);
    }
}
