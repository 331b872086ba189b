package com.hihonor.uikit.hnbubble.widget;

/**
 * Stand-in for the UI kit's HnBubbleStyle: the side of a bubble its arrow points from.
 */
public final class HnBubbleStyle {
    private HnBubbleStyle() {
    }

    /**
     * TOP: the arrow is on the top edge and the bubble shows below its anchor; BOTTOM the other
     * way round; AUTO picks the side with more room.
     */
    public enum ArrowDirection {
        TOP, BOTTOM, AUTO
    }
}
