/*
 * Defers a single call that carries a boolean, as a Runnable. It captures a target, a flag and a
 * kind; run() casts the target and forwards it with the flag to one of twelve static handlers in
 * camera, media, view, network, download and web code. All fields are final, so calling run()
 * again repeats exactly the same call.
 */
package unnamed;

import android.media.MediaCodec;
import android.view.View;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.VideoCapture;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.google.android.material.internal.ViewUtils;
import com.hihonor.android.support.utils.device.NetworkUtil;
import com.hihonor.cloudclient.zxing.camera.CameraInstance;
import com.hihonor.gamecenter.base_ui.player.PagePlayDetector;
import com.hihonor.gamecenter.bu_base.uitls.desktop.DesktopIconHelper;
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer;
import com.hihonor.hm.content.tag.ContentTagActivity;
import com.hihonor.hm.h5.container.WebActivity;
import com.hihonor.hm.h5.container.WebViewWrapper;

public final class FlagDispatchRunnable implements Runnable {
    public final boolean flag;
    public final int kind;
    public final Object target;

    /**
     * Both constructors store the same three fields and differ only in parameter order. For
     * example, new FlagDispatchRunnable(v, true, 4) and new FlagDispatchRunnable(true, v, 4) both
     * run ViewUtils.a(v, true).
     */
    public FlagDispatchRunnable(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    public FlagDispatchRunnable(boolean flag, Object target, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 to 10 each expect a fixed target type, and any other value falls to the
        // WebViewWrapper case. The target must match the case reached, or run() throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                Camera2CameraControl.g((Camera2CameraControl) this.target, this.flag);
                return;
            case 1:
                // For kind 1 the flag comes before the target in the call, and the target is a
                // MediaCodec rather than a VideoCapture.
                VideoCapture.c(this.flag, (MediaCodec) this.target);
                return;
            case 2:
                AudioRendererEventListener.EventDispatcher.d((AudioRendererEventListener.EventDispatcher) this.target, this.flag);
                return;
            case 3:
                // The media3 dispatcher (kind 2) and the exoplayer2 dispatcher (kind 3) are
                // distinct types with the same simple name, so a target built for one cannot be
                // used with the other kind.
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.a((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) this.target, this.flag);
                return;
            case 4:
                ViewUtils.a((View) this.target, this.flag);
                return;
            case 5:
                NetworkUtil.NetworkStateCallback.notifyNetworkState((NetworkUtil.NetworkStateCallback) this.target, this.flag);
                return;
            case 6:
                CameraInstance.c((CameraInstance) this.target, this.flag);
                return;
            case 7:
                // As with kind 1, the flag is the first argument here, followed by the
                // PagePlayDetector target.
                PagePlayDetector.applyPlayState(this.flag, (PagePlayDetector) this.target);
                return;
            case 8:
                // kind 8 passes a DownloadInfoTransfer, not a DesktopIconHelper instance, to the
                // static updateDesktopIcon.
                DesktopIconHelper.updateDesktopIcon((DownloadInfoTransfer) this.target, this.flag);
                return;
            case 9:
                ContentTagActivity.onFlagChanged((ContentTagActivity) this.target, this.flag);
                return;
            case 10:
                WebActivity.onFlagChanged((WebActivity) this.target, this.flag);
                return;
            default:
                WebViewWrapper.onFlagChanged((WebViewWrapper) this.target, this.flag);
                return;
        }
    }
}
