/*
 * Adapts a static request-error handler into a Kotlin Function1, so it can be passed where a
 * lambda taking a RequestErrorException is expected.
 */
package com.hihonor.gamecenter.bu_base.search;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;

import kotlin.jvm.functions.Function1;

public final class SearchActivationErrorHandler implements Function1 {
    public SearchActivationErrorHandler() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a RequestErrorException; any other type throws ClassCastException.
        return SearchActivationPreRequestManager$getSearchActivationDynamicAssListInFirstPage$1.onRequestError((RequestErrorException) obj);
    }
}
