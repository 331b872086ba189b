/*
 * Base for calls that run an InstallRequest through a FilterChain. Filters added with addFilter
 * are copied into the chain first and subclass filters are appended in onInitFilterChain, so the
 * dynamic filters run ahead of the subclass ones. execute builds the chain once and starts it with
 * the original request, and cancel forwards to the filter the chain is currently on.
 * NoCancelFilter gives filters helpers that report a code for a task through DealInstallResult.
 */
package com.hihonor.cloudservice.distribute.pm.install.core.call;

import android.content.Context;

import com.hihonor.cloudservice.distribute.pm.bean.PackageTask;
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallRequest;
import com.hihonor.cloudservice.distribute.pm.install.core.DealInstallResult;
import com.hihonor.cloudservice.distribute.pm.install.core.FilterChain;
import com.hihonor.cloudservice.distribute.pm.log.InstallLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础链式调用类
 *
 */
public abstract class BaseChainCall extends BaseAppCall {

    /**
     * InstallRequest
     */
    protected final InstallRequest mOriginReq;

    /**
     * This list is read only when the chain is first built, so filters added after that never
     * reach the chain.
     */
    private final List<FilterChain.IFilter<InstallRequest>> mFilterList = new ArrayList<>();

    private FilterChain<InstallRequest> mFilterChain;

    public BaseChainCall(Context context, InstallRequest req) {
        super(context);
        mOriginReq = req;
    }

    /**
     * The chain is built at most once; later calls reuse it together with its current position.
     */
    private void initFilterChain() {
        if (mFilterChain != null) {
            return;
        }
        mFilterChain = new FilterChain<>(mOriginReq);
        if (!mFilterList.isEmpty()) {
            for (FilterChain.IFilter<InstallRequest> filter : mFilterList) {
                mFilterChain.addFilter(filter);
            }
        }
        onInitFilterChain(mFilterChain);
    }

    /**
     * 执行filter
     */
    private void invokeChain() {
        initFilterChain();
        // proceed moves the index from -1 to 0 and runs the first filter; each filter must call
        // chain.proceed itself to reach the next one.
        mFilterChain.proceed(mOriginReq);
    }

    ////////////////////////////////////////////////////////公开方法///////////////////////////////////

    /**
     * 添加一个动态的filter
     *
     * @param filter filter
     * @return 链
     */
    public final BaseChainCall addFilter(FilterChain.IFilter<InstallRequest> filter) {
        mFilterList.add(filter);
        return this;
    }

    ////////////////////////////XCall重写区//////////////////////////////////

    @Override
    public void cancel() {
        // Before execute there is no chain, so cancel does nothing.
        if (mFilterChain != null) {
            mFilterChain.cancel();
        }
    }

    /**
     * 简单的回调
     */
    @Override
    protected void onExecute() {
        // 默认执行Chain
        invokeChain();
    }

    /**
     * Chain刚初始化成功，子类必须重写些filter;在其中调用addFilter即可
     *
     * @param chain chain
     */
    protected abstract void onInitFilterChain(FilterChain<InstallRequest> chain);

    /**
     * 过滤器基类， 里面提供一些简单的公共操作，如发送状态码
     *
     * @param <IN> IN
     */
    public abstract static class NoCancelFilter<IN> implements FilterChain.IFilter<IN> {
        private static final String TAG = "NoCancelFilter";

        /**
         * Context
         */
        protected final Context mContext;

        /**
         * mContext
         *
         * @param context context
         */
        public NoCancelFilter(Context context) {
            mContext = context;
        }

        /**
         * 发送状态码
         *
         * @param task task
         * @param code 状态码
         * @param msg  错误信息（成功为null）
         */
        public void sendStateMessage(PackageTask task, int code, String msg) {
            // Reports with a legacyStatus of 0 and this class's TAG as the source; task must be
            // non-null because its taskId is read directly.
            DealInstallResult.dealInstallResult(mContext, task.taskId, code, msg, TAG);
        }

        /**
         * 发送状态码
         *
         * @param task         task
         * @param code         状态码
         * @param msg          错误信息（成功为null）
         * @param legacyStatus 系统错误码
         */
        public void sendStateMessage(PackageTask task, int code, String msg, int legacyStatus) {
            DealInstallResult.dealInstallResult(mContext, task.taskId, code, legacyStatus, msg, TAG);
        }

        @Override
        public void cancel() {
            // Only logs, so filters built on this class cannot stop work already in progress.
            InstallLog.w(TAG, "cancel");
        }
    }
}
