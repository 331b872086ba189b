/*
 * Adapts one single-argument callback to three static handlers: the kind fixed at construction
 * picks the handler, and the argument is cast to the type that handler takes before the call.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall;

import com.hihonor.gamecenter.base_net.response.AccountApkInfoBean;
import com.hihonor.gamecenter.base_net.response.GameSysConfigBean;

import kotlin.jvm.functions.Function1;

public final class CallbackDispatcher2 implements Function1 {
    /**
     * Read on every invoke and never changed, so one instance always routes to the same handler.
     */
    final public int kind;

    public CallbackDispatcher2(int kind) {
        this.kind = kind;
    }

    @Override public final Object invoke(Object p) {
        switch (this.kind) {
            case 0 :
                return SilentUpdateHelper$queryAllInstalledAppToUpdate$1.c((Boolean)p);
            case 1 : 
                return XDownloadInstallHelper$downloadAccountApk$1.c((AccountApkInfoBean)p);
            // Any kind other than 0 or 1, negatives included, lands here. An argument of the wrong
            // type fails at the cast with ClassCastException.
            default : 
                return XDownloadInstallHelper.c((GameSysConfigBean)p);
        }
    }
}
