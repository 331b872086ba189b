/*
 * Mutable holder for a page's start time, and setStartTime returns this so calls can be chained.
 */
package com.hihonor.hm.tracking.kit.info;

/**
 * 页面信息记录对象
 */
public class PageInfo {

    /**
     * 页面开始时间
     */
    private long startTime;


    public long getStartTime() {
        return startTime;
    }

    public PageInfo setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }
}
