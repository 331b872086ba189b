/*
 * Process-wide holder for the WeChat API handle and for the consumer to notify when the user
 * returns from a mini program; the nested holder class creates the single instance on the first
 * getInstance call.
 */
package com.hihonor.hm.h5.wxmp;

import android.content.Context;

import androidx.core.util.Consumer;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxMiniProgram {
    IWXAPI iwxapi =null;
    Consumer<String> backConsumer;

    private WxMiniProgram() {
    }

    private static class Inner{
        static WxMiniProgram instance = new WxMiniProgram();
    }

    public static WxMiniProgram getInstance(){
        return Inner.instance;
    }

    /**
     * Must run before getIwxapi is used, which otherwise returns null.
     */
    public void init(Context context, String appId){
        iwxapi = WXAPIFactory.createWXAPI(context.getApplicationContext(),appId);
    }

    public IWXAPI getIwxapi(){ return iwxapi;}

    /**
     * Package-private, so only this package assigns the consumer; passing null clears it.
     */
    void setBackConsumer(Consumer<String> backConsumer) {
        this.backConsumer = backConsumer;
    }

    public Consumer<String> getBackConsumer() {
        return backConsumer;
    }
}
