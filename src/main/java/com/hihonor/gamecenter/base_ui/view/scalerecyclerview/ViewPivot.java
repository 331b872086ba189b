/*
 * Sets a view's transform pivot on a single axis. A ViewPivot holds an axis and an anchor, and
 * applyPivot turns the anchor into a pivot coordinate using the view's current size. The X and Y
 * enums are factories for the three common anchors on each axis, and Axis tags the constructor's
 * axis argument.
 */
package com.hihonor.gamecenter.base_ui.view.scalerecyclerview;

import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewPivot {
    /**
     * A value of 0 selects pivotX and 1 selects pivotY; any other value makes applyPivot change
     * nothing.
     */
    private final int axis;
    /**
     * Holds either a pixel offset from the left or top edge, or one of the markers -1 and -2.
     */
    private final int anchor;

    public ViewPivot(@Axis int axis, int anchor) {
        this.axis = axis;
        this.anchor = anchor;
    }

    // axis 0 is horizontal, 1 is vertical; anchor -1 centers the pivot, -2 puts it at the far edge
    public void applyPivot(View view) {
        if (axis == 0) {
            switch (anchor) {
                case -2:
                    // The width is read at call time, so before layout gives the view a size, this
                    // case and the centre case both yield 0.
                    view.setPivotX(view.getWidth());
                    break;
                case -1:
                    view.setPivotX(view.getWidth() * 0.5f);
                    break;
                default:
                    // Any other anchor is taken as a raw pixel position; for example, LEFT passes
                    // 0, which puts the pivot on the left edge.
                    view.setPivotX(anchor);
                    break;
            }
        } else if (axis == 1) {
            switch (anchor) {
                case -2:
                    view.setPivotY(view.getHeight());
                    break;
                case -1:
                    view.setPivotY(view.getHeight() * 0.5f);
                    break;
                default:
                    view.setPivotY(anchor);
                    break;
            }
        }
    }

    /**
     * view Horizontal axis position
     */
    public enum X {
        LEFT {
            @Override
            public ViewPivot create() {
                return new ViewPivot(0, 0);
            }
        },
        CENTER {
            @Override
            public ViewPivot create() {
                return new ViewPivot(0, -1);
            }
        },
        RIGHT {
            @Override
            public ViewPivot create() {
                return new ViewPivot(0, -2);
            }
        };

        public abstract ViewPivot create();
    }

    public enum Y {
        TOP {
            @Override
            public ViewPivot create() {
                return new ViewPivot(1, 0);
            }
        },
        CENTER {
            @Override
            public ViewPivot create() {
                return new ViewPivot(1, -1);
            }
        },
        BOTTOM {
            @Override
            public ViewPivot create() {
                return new ViewPivot(1, -2);
            }
        };

        public abstract ViewPivot create();
    }

    /**
     * With source retention the tag is dropped at compile time, so it places no limit on axis
     * values at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Axis {
    }
}
