/*
 * Hooks a ShareParam into two share-panel extension points: getSortShareChannel returns the
 * channel list as reordered by SharePanelManager.resolveSortChannels, and intercept returns
 * whatever SharePanelManager.isSceneUnsupported reports for the given scene.
 */
package unnamed;

import com.hihonor.gamecenter.bu_base.share.bean.ShareParam;
import com.hihonor.gamecenter.bu_base.share.manager.SharePanelManager;
import com.hihonor.phoenix.share.AbsShareScene;
import com.hihonor.phoenix.share.ShareSceneInterceptor;
import com.hihonor.share.component.ChannelSortInterceptor;

import java.util.List;

public final class SharePanelInterceptor implements ShareSceneInterceptor, ChannelSortInterceptor {
    public final ShareParam param;

    public SharePanelInterceptor(ShareParam shareParam) {
        this.param = shareParam;
    }

    @Override // com.hihonor.share.component.ChannelSortInterceptor
    public List getSortShareChannel(List list) {
        return SharePanelManager.resolveSortChannels(this.param, list);
    }

    @Override // com.hihonor.phoenix.share.ShareSceneInterceptor
    public boolean intercept(AbsShareScene absShareScene) {
        return SharePanelManager.isSceneUnsupported(this.param, "callSharePanel", absShareScene);
    }
}
