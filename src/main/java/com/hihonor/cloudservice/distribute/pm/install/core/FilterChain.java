package com.hihonor.cloudservice.distribute.pm.install.core;

import java.util.ArrayList;
import java.util.List;

/**
 * 过滤器链
 *
 * @param <IN> need to receive some parameters
 */
@SuppressWarnings("AvoidHardCodeCount")
public class FilterChain<IN> {
    private final List<IFilter<IN>> mFilterList = new ArrayList<>();

    /**
     * The index starts at -1, so the first proceed runs filter 0. A cancel before any proceed does
     * nothing.
     */
    private int mCurIndex = -1;

    private IN mOriginInput = null;

    /**
     * FilterChain
     *
     * @param originInput originInput
     */
    public FilterChain(IN originInput) {
        mOriginInput = originInput;
    }

    /**
     * Adds a filter to the filter chain.
     *
     * @param filter The filter object to be added.
     */
    public void addFilter(IFilter<IN> filter) {
        mFilterList.add(filter);
    }

    /**
     * Cancels the operation of the current filter.
     */
    public void cancel() {
        if (mFilterList.isEmpty()) {
            return;
        }
        if (mCurIndex < 0 || mCurIndex >= mFilterList.size()) {
            return;
        }

        IFilter<IN> filter = mFilterList.get(mCurIndex);
        if (filter != null) {
            filter.cancel();
        }
    }

    /**
     * Return input parameters.
     *
     * @return Return a typeparameter of the generic type.
     */
    public IN getInput() {
        return mOriginInput;
    }

    /**
     * Move on to the next filter in the chain.
     *
     * @param result The result object to be processed by the current filter.
     */
    public void proceed(IN result) {
        if (mFilterList.isEmpty()) {
            return;
        }
        // Each proceed moves forward by exactly one filter, and a filter continues the chain by
        // calling proceed itself. A proceed after the last filter throws, so the last filter must
        // not call it. An empty chain ignores proceed.
        mCurIndex++;
        if (mCurIndex < 0 || mCurIndex >= mFilterList.size()) {
            throw new IllegalArgumentException("index out of range");
        }
        IFilter<IN> filter = mFilterList.get(mCurIndex);
        // The passed result replaces the input, so getInput in the next filter returns it.
        mOriginInput = result;
        filter.filter(this);
    }

    /**
     * IFilter interface definition.
     *
     * @param <IN> Generic type parameters
     */
    @SuppressWarnings("InterfaceIsType")
    public interface IFilter<IN> {

        /**
         * Filter method.
         *
         * @param chain Filter chain object.
         */
        void filter(FilterChain<IN> chain);

        /**
         * Cancels this filter.
         */
        void cancel();
    }
}
