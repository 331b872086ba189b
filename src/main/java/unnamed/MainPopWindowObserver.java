/*
 * One observer class serves twenty subscriptions of the main pop-window activity. These cover boot
 * events, page and tab jumps, bottom-navigation dot counts, float-ball setup, minors, gray and
 * circle-icon modes, agreement updates, self-update policy and forum jumps. The actionId set at
 * construction never changes and selects which activity handler receives each emitted value. Each
 * subscription therefore needs its own instance, built with the id that matches its data type.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent;
import com.hihonor.gamecenter.boot.export.event.AgreementUpdateEvent;
import com.hihonor.gamecenter.boot.export.event.BootAmsReadyEvent;
import com.hihonor.gamecenter.boot.export.event.BootChildModeWithNotLoginEvent;
import com.hihonor.gamecenter.boot.export.event.BootErrorEvent;
import com.hihonor.gamecenter.boot.export.event.BootMinorsAccountGuardianVerificationEvent;
import com.hihonor.gamecenter.boot.export.event.BootSwitchSitEvent;
import com.hihonor.gamecenter.bu_mine.setting.selfupdate.SelfUpdateType;
import com.hihonor.gamecenter.module.newmain.XMainPopWindowProxyAbstractActivity;

import java.io.File;
import java.util.List;

public final class MainPopWindowObserver implements Observer {
    public final int actionId;
    public final XMainPopWindowProxyAbstractActivity activity;

    public MainPopWindowObserver(XMainPopWindowProxyAbstractActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Each branch casts the value to the type it expects. Feeding an observer the wrong type,
        // such as a String to id 3, throws ClassCastException only when the value arrives.
        switch (this.actionId) {
            case 0:
                // Id 0 receives boot failures as a BootErrorEvent.
                XMainPopWindowProxyAbstractActivity.onBootError(this.activity, (BootErrorEvent) obj);
                return;
            case 1:
                // Ids 1, 2 and the default all carry Strings. A wrong id among these still passes
                // the cast and reaches the wrong handler without any error.
                XMainPopWindowProxyAbstractActivity.onPageIdJump(this.activity, (String) obj);
                return;
            case 2:
                XMainPopWindowProxyAbstractActivity.onSwitchToFirstPages(this.activity, (String) obj);
                return;
            case 3:
                // The boxed Integer is forwarded as it is, so a null value is not unboxed here.
                XMainPopWindowProxyAbstractActivity.onBottomNavDotCount(this.activity, (Integer) obj);
                return;
            case 4:
                XMainPopWindowProxyAbstractActivity.onFloatBallFileReady(this.activity, (File) obj);
                return;
            case 5:
                // Ids 5, 6, 8, 9 and 13 all take Boolean values, so only the id tells float-ball,
                // minors, gray-mode and circle-icon updates apart.
                XMainPopWindowProxyAbstractActivity.onFloatBallSwitch(this.activity, (Boolean) obj);
                return;
            case 6:
                XMainPopWindowProxyAbstractActivity.onSyncMinorsMode(this.activity, (Boolean) obj);
                return;
            case 7:
                XMainPopWindowProxyAbstractActivity.onAccountInfoFinished(this.activity, (AccountInfoFinishEvent) obj);
                return;
            case 8:
                XMainPopWindowProxyAbstractActivity.onSyncGrayMode(this.activity, (Boolean) obj);
                return;
            case 9:
                XMainPopWindowProxyAbstractActivity.onResetCircleIcon(this.activity, (Boolean) obj);
                return;
            case 10:
                XMainPopWindowProxyAbstractActivity.onChildModeWithNotLogin(this.activity, (BootChildModeWithNotLoginEvent) obj);
                return;
            case 11:
                // Ids 11 and 12 both take raw Lists. The element types are not checked here; a
                // wrong element type only fails when the handler reads an element.
                XMainPopWindowProxyAbstractActivity.onListUpdated(this.activity, (List) obj);
                return;
            case 12:
                XMainPopWindowProxyAbstractActivity.onCircleIconListUpdated(this.activity, (List) obj);
                return;
            case 13:
                XMainPopWindowProxyAbstractActivity.onGameCircleIconRefresh(this.activity, (Boolean) obj);
                return;
            case 14:
                XMainPopWindowProxyAbstractActivity.onMinorsGuardianVerification(this.activity, (BootMinorsAccountGuardianVerificationEvent) obj);
                return;
            case 15:
                XMainPopWindowProxyAbstractActivity.onAgreementUpdate(this.activity, (AgreementUpdateEvent) obj);
                return;
            case 16:
                XMainPopWindowProxyAbstractActivity.onSwitchSit(this.activity, (BootSwitchSitEvent) obj);
                return;
            case 17:
                XMainPopWindowProxyAbstractActivity.onSelfUpdatePolicy(this.activity, (SelfUpdateType.SelfUpdateFrequencyInfoResp) obj);
                return;
            case 18:
                XMainPopWindowProxyAbstractActivity.onAmsReady(this.activity, (BootAmsReadyEvent) obj);
                return;
            // Every id not listed, including negative values and values above 18, is treated as a
            // forum jump, and its value is cast to String.
            default:
                XMainPopWindowProxyAbstractActivity.onCommunityJumpForum(this.activity, (String) obj);
                return;
        }
    }
}
