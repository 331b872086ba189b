/*
 * Snaps a horizontal RecyclerView so the child whose centre is nearest the centre of the padded
 * area comes to rest there, and caps how many items a fling may move. findTargetSnapPosition finds
 * that centred child and estimates how many items the projected fling distance covers, using the
 * average width of the laid-out children. It clamps that count to a cap taken from the fling
 * velocity scaled by screen density. The OrientationHelper is cached and rebuilt when a different
 * layout manager is passed. For a layout that cannot scroll horizontally, no snap view is found
 * and the snap distances stay zero.
 */
package com.hihonor.gamecenter.bu_base.widget;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLinearSnapHelper extends LinearSnapHelper {
    private static final int DENSITY_SCALE = 373;
    /**
     * Used as the per-child width when it cannot be measured; being positive, it lets
     * estimateNextPositionDiffForFling divide by it rather than return 0.
     */
    private static final float INVALID_DISTANCE = 1.0f;
    private static final float ONE_SECOND_F = 1000.0f;
    private static final double VELOCITY_X_MAX = 1.5d;
    private static final double VELOCITY_X_MIN = 0.6d;
    private OrientationHelper mHorizontalHelper;
    /**
     * Set by attachToRecyclerView; updateVelocity reads its context, so it must be set before a
     * fling is handled.
     */
    public RecyclerView mRecyclerView;

    /**
     * Turns px/s into px/ms, then scales by densityDpi over DENSITY_SCALE. For example, 2000 px/s
     * at 480 dpi gives 2 × 480 / 373 ≈ 2.57; calculateScrollPage then gives about 0.07 + 0.85 ≈
     * 0.91, which rounds to a cap of 1.
     */
    private float updateVelocity(int velocityX) {
        return ((velocityX / ONE_SECOND_F) * ((float) this.mRecyclerView.getContext().getResources().getDisplayMetrics().densityDpi)) / DENSITY_SCALE;
    }

    // Maximum number of items a fling may move, derived from the normalized velocity.
    private int calculateScrollPage(float velocityX) {
        float linearTerm;
        float shiftedVelocity;
        // Speeds in [0.6, 1.5) in either direction are shifted up by 1 before the formula. For
        // example, velocityX = 1.0 or -1.0 gives 0.04 + 0.66 = 0.70, so 1 item; velocityX = 0.5
        // gives about 0.17, so 0 items; velocityX = 3.0 gives 1.08, so 1 item.
        velocityX = Math.abs(velocityX);
        if (velocityX < VELOCITY_X_MIN || velocityX >= VELOCITY_X_MAX) {
            linearTerm = Math.abs(velocityX * 0.33f);
            shiftedVelocity = velocityX;
        } else {
            shiftedVelocity = velocityX + 1.0f;
            linearTerm = Math.abs(shiftedVelocity * 0.33f);
        }
        return (int) Math.round(0.01d * shiftedVelocity * shiftedVelocity + linearTerm);
    }

    @Override
    @Nullable
    protected LinearSmoothScroller createSnapScroller(@NonNull RecyclerView.LayoutManager layoutManager) {
        // With no scroller, SnapHelper does not take over the fling; RecyclerView flings normally,
        // and once it settles the snap uses findSnapView and calculateDistanceToFinalSnap.
        return null;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        this.mRecyclerView = recyclerView;
        // The field is stored before super attaches, so it is already set when super snaps the
        // existing view.
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View view) {
        // The second entry, vertical distance, always stays 0.
        int[] distance = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            distance[0] = distanceToCenter(view, getHorizontalHelper(layoutManager));
        }
        return distance;
    }

    private int distanceToCenter(@NonNull View view, OrientationHelper orientationHelper) {
        int decoratedStart = orientationHelper.getDecoratedStart(view);
        // For example, start 100, width 300, padding 0 and total space 1000 give a child centre of
        // 250 against a centre of 500, so the result is -250.
        int childCenter = decoratedStart + (orientationHelper.getDecoratedMeasurement(view) / 2);
        int startAfterPadding = orientationHelper.getStartAfterPadding();
        return childCenter - (startAfterPadding + (orientationHelper.getTotalSpace() / 2));
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollHorizontally()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }
        return null;
    }

    @Nullable
    private View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper orientationHelper) {
        int childCount = layoutManager.getChildCount();
        // An empty layout has nothing to snap to. Because the comparison below is strict, a tie
        // keeps the earlier child in layout order.
        if (childCount == 0) {
            return null;
        }
        View closestChild = null;
        int startAfterPadding = orientationHelper.getStartAfterPadding();
        int center = startAfterPadding + (orientationHelper.getTotalSpace() / 2);
        int closestDistance = Integer.MAX_VALUE;
        for (int index = 0; index < childCount; index++) {
            View childAt = layoutManager.getChildAt(index);
            int decoratedStart = orientationHelper.getDecoratedStart(childAt);
            int distance = Math.abs((decoratedStart + (orientationHelper.getDecoratedMeasurement(childAt) / 2)) - center);
            if (distance < closestDistance) {
                closestChild = childAt;
                closestDistance = distance;
            }
        }
        return closestChild;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int positionDelta;
        View centerView;
        // -1 is RecyclerView.NO_POSITION; without a scroll vector, direction cannot be known.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return -1;
        }
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0 || (centerView = findSnapView(layoutManager)) == null) {
            return -1;
        }
        int position = layoutManager.getPosition(centerView);
        if (position == -1) {
            return -1;
        }
        int lastPosition = itemCount - 1;
        // The sign of x for the last position shows whether positions grow toward negative x, as
        // in a reversed layout; the delta is then negated below.
        PointF computeScrollVectorForPosition = ((RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager).computeScrollVectorForPosition(lastPosition);
        if (computeScrollVectorForPosition == null) {
            return -1;
        }
        int calculateScrollPage = calculateScrollPage(updateVelocity(velocityX));
        if (layoutManager.canScrollHorizontally()) {
            int estimateNextPositionDiffForFling = estimateNextPositionDiffForFling(layoutManager, getHorizontalHelper(layoutManager), velocityX);
            // Clamps the estimate to ±cap. For example, with a cap of 1, an estimate of 4 becomes
            // 1 and -3 becomes -1.
            if (estimateNextPositionDiffForFling > calculateScrollPage) {
                estimateNextPositionDiffForFling = calculateScrollPage;
            }
            if (estimateNextPositionDiffForFling < (-calculateScrollPage)) {
                estimateNextPositionDiffForFling = -calculateScrollPage;
            }
            positionDelta = computeScrollVectorForPosition.x < 0.0f ? -estimateNextPositionDiffForFling : estimateNextPositionDiffForFling;
        } else {
            positionDelta = 0;
        }
        if (positionDelta == 0) {
            return 0;
        }
        int targetPosition = position + positionDelta;
        // Keeps the target within 0 to lastPosition.
        if (targetPosition < 0) {
            targetPosition = 0;
        }
        return targetPosition >= itemCount ? lastPosition : targetPosition;
    }

    private int estimateNextPositionDiffForFling(RecyclerView.LayoutManager layoutManager, OrientationHelper orientationHelper, int velocityX) {
        // SnapHelper.calculateScrollDistance projects the fling's final travel. Dividing by the
        // child width and rounding toward zero counts only whole items; for example, 650 px at 300
        // px per child gives 2, and -650 gives -2.
        int[] calculateScrollDistance = calculateScrollDistance(velocityX, 0);
        float computeDistancePerChild = computeDistancePerChild(layoutManager, orientationHelper);
        if (computeDistancePerChild <= 0.0f) {
            return 0;
        }
        int distanceX = calculateScrollDistance[0];
        return (int) (distanceX > 0 ? Math.floor(distanceX / computeDistancePerChild) : Math.ceil(distanceX / computeDistancePerChild));
    }

    private float computeDistancePerChild(RecyclerView.LayoutManager layoutManager, OrientationHelper orientationHelper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return INVALID_DISTANCE;
        }
        View lastChild = null;
        View firstChild = null;
        // Tracks the lowest and highest adapter positions among attached children, skipping those
        // with no position.
        int minPosition = Integer.MAX_VALUE;
        int maxPosition = Integer.MIN_VALUE;
        for (int index = 0; index < childCount; index++) {
            View childAt = layoutManager.getChildAt(index);
            int position = layoutManager.getPosition(childAt);
            if (position != -1) {
                if (position < minPosition) {
                    minPosition = position;
                    firstChild = childAt;
                }
                if (position > maxPosition) {
                    maxPosition = position;
                    lastChild = childAt;
                }
            }
        }
        if (firstChild == null || lastChild == null) {
            return INVALID_DISTANCE;
        }
        int start = Math.min(orientationHelper.getDecoratedStart(firstChild), orientationHelper.getDecoratedStart(lastChild));
        int span = Math.max(orientationHelper.getDecoratedEnd(firstChild), orientationHelper.getDecoratedEnd(lastChild)) - start;
        if (span == 0) {
            return INVALID_DISTANCE;
        }
        // For example, positions 3 to 5 spanning 0 to 900 px give 900 / 3 = 300 px per child.
        return span / (((maxPosition - minPosition) + 1) * 1.0f);
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper orientationHelper = this.mHorizontalHelper;
        // Built from the layout manager passed in and reused until a different one is passed.
        if (orientationHelper == null || orientationHelper.getLayoutManager() != layoutManager) {
            orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            this.mHorizontalHelper = orientationHelper;
        }
        return orientationHelper;
    }
}
