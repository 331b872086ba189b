package com.hihonor.cloudservice.distribute.pm.constant;

/**
 * TaskPriority 任务优先级
 *
 */
public enum TaskPriority {
    /**
     * 重要
     */
    IMPORTANCE,
    /**
     * 正常
     */
    NORMAL,
    /**
     * 无关注
     */
    UNCONCERN
}
