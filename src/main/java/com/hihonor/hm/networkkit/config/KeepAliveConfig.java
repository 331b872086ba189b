/*
 * Immutable keep-alive settings made through a Builder: the total time to keep a connection alive
 * and the gap between heartbeat requests. The Builder starts from defaults of 10 minutes and 50
 * seconds. Each setter, like each default, goes through checkTimeAndConvertSecond, so both values
 * are held in one unit. build copies the two values into final fields. ScheduledKeepAliveTask
 * reads them as seconds.
 */
package com.hihonor.hm.networkkit.config;

import static com.hihonor.hm.networkkit.util.TimeUtils.checkTimeAndConvertSecond;
import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.SECONDS;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * 自动保活策略配置
 */
public class KeepAliveConfig {
    /**
     * Total keep-alive time, in the unit returned by checkTimeAndConvertSecond; it is read as
     * seconds when the keep-alive lifecycle sleeps.
     */
    private final long keepAliveAllTime;
    /**
     * Gap between heartbeat requests, in the same unit as keepAliveAllTime.
     */
    private final long intervalRequestTime;

    private KeepAliveConfig(Builder builder) {
        keepAliveAllTime = builder.keepAliveAllTime;
        intervalRequestTime = builder.intervalRequestTime;
    }

    public long getIntervalRequestTime() {
        return intervalRequestTime;
    }

    /**
     * 获取总保活时长
     * @return 获取保活时长
     */
    public long getKeepAliveAllTime() {
        return keepAliveAllTime;
    }

    /**
     * The labels say seconds because both fields hold converted values, not the units passed to
     * the setters.
     */
    @NotNull
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("KeepAliveConfig [");
        builder.append("keepAliveSeconds=");
        builder.append(keepAliveAllTime);
        builder.append(", ");
        builder.append("intervalSeconds=");
        builder.append(intervalRequestTime);
        builder.append("]");
        return builder.toString();
    }

    public static class Builder {
        /**
         * The defaults go through the same helper as the setters, so an unset builder holds values
         * in the same unit as a set one.
         */
        private long keepAliveAllTime = checkTimeAndConvertSecond("keepAliveTime", 10, MINUTES);

        private long intervalRequestTime = checkTimeAndConvertSecond("intervalSeconds", 50, SECONDS);

        /**
         * 设置保活总时长
         * @param keepAliveAllTime 保活总时长
         * @param unit 时间单位
         */
        public Builder setKeepAliveTime(long keepAliveAllTime, TimeUnit unit) {
            // Writes the same field as setKeepAliveSeconds, so whichever of the two is called last
            // takes effect.
            this.keepAliveAllTime = checkTimeAndConvertSecond("keepAliveTime", keepAliveAllTime, unit);
            return this;
        }

        /**
         * 设置保活总时长
         * @param keepAliveSeconds 保活总秒长
         */
        public Builder setKeepAliveSeconds(long keepAliveSeconds) {
            this.keepAliveAllTime = checkTimeAndConvertSecond("keepAliveTime", keepAliveSeconds, SECONDS);
            return this;
        }

        /**
         * 设置发起请求的间隔时间
         * @param intervalRequestTime 间隔时间
         * @param unit 时间单位
         */
        public Builder setIntervalTime(long intervalRequestTime, TimeUnit unit) {
            // Shares its field with setIntervalSeconds; the last call wins.
            this.intervalRequestTime = checkTimeAndConvertSecond("intervalSeconds", intervalRequestTime, unit);
            return this;
        }

        /**
         * 设置发起请求的间隔时间
         * @param intervalSeconds 间隔时长（秒）
         */
        public Builder setIntervalSeconds(long intervalSeconds) {
            this.intervalRequestTime = checkTimeAndConvertSecond("intervalSeconds", intervalSeconds, SECONDS);
            return this;
        }

        /**
         * 创建自动保活策略配置对象
         */
        public KeepAliveConfig build() {
            // Copies the current values, so changing the builder later does not affect a config
            // that is already built.
            return new KeepAliveConfig(this);
        }
    }
}
