/*
 * Observer that passes a LiveData value, together with the captured activity, to a static
 * GiftDetailActivity handler. Kind 0 expects an AccountInfoFinishEvent, 1 an AccountLogoutEvent,
 * and any other kind an Integer purchase state.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent;
import com.hihonor.gamecenter.boot.export.event.AccountLogoutEvent;
import com.hihonor.gamecenter.bu_welfare.giftdetail.GiftDetailActivity;

/**
 * Лямбды подписки GiftDetailActivity на LiveData:
 * onAccountInfoFinish/onAccountLogout и onPurchaseStateChanged.
 */
public final class GiftDetailObserver implements Observer {

  public final int kind;
  /**
   * Strong reference to the activity, which stays reachable while the observer is registered.
   */
  public final GiftDetailActivity activity;

  public GiftDetailObserver(GiftDetailActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public void onChanged(Object event) {
    switch (kind) {
      case 0:
        GiftDetailActivity.onAccountInfoFinish(activity, (AccountInfoFinishEvent) event);
        return;
      case 1:
        GiftDetailActivity.onAccountLogout(activity, (AccountLogoutEvent) event);
        return;
      default:
        GiftDetailActivity.onPurchaseStateChanged(activity, (Integer) event);
        return;
    }
  }
}
