/*
 * Runnable that hands a captured long to one of three static targets chosen by kind: the media3
 * audio event dispatcher, the exoplayer2 one, or the download helper's mobile-data tip. The target
 * is stored as Object and cast only in run(), so its type must match the kind or run() throws
 * ClassCastException.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper$downloadByNetJob$1$1;
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper$downloadByNetJob$1$1$onSuccess$callbackImpl$1;

public final class AudioEventRunnable3 implements Runnable {
    public final int kind;
    public final long value;
    public final Object target;

    /**
     * Fixes kind at 2, so run() always reaches the default branch and the download helper.
     */
    public AudioEventRunnable3(long value, XDownloadInstallHelper$downloadByNetJob$1$1$onSuccess$callbackImpl$1 target) {
        this.kind = 2;
        this.value = value;
        this.target = target;
    }

    public AudioEventRunnable3(Object target, long value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 differ only in which library's EventDispatcher the target is cast to. Any
        // other value takes the download path.
        switch (kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.g(
                        (AudioRendererEventListener.EventDispatcher) target, value);
                break;
            case 1:
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.h(
                        (com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) target, value);
                break;
            default:
                XDownloadInstallHelper$downloadByNetJob$1$1.showMobileDataSaveTip(
                        value, (XDownloadInstallHelper$downloadByNetJob$1$1$onSuccess$callbackImpl$1) target);
                break;
        }
    }
}
