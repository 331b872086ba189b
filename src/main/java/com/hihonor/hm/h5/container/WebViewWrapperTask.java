/*
 * Wraps one of three DefaultWebViewWrapper.WrapperCallback actions as a Runnable so it can be
 * posted and run later. Type 0 runs the connected action, 1 reloads the campaign, and any other
 * value runs the disconnected action, each given the captured callback.
 */
package com.hihonor.hm.h5.container;

public final class WebViewWrapperTask implements Runnable {
    public final int taskType;

    public final DefaultWebViewWrapper.WrapperCallback wrapper;

    public WebViewWrapperTask(DefaultWebViewWrapper.WrapperCallback wrapper, int taskType) {
        this.taskType = taskType;
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        int i = this.taskType;
        DefaultWebViewWrapper.WrapperCallback wrapper = this.wrapper;
        switch (i) {
            case 0:
                DefaultWebViewWrapper.WrapperCallback.runOnConnected(wrapper);
                return;
            case 1:
                DefaultWebViewWrapper.WrapperCallback.runReloadCampaign(wrapper);
                return;
            default:
                DefaultWebViewWrapper.WrapperCallback.runOnDisconnected(wrapper);
        }
    }
}
