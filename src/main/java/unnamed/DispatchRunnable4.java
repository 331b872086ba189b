/*
 * Packs a single static call and two captured values into a Runnable, so the call can be posted to
 * a handler or executor and run later on whatever thread runs it. The int kind picks one of thirty
 * call sites; target and argument are stored as Object and cast to the types that call site
 * expects only when run executes. Kinds 0 to 19 reach AndroidX libraries, 21 to 26 reach ExoPlayer
 * 2 classes, and the rest reach Guava, AOP and app download code.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.IBinder;
import android.view.View;

import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricPrompt;
import androidx.camera.video.internal.AudioSource;
import androidx.camera.video.internal.BufferProvider;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$callback$1;
import androidx.room.TransactionExecutor;

import com.flyjingfish.android_aop_annotation.utils.AndroidAopBeanUtils;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.hihonor.appmarket.download.DownloadStatusManager;
import com.hihonor.appmarket.network.data.BaseAppInfo;

public final class DispatchRunnable4 implements Runnable {
    /**
     * Selects the switch branch in run; 0 to 28 pick explicit cases, and any other value, negative
     * included, falls to the download status call.
     */
    public final int kind;
    /**
     * Usually the object the call acts on, but not always: kind 6 expects a String here, 12 an
     * AudioTrack and 19 a Runnable.
     */
    public final Object target;
    /**
     * Second value handed to the call; its expected type varies by kind as well, for example a
     * Violation for 5 and 6 or a String for 11, 15, 21 and 23.
     */
    public final Object argument;

    /**
     * Nothing is checked here, so a target or argument that does not fit the kind only fails with
     * ClassCastException once run executes.
     */
    public DispatchRunnable4(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Fields are copied to locals before the switch, and each branch reads only these locals.
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                BiometricFragment.d((BiometricFragment) target, (BiometricPrompt.AuthenticationResult) argument);
                return;
            case 1:
                AudioSource.d((AudioSource) target, (Throwable) argument);
                return;
            case 2:
                AudioSource.b((AudioSource) target, (BufferProvider) argument);
                return;
            case 3:
                ViewTransition.a((ViewTransition) target, (View[]) argument);
                return;
            case 4:
                ResourcesCompat.FontCallback.b((ResourcesCompat.FontCallback) target, (Typeface) argument);
                return;
            case 5:
                FragmentStrictMode.a((FragmentStrictMode.Policy) target, (Violation) argument);
                return;
            case 6:
                FragmentStrictMode.b((String) target, (Violation) argument);
                return;
            case 7:
                // The argument is itself a Runnable, but it is passed on to the DispatchQueue
                // method rather than run here.
                DispatchQueue.a((DispatchQueue) target, (Runnable) argument);
                return;
            case 8:
                SimpleBasePlayer.C((SimpleBasePlayer) target, (ListenableFuture) argument);
                return;
            case 9:
                NetworkTypeObserver.a((NetworkTypeObserver) target, (NetworkTypeObserver.Listener) argument);
                return;
            case 10:
                Util.c((SettableFuture) target, (ListenableFuture) argument);
                return;
            case 11:
                AudioRendererEventListener.EventDispatcher.e((AudioRendererEventListener.EventDispatcher) target, (String) argument);
                return;
            case 12:
                // The AudioTrack comes in as target and the ConditionVariable as argument; neither
                // is wrapped or checked before the call.
                DefaultAudioSink.a((AudioTrack) target, (ConditionVariable) argument);
                return;
            case 13:
                VideoRendererEventListener.EventDispatcher.d((VideoRendererEventListener.EventDispatcher) target, (Exception) argument);
                return;
            case 14:
                VideoRendererEventListener.EventDispatcher.f((VideoRendererEventListener.EventDispatcher) target, (VideoSize) argument);
                return;
            case 15:
                VideoRendererEventListener.EventDispatcher.g((VideoRendererEventListener.EventDispatcher) target, (String) argument);
                return;
            case 16:
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) target, (SurfaceTexture) argument);
                return;
            case 17:
                ProfileInstallerInitializer.a((ProfileInstallerInitializer) target, (Context) argument);
                return;
            case 18:
                // The static method sits on the nested callback class but receives the
                // MultiInstanceInvalidationClient itself plus a String array.
                MultiInstanceInvalidationClient$callback$1.j0((MultiInstanceInvalidationClient) target, (String[]) argument);
                return;
            case 19:
                // Roles swap here: the Runnable is stored as target and the TransactionExecutor as
                // argument, so building this kind with them the other way round fails at the cast.
                TransactionExecutor.a((Runnable) target, (TransactionExecutor) argument);
                return;
            case 20:
                // The only branch that passes target uncast, so any object type is accepted; the
                // argument must still be a String.
                AndroidAopBeanUtils.removePointCut(target, (String) argument);
                return;
            case 21:
                // Cases 21 to 26 use com.google.android.exoplayer2 classes whose simple names
                // match the imported androidx.media3 ones, so they are written with full package
                // names to avoid clashing with the imports.
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.g((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) target, (String) argument);
                return;
            case 22:
                com.google.android.exoplayer2.util.NetworkTypeObserver.a((com.google.android.exoplayer2.util.NetworkTypeObserver) target, (com.google.android.exoplayer2.util.NetworkTypeObserver.Listener) argument);
                return;
            case 23:
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher.b((com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) target, (String) argument);
                return;
            case 24:
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher.h((com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) target, (com.google.android.exoplayer2.video.VideoSize) argument);
                return;
            case 25:
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher.c((com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) target, (Exception) argument);
                return;
            case 26:
                com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView.a((com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView) target, (SurfaceTexture) argument);
                return;
            case 27:
                // Guava cache removal: the RemovalListener as target and the RemovalNotification
                // as argument.
                RemovalListeners.a((RemovalListener) target, (RemovalNotification) argument);
                return;
            case 28:
                com.hihonor.ads.identifier.b.a((com.hihonor.ads.identifier.b) target, (IBinder) argument);
                return;
            // Catches every kind not listed above, so an out-of-range kind still needs a
            // DownloadStatusManager and a BaseAppInfo or it throws at the cast.
            default:
                DownloadStatusManager.notifyStatusChanged((DownloadStatusManager) target, (BaseAppInfo) argument);
                return;
        }
    }
}
