/*
 * Defers one of two AppCompat Toolbar calls so that it can be posted as a Runnable.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarRunnable implements Runnable {

    // selects which toolbar action runs
    public final int kind;
    public final Toolbar toolbar;

    public ToolbarRunnable(Toolbar toolbar, int kind) {
        this.kind = kind;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Toolbar toolbar = this.toolbar;
        // Kind 0 calls invalidateMenu, and any other kind calls collapseActionView on the same
        // captured toolbar.
        switch (kind) {
            case 0:
                toolbar.invalidateMenu();
                return;
            default:
                toolbar.collapseActionView();
                return;
        }
    }
}
