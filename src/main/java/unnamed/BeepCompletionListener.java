/*
 * Forwards a media player's playback-completion callback, with that player, to the static
 * BeepManager.b method.
 */
package unnamed;

import android.media.MediaPlayer;

import com.google.zxing.client.android.BeepManager;

public final class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        BeepManager.b(mediaPlayer);
    }
}
