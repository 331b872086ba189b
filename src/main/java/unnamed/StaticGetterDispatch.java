/*
 * Lets a single Function0 type stand for any of thirty static factories and queries, chosen by
 * kind. They span community widgets, power management, networking, dialogs, audio focus, service
 * callbacks, account access and the ad database. No call takes an argument and every result comes
 * back as Object, so callers must know which type their kind yields. This class keeps no result,
 * so every invoke reaches the target again.
 */
package unnamed;

import com.hihonor.bu_community.widget.decoration.SendPostPictureDecoration;
import com.hihonor.cloudservice.distribute.powerkit.compat.proxy.PowerKitProxy;
import com.hihonor.cloudservice.distribute.powerkit.compat.proxy.PowerKitScheduler;
import com.hihonor.cloudservice.distribute.system.compat.CommonUtils;
import com.hihonor.gamecenter.amdownload.core.AppModuleKt;
import com.hihonor.gamecenter.base_net.core.NetworkKitHelper;
import com.hihonor.gamecenter.base_net.utils.BusinessTypeInterceptUtil;
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment;
import com.hihonor.gamecenter.base_ui.player.AudioFocusRequestHelper;
import com.hihonor.gamecenter.base_ui.player.SafeStyledPlayerView;
import com.hihonor.gamecenter.boot.ams.AmsInfoCallBack;
import com.hihonor.gamecenter.boot.export.GcAccountManagerKt;
import com.hihonor.gamecenter.bu_ad.db.AdDbManager;

import kotlin.jvm.functions.Function0;

public final class StaticGetterDispatch implements Function0 {
    /**
     * Fixed for the life of the instance. Values 0 to 28 each map to their own case; 29 and any
     * other value map to AdDbManager.createInstance.
     */
    public final int kind;

    public StaticGetterDispatch(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 2 read values from SendPostPictureDecoration, and 3 to 10 go through
        // PowerKitProxy. Kinds 11 to 15 each call a single getter on a separate helper class.
        switch (this.kind) {
            case 0:
                return SendPostPictureDecoration.getM2Px();
            case 1:
                return SendPostPictureDecoration.getL2Px();
            case 2:
                return SendPostPictureDecoration.getDp_0Px();
            case 3:
                return PowerKitProxy.queryPowerKitJarVersion();
            case 4:
                return PowerKitProxy.isUserSleepingNow();
            case 5:
                return PowerKitProxy.queryPowerMode();
            case 6:
                return PowerKitProxy.queryPowerKitVersion();
            case 7:
                return PowerKitProxy.queryPowerOptimizeType();
            case 8:
                return PowerKitProxy.createHwConnection();
            case 9:
                return PowerKitProxy.createHonorConnection();
            case 10:
                return PowerKitProxy.queryAppsUnusedTime();
            case 11:
                return PowerKitScheduler.getModuleName();
            case 12:
                return CommonUtils.computeIs4x();
            case 13:
                return AppModuleKt.getMarketDownloadKitHianalytics();
            case 14:
                return NetworkKitHelper.getAlternativeIPConfigMap();
            case 15:
                return BusinessTypeInterceptUtil.getSynchronizedTypeMap();
            // Kind 16 calls provideDefault on the dialog fragment and kind 17 on its Builder, two
            // different targets.
            case 16:
                return DialogCustomFragment.provideDefault();
            case 17:
                return DialogCustomFragment.Builder.provideDefault();
            case 18:
                return AudioFocusRequestHelper.createInstance();
            case 19:
                return SafeStyledPlayerView.createAudioFocusRequestHelper();
            // Kinds 19, 20 and 21 all call the same SafeStyledPlayerView factory, so any of the
            // three gives the same call.
            case 20:
                return SafeStyledPlayerView.createAudioFocusRequestHelper();
            case 21:
                return SafeStyledPlayerView.createAudioFocusRequestHelper();
            // Kinds 22 to 25 call the four AmsInfoCallBack service transitions: cancelling or
            // entering full service, and cancelling or entering basic service.
            case 22:
                return AmsInfoCallBack.onCancelFullService();
            case 23:
                return AmsInfoCallBack.onEnterFullService();
            case 24:
                return AmsInfoCallBack.onCancelBasicService();
            case 25:
                return AmsInfoCallBack.onEnterBasicService();
            case 26:
                return GcAccountManagerKt.getAccountServiceInstance();
            case 27:
                return GcAccountManagerKt.getAccountInfoProviderInstance();
            case 28:
                return AdDbManager.createHandler();
            // Kind 28 creates the ad database handler, while kind 29 and every unlisted value
            // create the ad database instance.
            default:
                return AdDbManager.createInstance();
        }
    }
}
