/*
 * LiveData observer of Boolean values for the horizontal video activity. Each change is forwarded
 * to the play-state handler or the full-screen handler, as kind selects.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.gamecenter.bu_base.videoplayer.HorizontalVideoActivity;

public final class VideoActivityObserver implements Observer {
    /**
     * Zero selects onPlayStateChanged. Any other value selects onFullScreenChanged.
     */
    public final int kind;
    public final HorizontalVideoActivity activity;

    public VideoActivityObserver(HorizontalVideoActivity horizontalVideoActivity, int kind) {
        this.kind = kind;
        this.activity = horizontalVideoActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        HorizontalVideoActivity horizontalVideoActivity = this.activity;
        // The cast runs before the switch, so a non-Boolean value throws ClassCastException
        // whatever the kind. A null value passes through as null.
        Boolean bool = (Boolean) obj;
        switch (i) {
            case 0:
                HorizontalVideoActivity.onPlayStateChanged(horizontalVideoActivity, bool);
                return;
            default:
                HorizontalVideoActivity.onFullScreenChanged(horizontalVideoActivity, bool);
                return;
        }
    }
}
