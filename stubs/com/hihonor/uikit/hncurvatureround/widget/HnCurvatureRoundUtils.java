package com.hihonor.uikit.hncurvatureround.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * Stand-in for the UI kit's HnCurvatureRoundUtils: clips a canvas to a rounded rectangle. Only
 * the plain circular-corner round type is drawn here.
 */
public final class HnCurvatureRoundUtils {
    public static final int ROUND_TYPE_CIRCULAR = 0;

    private HnCurvatureRoundUtils() {
    }

    public static int getWidgetsRoundType(View view) {
        return ROUND_TYPE_CIRCULAR;
    }

    /**
     * Builds the rounded rectangle of bounds with the eight corner radii into path and clips the
     * canvas to it.
     */
    public static void clipCanvasWithType(Context context, Canvas canvas, Path path, int roundType,
            RectF bounds, float[] radii) {
        path.addRoundRect(bounds, radii, Path.Direction.CW);
        canvas.clipPath(path);
    }
}
