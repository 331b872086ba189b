package com.hihonor.cloudservice.distribute.pm.install.core.call;

import android.content.Context;

import com.hihonor.cloudservice.distribute.pm.log.InstallLog;

/**
 * 基础调用类
 *
 */
public abstract class BaseAppCall implements XCall {
    private static final String TAG = "BaseAppCall";

    /**
     * ContextHolder
     */
    protected final Context mContext;

    /**
     * This counter is shared by every call subclass. It wraps to 0 once it reaches
     * Integer.MAX_VALUE, so it never overflows to a negative value. getId reads the current value,
     * not the value at construction.
     */
    private static int seqId;

    public BaseAppCall(Context context) {
        mContext = context;
        seqId++;
        if (seqId >= Integer.MAX_VALUE) {
            seqId = 0;
        }
    }

    @Override
    public String getId() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getSimpleName());
        sb.append(seqId);

        return sb.toString();
    }

    @Override
    public void cancel() {
        InstallLog.i(TAG, "cancel");
    }

    @Override
    public void execute() {
        onExecute();
    }

    /**
     * 真正执行代码
     */
    protected abstract void onExecute();
}
