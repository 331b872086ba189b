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
     * Integer.MAX_VALUE, so it never overflows to a negative value. getId uses the value taken
     * at construction.
     */
    private static int seqId;

    private final int mSeqId;

    public BaseAppCall(Context context) {
        mContext = context;
        seqId++;
        if (seqId >= Integer.MAX_VALUE) {
            seqId = 0;
        }
        mSeqId = seqId;
    }

    @Override
    public String getId() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getSimpleName());
        sb.append(mSeqId);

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
