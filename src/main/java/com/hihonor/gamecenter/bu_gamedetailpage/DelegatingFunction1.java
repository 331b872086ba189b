/*
 * Routes one Kotlin one-argument function to one of three static callbacks, picked by the kind
 * given at construction. Kinds 0 and 1 pass an ArrayList to postAppEmptyResult or
 * postPlaceholderResult on a DetailsViewModel target. Any other kind passes a PageAssemblyListResp
 * to onPageAssListChanged on an AppDetailRemovedFragment target. The target and argument must
 * match the types the chosen case casts to, or invoke throws ClassCastException.
 */
package com.hihonor.gamecenter.bu_gamedetailpage;

import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class DelegatingFunction1 implements Function1 {
    public final int kind;
    public final Object target;

    public DelegatingFunction1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return DetailsViewModel$getPackageAppDetail$1$1$2.postAppEmptyResult((DetailsViewModel) target, (ArrayList) arg);
            case 1:
                return DetailsViewModel$getPackageAppDetail$1$1$4.postPlaceholderResult((DetailsViewModel) target, (ArrayList) arg);
            default:
                return AppDetailRemovedFragment.onPageAssListChanged((AppDetailRemovedFragment) target, (PageAssemblyListResp) arg);
        }
    }
}
