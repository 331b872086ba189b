/*
 * Exposes a JS method that launches a WeChat mini program, then forwards the value received on
 * return to the JS callback the page named. Before each launch the instance registers itself as
 * the singleton's back consumer and records itself in a static owner field under a class lock.
 * onDestroy releases the slot only if this instance is still the owner, so a newer page's
 * registration survives an older page's teardown.
 */
package com.hihonor.hm.h5.wxmp;

import androidx.annotation.Keep;
import androidx.core.util.Consumer;

import com.google.auto.service.AutoService;
import com.hihonor.hm.h5.container.annotation.TargetJsGroup;
import com.hihonor.hm.h5.container.js.BaseJsMethod;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
@AutoService(BaseJsMethod.class)
public class WxMiniProgramMethods extends BaseJsMethod implements Consumer<String> {

    /**
     * JS callback name from the latest launch; a second launch from the same instance replaces it
     * before accept can use it.
     */
    private String onBackApp;

    /**
     * Instance that last registered with the singleton, letting onDestroy tell whether the slot is
     * still its own.
     */
    private static WxMiniProgramMethods sBackConsumerOwner;

    @TargetJsGroup({"HONOR","HONOR_GUEST"})
    public void jumpWxMiniProgram(JSONObject options) throws JSONException {
        IWXAPI iwxapi = WxMiniProgram.getInstance().getIwxapi();

        // Registration happens before option parsing and the install check, so it stays in place
        // even when the call then fails.
        synchronized (WxMiniProgramMethods.class) {
            sBackConsumerOwner = this;
            WxMiniProgram.getInstance().setBackConsumer(this);
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        String miniProgramId = options.getString("miniProgramId");
        String path = options.getString("path");
        // Optional, unlike miniProgramId and path, whose absence makes getString throw
        // JSONException.
        onBackApp = options.optString("onBackApp");

        req.userName = miniProgramId; // 填小程序原始id
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//可选打开 开发版，体验版和正式版
        req.path = path;
        // A missing WeChat fails the JS call before any request is sent.
        if (!iwxapi.isWXAppInstalled()){
            callbackFailOther("wx not install.");
            return;
        }
        iwxapi.sendReq(req); // 调用sendReq方法去启动小程序
        // The result of sendReq is not checked, so success reports only that the request was
        // handed over.
        callbackSuccess();
    }

    @Override
    public void accept(String s) {
        //从小程序返回应用时的回调
        callJs(onBackApp,"",0,s,null,null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared slot, when this instance still holds it, so the singleton no longer
        // calls back into a destroyed method set.
        synchronized (WxMiniProgramMethods.class) {
            if (sBackConsumerOwner == this) {
                sBackConsumerOwner = null;
                WxMiniProgram.getInstance().setBackConsumer(null);
            }
        }
    }
}
