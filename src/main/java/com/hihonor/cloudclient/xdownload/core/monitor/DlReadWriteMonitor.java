/*
 * Accumulates read and write timings for one download block: milliseconds spent reading,
 * milliseconds spent writing, bytes read and number of reads. Callers pair startRead with endRead
 * and startWrite with endWrite. Each end call adds the time since the last matching start, so an
 * end call must follow its start. printLogAndReset logs the totals and then clears them.
 */
package com.hihonor.cloudclient.xdownload.core.monitor;

import com.hihonor.cloudclient.xdownload.core.Util;

public class DlReadWriteMonitor {
    private static final String TAG = "DlReadWriteMonitor";

    /**
     * Running totals since the last reset; each is only added to between resets.
     */
    private long momentReadCost = 0;
    private long momentWriteCost = 0;
    private long momentReadLength = 0;
    private int momentReadCount = 0;
    private long startReadTime = 0;
    private long startWriteTime = 0;

    private final int blockIndex;

    /**
     * 构造函数
     *
     * @param blockIndex 分段号
     */
    public DlReadWriteMonitor(int blockIndex) {
        this.blockIndex = blockIndex;
    }

    /**
     * 读流结束，记住相关数据
     *
     * @param length 读取数据大小
     */
    public void endRead(long length) {
        momentReadLength += length;
        long now = System.currentTimeMillis();
        // Adds the time since the last startRead; a start at 1000 ms and an end at 1250 ms adds
        // 250 ms.
        momentReadCost += now - startReadTime;
        momentReadCount += 1;
    }

    /**
     * 写流结束， 记住相关数据
     */
    public void endWrite() {
        long now = System.currentTimeMillis();
        momentWriteCost += now - startWriteTime;
    }

    /**
     * 打印并重置字段
     */
    public void printLogAndReset() {
        Util.d(TAG, this.toString());
        // Clears the totals after logging so the next log line covers only the next window.
        this.reset();
    }

    /**
     * 重置成员变量
     */
    public void reset() {
        // Start times are kept, so a read or write already in progress is still timed from its own
        // start.
        momentReadLength = 0;
        momentWriteCost = 0;
        momentReadCost = 0;
        momentReadCount = 0;
    }

    /**
     * 记录开始读流的时间
     */
    public void startRead() {
        startReadTime = System.currentTimeMillis();
    }

    /**
     * 记录开始写流的时间
     */
    public void startWrite() {
        startWriteTime = System.currentTimeMillis();
    }

    /**
     * toString
     *
     * @return String
     */
    @Override
    public String toString() {
        // The hash code tells apart log lines from monitors that share a blockIndex.
        return "hashCode: " + this.hashCode() + "{"
                + "," + "blockIndex=" + blockIndex
                + ", momentReadCost=" + momentReadCost
                + ", momentWriteCost=" + momentWriteCost
                + ", momentReadLength=" + momentReadLength
                + ", momentReadCount=" + momentReadCount
                + '}';
    }
}
