/*
 * LiveData observer that routes each emitted value to one static handler of
 * GameCenterBizApplication, chosen by the kind fixed at construction. onChanged casts the raw
 * value to the type that handler takes, so each observer must be registered only on a source that
 * emits that type. A mismatch throws ClassCastException when a value arrives. The observer holds
 * no reference to the application, since every handler is static.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.gamecenter.app.GameCenterBizApplication;
import com.hihonor.gamecenter.base_net.bean.Forum;
import com.hihonor.gamecenter.base_net.data.ImitateScanCodeBean;
import com.hihonor.gamecenter.base_net.response.GameUpdateResp;
import com.hihonor.gamecenter.boot.export.event.AccountChangeEvent;
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent;
import com.hihonor.gamecenter.boot.export.event.AccountInfoUpdateEvent;
import com.hihonor.gamecenter.boot.export.event.AccountLogoutEvent;
import com.hihonor.gamecenter.boot.export.event.AgreementSignDialogEvent;
import com.hihonor.gamecenter.boot.export.event.AgreementUpdateEvent;
import com.hihonor.gamecenter.boot.export.event.BootAmsReadyEvent;
import com.hihonor.gamecenter.boot.export.event.BootChildModeWithNotLoginEvent;
import com.hihonor.gamecenter.boot.export.event.BootMinorsAccountGuardianVerificationEvent;
import com.hihonor.gamecenter.boot.export.event.BootShutdownEvent;
import com.hihonor.gamecenter.boot.export.event.BootStartupResultEvent;
import com.hihonor.gamecenter.boot.export.event.ServiceBasicSwitchToFullDialogEvent;
import com.hihonor.gamecenter.boot.export.event.ServiceFullSwitchToBasicDialogEvent;
import com.hihonor.gamecenter.boot.export.event.StopServiceEvent;
import com.hihonor.gamecenter.boot.export.event.SysRestartEvent;
import com.hihonor.gamecenter.boot.export.event.UniteCountryCodeFinishEvent;
import com.hihonor.gamecenter.com_utils.bean.GameUseTimeShortBean;

// Обсервер событий приложения: по kind передаёт значение нужному обработчику GameCenterBizApplication.
public final class GameCenterEventObserver implements Observer {

  /**
   * 0 to 21 select named events. Any other value, negative included, reaches the default branch,
   * which treats the value as an Integer for onGameAssistantStopService.
   */
  public final int kind;

  public GameCenterEventObserver(int kind) {
    this.kind = kind;
  }

  @Override
  public void onChanged(Object event) {
    // A raw Observer lets one class serve sources of unrelated types; type checking happens only
    // at the casts below.
    switch (kind) {
      case 0:
        GameCenterBizApplication.onSysRestartEvent((SysRestartEvent) event);
        return;
      case 1:
        GameCenterBizApplication.onGameUseTimeShortEvent((GameUseTimeShortBean) event);
        return;
      case 2:
        GameCenterBizApplication.onAgreementUpdateEvent((AgreementUpdateEvent) event);
        return;
      case 3:
        GameCenterBizApplication.onMinorsGuardianVerificationEvent((BootMinorsAccountGuardianVerificationEvent) event);
        return;
      case 4:
        GameCenterBizApplication.onChildModeWithNotLoginEvent((BootChildModeWithNotLoginEvent) event);
        return;
      case 5:
        GameCenterBizApplication.onUniteCountryCodeFinishEvent((UniteCountryCodeFinishEvent) event);
        return;
      case 6:
        GameCenterBizApplication.onAgreementSignDialogEvent((AgreementSignDialogEvent) event);
        return;
      case 7:
        GameCenterBizApplication.onImitateScanCodeEvent((ImitateScanCodeBean) event);
        return;
      case 8:
        GameCenterBizApplication.onGameUpdateEvent((GameUpdateResp) event);
        return;
      case 9:
        // Kinds 9 and 10 both take a plain String. Mixing up these two kinds would not fail at the
        // cast; the string would simply reach the other handler.
        GameCenterBizApplication.onStrategyGuideDetailPreload((String) event);
        return;
      case 10:
        GameCenterBizApplication.onGamePreCommunityCircle((String) event);
        return;
      case 11:
        GameCenterBizApplication.onBootShutdownEvent((BootShutdownEvent) event);
        return;
      case 12:
        // Kind 12 takes a Forum bean rather than an event class.
        GameCenterBizApplication.onForumPreloadRefresh((Forum) event);
        return;
      case 13:
        GameCenterBizApplication.onServiceFullSwitchToBasicDialogEvent((ServiceFullSwitchToBasicDialogEvent) event);
        return;
      case 14:
        GameCenterBizApplication.onServiceBasicSwitchToFullEvent((ServiceBasicSwitchToFullDialogEvent) event);
        return;
      case 15:
        // Kinds 15 and 16 carry boot progress: the startup result and the AMS-ready signal.
        GameCenterBizApplication.onBootStartupResultEvent((BootStartupResultEvent) event);
        return;
      case 16:
        GameCenterBizApplication.onBootAmsReadyEvent((BootAmsReadyEvent) event);
        return;
      case 17:
        // Kinds 17 to 20 cover the account flow: info update, info finish, logout and change, each
        // with its own event class.
        GameCenterBizApplication.onAccountInfoUpdateEvent((AccountInfoUpdateEvent) event);
        return;
      case 18:
        GameCenterBizApplication.onAccountInfoFinishEvent((AccountInfoFinishEvent) event);
        return;
      case 19:
        GameCenterBizApplication.onAccountLogoutEvent((AccountLogoutEvent) event);
        return;
      case 20:
        GameCenterBizApplication.onAccountChangeEvent((AccountChangeEvent) event);
        return;
      case 21:
        GameCenterBizApplication.onStopServiceEvent((StopServiceEvent) event);
        return;
      default:
        // Every cast here lets null through, so a null value reaches the chosen handler unchanged.
        GameCenterBizApplication.onGameAssistantStopService((Integer) event);
        return;
    }
  }
}
