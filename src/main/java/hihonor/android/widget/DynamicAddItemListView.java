package hihonor.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * DynamicAddItemListView can add dynamicly an item to listView.
 *
 */
public class DynamicAddItemListView extends android.widget.ListView {
    /**
     * Inflating from XML reaches this constructor and always throws after ListView is built with a
     * null Context.
     */
    public DynamicAddItemListView(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    /**
     * The defStyleAttr argument is ignored, and construction always throws.
     */
    public DynamicAddItemListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    /**
     * The interface to add item's listener
     */
    public interface OnAddItemListener {
    }
}
