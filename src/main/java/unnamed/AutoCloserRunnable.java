/*
 * Runnable bound to a Room AutoCloser; when run, it passes that closer to the static method a if
 * the type code is 0 and to b for any other code.
 */
package unnamed;

import androidx.room.AutoCloser;

public final class AutoCloserRunnable implements Runnable {
    public final int type;
    public final AutoCloser closer;

    public AutoCloserRunnable(AutoCloser autoCloser, int type) {
        this.type = type;
        this.closer = autoCloser;
    }

    @Override
    public final void run() {
        int type = this.type;
        AutoCloser autoCloser = this.closer;
        switch (type) {
            case 0:
                AutoCloser.a(autoCloser);
                return;
            default:
                AutoCloser.b(autoCloser);
                return;
        }
    }
}
