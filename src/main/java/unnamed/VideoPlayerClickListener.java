/*
 * Handles clicks on the video player screen. It passes the stored activity and the clicked view to
 * the back, retry or more handler picked by the id given at construction.
 */
package unnamed;

import android.view.View;

import com.hihonor.hm.videoplay.VideoPlayerActivity;

public final class VideoPlayerClickListener implements View.OnClickListener {
    public final int id;
    public final VideoPlayerActivity activity;

    public VideoPlayerClickListener(VideoPlayerActivity videoPlayerActivity, int id) {
        this.id = id;
        this.activity = videoPlayerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        VideoPlayerActivity videoPlayerActivity = this.activity;
        // Id 0 is back and id 1 is retry. Any other id, not only 2, runs onMoreClick.
        switch (id) {
            case 0:
                VideoPlayerActivity.onBackClick(videoPlayerActivity, view);
                return;
            case 1:
                VideoPlayerActivity.onRetryClick(videoPlayerActivity, view);
                return;
            default:
                VideoPlayerActivity.onMoreClick(videoPlayerActivity, view);
                return;
        }
    }
}
