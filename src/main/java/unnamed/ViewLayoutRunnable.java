/*
 * Defers one static call on a View, to BottomAppBar or DateSelector, as a Runnable chosen by
 * selector.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.datepicker.DateSelector;

public final class ViewLayoutRunnable implements Runnable {

    public final int type;
    public final View view;

    public ViewLayoutRunnable(View view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        View view = this.view;
        // Selector 0 calls BottomAppBar.a and every other value calls DateSelector.a, both with
        // the same view.
        switch (type) {
            case 0:
                BottomAppBar.a(view);
                return;
            default:
                DateSelector.a(view);
                return;
        }
    }
}
