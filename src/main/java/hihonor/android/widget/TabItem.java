/*
 * A final View subtype, so no class can extend it; its only constructor throws, so it is never
 * instantiated.
 */
package hihonor.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class TabItem extends View {

    public TabItem(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }


}
