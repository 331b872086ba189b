package com.hihonor.hm.networkkit.config;

/**
 * Attempts and delays of RetryStrategy: the first retry waits baseDelayTimeMs; INC adds
 * incrementDelayMs per further retry, EXP doubles the wait.
 */
public class RetryStrategyConfig {
    private long baseDelayTimeMs = 1000;
    private long incrementDelayMs = 1000;
    private int maximumAttempts = 3;

    public long getBaseDelayTimeMs() {
        return baseDelayTimeMs;
    }

    public void setBaseDelayTimeMs(long baseDelayTimeMs) {
        this.baseDelayTimeMs = baseDelayTimeMs;
    }

    public long getIncrementDelayMs() {
        return incrementDelayMs;
    }

    public void setIncrementDelayMs(long incrementDelayMs) {
        this.incrementDelayMs = incrementDelayMs;
    }

    public int getMaximumAttempts() {
        return maximumAttempts;
    }

    public void setMaximumAttempts(int maximumAttempts) {
        this.maximumAttempts = maximumAttempts;
    }
}
