/*
 * Forwards MediaPlayer error callbacks unchanged to a static BeepManager method and returns its
 * boolean result.
 */
package unnamed;

import android.media.MediaPlayer;

import com.google.zxing.client.android.BeepManager;

public final class BeepErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        return BeepManager.a(mediaPlayer, i, i2);
    }
}
