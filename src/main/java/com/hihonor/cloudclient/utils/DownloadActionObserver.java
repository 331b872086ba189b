package com.hihonor.cloudclient.utils;

/**
 * 下载操作观察者
 */
public interface DownloadActionObserver {
}
