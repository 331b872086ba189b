package com.hihonor.gamecenter.base_ui.view.scalerecyclerview;

import android.view.View;

/**
 * Scales an item around its centre by its distance from the list's centre: 1 at the centre, down
 * to the minimum scale one item away and beyond.
 */
public class ScaleTransformer {
    private final ViewPivot pivotX = new ViewPivot(0, -1);
    private final ViewPivot pivotY = new ViewPivot(1, -1);
    private float minScale = 0.8f;

    /**
     * @param position the item's offset from the centre in items (0 at the centre, -1 one to the left)
     */
    public void transformItem(View item, float position) {
        pivotX.applyPivot(item);
        pivotY.applyPivot(item);
        float closenessToCenter = 1f - Math.min(Math.abs(position), 1f);
        float scale = minScale + (1f - minScale) * closenessToCenter;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
