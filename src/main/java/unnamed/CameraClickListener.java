/*
 * Routes a click to one of three static handlers, two on CameraView and one on CameraActivity,
 * keeping the owner as a KeyEvent.Callback, a type both can be stored as.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.hihonor.hm.videorecord.CameraActivity;
import com.hihonor.hm.videorecord.CameraView;

public final class CameraClickListener implements View.OnClickListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public CameraClickListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        KeyEvent.Callback callback = this.target;
        // Kinds 0 and 1 expect a CameraView target and any other kind a CameraActivity; a
        // mismatched pair throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                CameraView.dispatchSwitchClick((CameraView) callback, view);
                return;
            case 1:
                CameraView.dispatchLeftClick((CameraView) callback, view);
                return;
            default:
                CameraActivity.onCloseClick((CameraActivity) callback, view);
                return;
        }
    }
}
