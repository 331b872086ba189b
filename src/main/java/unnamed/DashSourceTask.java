/*
 * Runnable bound to one DashMediaSource that, when run, calls DashMediaSource.a on it for kind 0
 * and DashMediaSource.b for any other kind.
 */
package unnamed;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

public final class DashSourceTask implements Runnable {
    public final int kind;
    public final DashMediaSource source;

    public DashSourceTask(DashMediaSource dashMediaSource, int kind) {
        this.kind = kind;
        this.source = dashMediaSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        DashMediaSource dashMediaSource = this.source;
        switch (kind) {
            case 0:
                DashMediaSource.a(dashMediaSource);
                return;
            default:
                DashMediaSource.b(dashMediaSource);
                return;
        }
    }
}
