/*
 * Carries a patch outcome code and message, with a cost added afterward through a chainable
 * setter.
 */
package com.hihonor.cloudservice.distribute.pm.install.bean;

public class AppPatchResult {
    public int code;
    public long patchCost;
    public String msg;

    public AppPatchResult(int code, String msg) {
        this.code=code;
        this.msg=msg;
    }

    public AppPatchResult setPatchCost(long patchCost) {
        this.patchCost=patchCost;
        return this;
    }
}
