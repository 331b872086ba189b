/*
 * Keeps a concurrent map from String names to SyncLock objects. The holder class creates one
 * shared instance the first time it is accessed.
 */
package com.hihonor.cloudclient.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 内部提供一个事件行为互斥备案
 *
 */
public class SyncLockMgr {
    private Map<String, SyncLock> lockMap = new ConcurrentHashMap<>();

    /**
     * 构造函数
     */
    public SyncLockMgr() {

    }

    private static class SyncLockMgrHolder {
        private static final SyncLockMgr INSTANCE = new SyncLockMgr();
    }

}
