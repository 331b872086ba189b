// Stand-in for the cloud-game engine SDK (an outside streaming engine, not rebuilt here): the view the
// engine streams a game into. Without the engine it shows nothing and every play request is
// answered with an error through the listener.
package com.privilin.pluginsdk;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.privilin.pluginsdk.beans.UserInfo;
import com.privilin.pluginsdk.enums.MessageType;
import com.privilin.pluginsdk.listeners.HmcpPlayerListener;

public class HmcpVideoView extends FrameLayout {
    public interface OnSendMessageResult {
        void result(boolean success, String mid);
    }

    private HmcpPlayerListener listener;

    public HmcpVideoView(Context context) {
        super(context);
    }

    public void setHmcpPlayerListener(HmcpPlayerListener listener) {
        this.listener = listener;
    }

    public void setUserInfo(UserInfo userInfo) {
    }

    public void setConfigInfo(String configInfo) {
    }

    public View getRealView() {
        return this;
    }

    /** No session has started, so there is no play status code. */
    public String getCloudPlayStatusCode() {
        return null;
    }

    public void play() {
        play(null);
    }

    public void play(Bundle bundle) {
        if (listener != null) {
            listener.onError(-1, "cloud game engine not available");
        }
    }

    /** Returns whether the message went out; with no session it never does. */
    public boolean sendMessage(String message, MessageType type, OnSendMessageResult result) {
        if (result != null) {
            result.result(false, null);
        }
        return false;
    }

    public void entryQueue() {
    }

    public void exitQueue() {
    }

    public void resetInputTimer(boolean restart) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onRestart(int delay) {
    }

    public void onDestroy() {
        listener = null;
    }
}
