/*
 * Runnable bound to an UploadPostProgressView that runs one of three static view methods chosen by
 * kind.
 */
package unnamed;

import com.hihonor.gamecenter.bu_base.widget.UploadPostProgressView;

public final class UploadProgressTask implements Runnable {
    public final UploadPostProgressView view;
    /**
     * 0 runs c, 1 runs a and any other value runs b, so the order does not follow the method
     * names.
     */
    public final int kind;

    public UploadProgressTask(UploadPostProgressView uploadPostProgressView, int kind) {
        this.kind = kind;
        this.view = uploadPostProgressView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                UploadPostProgressView.c(this.view);
                return;
            case 1:
                UploadPostProgressView.a(this.view);
                return;
            default:
                UploadPostProgressView.b(this.view);
                return;
        }
    }
}
