/*
 * Runnable that carries a VideoContentItemView and an action code: action 0 calls
 * YoutubePlayerCallBack.runOnStateChange on the view, and every other value calls
 * VideoContentItemView.runPlayerRunnable on it.
 */
package com.hihonor.bu_community.widget;

public final class VideoActionRunnable implements Runnable {
    public final int action;
    public final VideoContentItemView videoView;

    public VideoActionRunnable(VideoContentItemView videoView, int action) {
        this.action = action;
        this.videoView = videoView;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                VideoContentItemView.YoutubePlayerCallBack.runOnStateChange(this.videoView);
                return;
            case 1:
                VideoContentItemView.runPlayerRunnable(this.videoView);
                return;
            case 2:
                VideoContentItemView.runPlayerRunnable(this.videoView);
                return;
            case 3:
                VideoContentItemView.runPlayerRunnable(this.videoView);
                return;
            default:
                VideoContentItemView.runPlayerRunnable(this.videoView);
                return;
        }
    }
}
