package com.hihonor.hm.networkkit.strategy;

/**
 * A strategy that also reports an int position; ReportStrategy returns 20.
 */
public interface ISortableStrategy extends IStrategy {
    /**
     * The position
     *
     * @return The position
     */
    int getPosition();
}
