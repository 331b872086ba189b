package com.hihonor.cloudclient.utils;

/**
 * 事件互斥触发锁
 */
public class SyncLock<Event> {

}
