/*
 * Single-method callback, taking no arguments, for signalling a loading state.
 */
package com.hihonor.gamecenter.bu_base.listener;

public interface LoadingListener {
    void onLoading();
}
