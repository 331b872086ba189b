/*
 * Runnable that holds a View and, when run, calls either DefaultTimeBar.b or
 * StyledPlayerControlView.c on it.
 */
package unnamed;

import android.view.View;

import com.google.exoplayer.ui.DefaultTimeBar;
import com.google.exoplayer.ui.StyledPlayerControlView;

public final class ViewActionRunnable implements Runnable {
    public final int kind;
    public final View view;

    public ViewActionRunnable(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        // The view's runtime type must match the kind: a DefaultTimeBar for 0 and a
        // StyledPlayerControlView otherwise, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                DefaultTimeBar.b((DefaultTimeBar) this.view);
                break;
            default:
                StyledPlayerControlView.c((StyledPlayerControlView) this.view);
                break;
        }
    }
}
