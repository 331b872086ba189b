/*
 * Routes each click to one of three CloudGameActivity handlers, picked by the action id fixed at
 * construction, so one listener class can serve several views.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy;

import android.view.View;

/**
 * @ClassName CloudGameClickListener
 * @Description 处理各种点击事件的监听器。
 **/
public final class CloudGameClickListener implements View.OnClickListener {
    public final int actionId;
    public final CloudGameActivity activity;

    public CloudGameClickListener(CloudGameActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionId) {
            case 0:
                CloudGameActivity$startRemainingCountdown$2.handleCountdownClick(this.activity, v);
                return;
            case 1:
                CloudGameActivity.handleViewClick(this.activity, v);
                return;
            // Any id other than 0 or 1, negatives included, falls through to the popup confirm
            // handler.
            default:
                CloudGameActivity$ClickHandler.handlePopupConfirmClick(this.activity, v);
        }
    }
}
