/*
 * Minimal contract for anything that can be started and later cancelled with a numeric code.
 */
package com.hihonor.marketcore.core;

/**
 * 内核基本抽象接口
 */
public interface BaseEventAction {
    void start();
    void cancel(int cancelCode);
}
