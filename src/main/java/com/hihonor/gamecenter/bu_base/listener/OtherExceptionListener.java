/*
 * Single-method callback that receives a general Exception rather than a RequestErrorException.
 */
package com.hihonor.gamecenter.bu_base.listener;

public interface OtherExceptionListener {
    void onError(Exception e);
}
