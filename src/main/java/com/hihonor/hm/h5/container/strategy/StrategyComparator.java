/*
 * Sorts strategies by descending priority, so priorities 0, 5 and 2 come out as 5, 2, 0.
 */
package com.hihonor.hm.h5.container.strategy;

import java.util.Comparator;

/**
 * 优先级高的策略排在前面
 */
public class StrategyComparator implements Comparator<IStrategy> {
    @Override
    public int compare(IStrategy first, IStrategy second) {
        return Integer.compare(second.getPriority(), first.getPriority());
    }
}
