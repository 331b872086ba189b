package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.internal.CameraUseCaseAdapter;
import androidx.core.util.Consumer;

import com.hihonor.phoenix.share.ShareLaunchCallback;
import com.hihonor.phoenix.share.exception.ShareException;
import com.hihonor.phoenix.share.wx.scene.WXFavoriteScene;
import com.hihonor.phoenix.share.wx.scene.WXSessionScene;
import com.hihonor.phoenix.share.wx.scene.WXTimelineScene;

public final class ShareLaunchConsumer implements Consumer {
    public final Object first;
    public final int index;
    public final Object second;

    public ShareLaunchConsumer(int index, Object first, Object second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                CameraUseCaseAdapter.b((Surface) this.first, (SurfaceTexture) this.second, (SurfaceRequest.Result) obj);
                return;
            case 1:
                WXFavoriteScene.failLaunch((WXFavoriteScene) this.first, (ShareLaunchCallback) this.second, (ShareException) obj);
                return;
            case 2:
                WXSessionScene.failLaunch((WXSessionScene) this.first, (ShareLaunchCallback) this.second, (ShareException) obj);
                return;
            default:
                WXTimelineScene.failLaunch((WXTimelineScene) this.first, (ShareLaunchCallback) this.second, (ShareException) obj);
                return;
        }
    }
}
