/*
 * Adapts CustomizedReportManager handlers to Kotlin's one-argument function type so Java can pass
 * them, with the type set at construction choosing the handler.
 */
package com.hihonor.gamecenter.base_report.utils.customizedreport;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;

import kotlin.jvm.functions.Function1;

/**
 * java调用kt文件中的函数的回调
 */

public final class CustomizedReportCallback implements Function1 {
    public final int type;

    public CustomizedReportCallback(int type) {
        super();
        this.type = type;
    }

    @Override
    public final Object invoke(Object o) {
        // Types 0 and 1 cast the argument to RequestErrorException, so a non-null argument of any
        // other class throws ClassCastException; every other type passes it unchanged to
        // unitResult.
        switch (type) {
            case 0:
                return CustomizedReportManager$report$1.onRequestError((RequestErrorException) o);
            case 1:
                return CustomizedReportManager.ignoreRequestError((RequestErrorException) o);
            default:
                return CustomizedReportManager.unitResult(o);
        }
    }
}
