/*
 * Snaps a RecyclerView with a LinearLayoutManager horizontally, landing a fling on an item's
 * leading edge (the end edge in RTL) and limiting how many items one fling may travel.
 * findTargetSnapPosition turns the fling velocity into a density-scaled speed, stores it with a
 * page limit, and clamps the framework's position estimate to that limit. The smooth scroller
 * built by createSnapScroller later reads those stored fields to pick a duration and a cubic
 * Bézier curve. attachToRecyclerView must run with a non-null view first, because the velocity
 * conversion and the scroller read its Context.
 */
package com.hihonor.gamecenter.bu_base.widget;

import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.com_utils.utils.LayoutHelper;
import com.hihonor.uikit.hwcommon.anim.HwCubicBezierInterpolator;

public class GravitySnapHelper extends LinearSnapHelper {
    /**
     * Reference density that updateVelocity divides by, so a 373 dpi screen leaves the speed
     * unscaled.
     */
    private static final int DENSITY_SCALE = 373;
    private static final float INTERPOLATOR_FROM_X_MAX = 0.31f;
    private static final double INTERPOLATOR_FROM_X_STEP = -0.01d;
    private static final float INTERPOLATOR_TO_X_DELTA = 0.3f;
    private static final float INTERPOLATOR_TO_Y_DELTA = 1.0f;
    private static final float INVALID_DISTANCE = 1.0f;
    private static final float MILLISECONDS_PER_INCH = 40.0f;
    private static final float ONE_SECOND_F = 1000.0f;
    private static final int PAGES_MAX_THRESHOLD = 5;
    private static final int TIME_FACTOR_1 = 216;
    private static final int TIME_FACTOR_2 = 34;
    private static final int TIME_FACTOR_3 = 642;
    private static final double VELOCITY_X_MAX = 1.5d;
    private static final double VELOCITY_X_MIN = 0.6d;

    @Nullable
    private OrientationHelper mHorizontalHelper;
    /**
     * Written by findTargetSnapPosition and read by the scroller's onTargetFound to choose the
     * scroll duration.
     */
    private int mScrollPages;

    /**
     * Set in attachToRecyclerView; updateVelocity and createSnapScroller dereference it.
     */
    @Nullable
    private RecyclerView mRecyclerView = null;
    /**
     * Signed, density-scaled speed from the latest findTargetSnapPosition; it shapes the snap
     * interpolator.
     */
    private float mVelocityX = 0.0f;
    /**
     * Sampled once at construction; it picks whether distances and visibility are measured from
     * the start edge or the end edge.
     */
    private boolean isRTL = LayoutHelper.INSTANCE.isRtl();

    /**
     * Maps the scaled speed to the most items one fling may move; the result is never negative
     * because the speed is made absolute first. A speed of 0.5 gives 0.165 + 0.0025, which rounds
     * to 0, so findTargetSnapPosition returns -1.
     */
    private int calculateScrollPage(float velocityX) {
        velocityX = Math.abs(velocityX);
        if (velocityX >= VELOCITY_X_MIN && velocityX < VELOCITY_X_MAX) {
            // Speeds in [0.6, 1.5) in either direction get this +1 bump.
            velocityX += 1.0f;
        }
        // Velocity 1.0 becomes 2.0, giving 0.66 + 0.04 = 0.70, which rounds to 1 page. Velocity 10
        // gives 3.3 + 1.0, which rounds to 4. Velocity -1.0 is treated the same as 1.0.
        return (int) Math.round(Math.abs(velocityX * 0.33f) + (velocityX * 0.01d * velocityX));
    }

    /**
     * Average item width: the span from the lowest to the highest decorated edge of the lowest and
     * highest adapter positions, divided by the count of positions between them inclusive. For
     * example, positions 3 to 6 covering 0 to 800 px give 800 / 4 = 200 px.
     */
    private float computeDistancePerChild(RecyclerView.LayoutManager layoutManager, OrientationHelper orientationHelper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            // The fallback is 1 rather than 0, so callers can divide by it.
            return INVALID_DISTANCE;
        }
        View firstChild = null;
        View lastChild = null;
        int maxPosition = Integer.MIN_VALUE;
        int minPosition = Integer.MAX_VALUE;
        for (int index = 0; index < childCount; index++) {
            View childAt = layoutManager.getChildAt(index);
            int position = layoutManager.getPosition(childAt);
            // Children without an adapter position (-1) are skipped; if every child has none, the
            // result is the fallback of 1.
            if (position != -1) {
                if (position < minPosition) {
                    minPosition = position;
                    firstChild = childAt;
                }
                if (position > maxPosition) {
                    lastChild = childAt;
                    maxPosition = position;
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
        return (span * 1.0f) / ((maxPosition - minPosition) + 1);
    }

    /**
     * Offset of the child's leading edge from the padded leading edge; scrolling by this amount
     * lines the two up in both LTR and RTL.
     */
    private int distanceToStart(@NonNull View view, @NonNull OrientationHelper orientationHelper) {
        int childEdge;
        int paddedEdge;
        if (this.isRTL) {
            childEdge = orientationHelper.getDecoratedEnd(view);
            paddedEdge = orientationHelper.getEndAfterPadding();
        } else {
            childEdge = orientationHelper.getDecoratedStart(view);
            paddedEdge = orientationHelper.getStartAfterPadding();
        }
        return childEdge - paddedEdge;
    }

    /**
     * Converts the framework's fling distance into an item count using the average width, rounding
     * toward zero: a 1000 px fling over 300 px items gives floor(3.33) = 3, and -1000 gives
     * ceil(-3.33) = -3.
     */
    private int estimateNextPositionDiffForFling(RecyclerView.LayoutManager layoutManager, OrientationHelper orientationHelper, int velocityX, int velocityY) {
        int[] calculateScrollDistance = calculateScrollDistance(velocityX, velocityY);
        float computeDistancePerChild = computeDistancePerChild(layoutManager, orientationHelper);
        // Guards the division below against a zero or negative width.
        if (computeDistancePerChild <= 0.0f) {
            return 0;
        }
        int distanceX = calculateScrollDistance[0];
        return (int) (distanceX > 0 ? Math.floor(distanceX / computeDistancePerChild) : Math.ceil(distanceX / computeDistancePerChild));
    }

    /**
     * Chooses the item to snap to: the first visible item if more than half of it shows, otherwise
     * the item after it.
     */
    private View findStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper orientationHelper) {
        View snapView;
        View firstVisibleView;
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            // Returns null, meaning no snap, when nothing is visible, when the last item is
            // already fully visible, or when the first visible view is not laid out.
            if (findFirstVisibleItemPosition == -1 || linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1 || (firstVisibleView = layoutManager.findViewByPosition(findFirstVisibleItemPosition)) == null) {
                return null;
            }
            // In LTR the visible share is decorated end over item width; in RTL it is total space
            // minus decorated start over width. A 200 px item ending at 120 px shows 0.6 and is
            // kept; ending at 80 px it shows 0.4, so the next position is used.
            if ((this.isRTL ? ((orientationHelper.getTotalSpace() - orientationHelper.getDecoratedStart(firstVisibleView)) * 1.0f) / orientationHelper.getDecoratedMeasurement(firstVisibleView) : (orientationHelper.getDecoratedEnd(firstVisibleView) * 1.0f) / orientationHelper.getDecoratedMeasurement(firstVisibleView)) > 0.5f) {
                snapView = firstVisibleView;
            } else {
                // May be null if that item is not attached, and findTargetSnapPosition then
                // returns -1.
                snapView = layoutManager.findViewByPosition(findFirstVisibleItemPosition + 1);
            }
            return snapView;
        }
        return null;
    }

    @Nullable
    private OrientationHelper getHorizontalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        // Created once and reused until called with a different layout manager.
        if (this.mHorizontalHelper == null || this.mHorizontalHelper.getLayoutManager() != layoutManager) {
            this.mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return this.mHorizontalHelper;
    }

    private HwCubicBezierInterpolator getHorizontalSlideInterpolator(int duration, int distance) {
        // A negative speed raises fromX above 0.31, and the clamp below brings it back to 0.3.
        float velocity = this.mVelocityX;
        // fromX falls as the speed rises: 0.31 at speed 0, 0.21 at speed 10, and below 0 past 31,
        // where the clamp sets it to 0.
        float fromX = (float) ((INTERPOLATOR_FROM_X_STEP * velocity) + INTERPOLATOR_FROM_X_MAX);
        // Interpolator values come from the current velocity, the duration and the distance.
        // At velocity 2, 824 ms and 800 px: fromX = 0.29 and fromY = 2 * 0.29 * 824 / 800 ≈ 0.60.
        float fromY = (velocity * fromX * duration) / distance;
        if (fromY > 1.0f) {
            fromY = 1.0f;
            // When fromY would pass 1, it is pinned at 1 and fromX is recomputed so their product
            // stays consistent, then clamped to [0, 0.3].
            fromX = distance / (this.mVelocityX * duration);
        }
        float clampedFromX = fromX < 0.0f ? 0.0f : fromX > 0.3f ? 0.3f : fromX;
        return new HwCubicBezierInterpolator(clampedFromX, fromY, INTERPOLATOR_TO_X_DELTA, INTERPOLATOR_TO_Y_DELTA);
    }

    /**
     * Quadratic in page count, which is capped at 5: 0 pages give 642 ms, 1 gives 824, 2 gives
     * 938, 3 peaks at 984, 4 gives 962, and 5 or more give 872.
     */
    private int getScrollTime(int scrollPages) {
        int pages = Math.abs(scrollPages);
        if (pages > PAGES_MAX_THRESHOLD) {
            pages = PAGES_MAX_THRESHOLD;
        }
        return (pages * TIME_FACTOR_1) - ((TIME_FACTOR_2 * pages) * pages) + TIME_FACTOR_3;
    }

    /**
     * Converts px/s to px/ms and scales by densityDpi / 373: 3000 px/s on a 480 dpi screen gives
     * 3.0 * 480 / 373 ≈ 3.86. It needs mRecyclerView to be set.
     */
    private float updateVelocity(int velocityX) {
        return ((velocityX / ONE_SECOND_F) * 1.0f) * this.mRecyclerView.getContext().getResources().getDisplayMetrics().densityDpi / DENSITY_SCALE;
    }

    @Override // androidx.recyclerview.widget.LinearSnapHelper, androidx.recyclerview.widget.SnapHelper
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        // Kept for updateVelocity and the snap scroller, which need its Context; passing null
        // clears it.
        this.mRecyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    @Override // androidx.recyclerview.widget.LinearSnapHelper, androidx.recyclerview.widget.SnapHelper
    @NonNull
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View view) {
        // Only the horizontal component is set and index 1 stays 0, so this helper never snaps
        // vertically.
        int[] distance = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            distance[0] = distanceToStart(view, getHorizontalHelper(layoutManager));
        } else {
            distance[0] = 0;
        }
        return distance;
    }

    @Override // androidx.recyclerview.widget.SnapHelper
    @Nullable
    protected LinearSmoothScroller createSnapScroller(RecyclerView.LayoutManager layoutManager) {
        // Layout managers that cannot supply scroll vectors get no scroller, so no smooth snap
        // runs for them.
        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return new LinearSmoothScroller(this.mRecyclerView.getContext()) {
                @Override // androidx.recyclerview.widget.LinearSmoothScroller
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // 40 ms per inch; at 440 dpi that is 40 / 440 ≈ 0.091 ms per pixel.
                    return GravitySnapHelper.MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
                }

                @Override // androidx.recyclerview.widget.LinearSmoothScroller
                protected void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
                    // The distance is recomputed for the view actually found, and the duration
                    // uses the page count from the latest fling.
                    int[] calculateDistanceToFinalSnap = GravitySnapHelper.this.calculateDistanceToFinalSnap(GravitySnapHelper.this.mRecyclerView.getLayoutManager(), view);
                    int dx = calculateDistanceToFinalSnap[0];
                    int dy = calculateDistanceToFinalSnap[1];
                    int scrollTime = GravitySnapHelper.this.getScrollTime(GravitySnapHelper.this.mScrollPages);
                    if (scrollTime > 0) {
                        // The interpolator receives dx as its distance, so its curve depends on
                        // how far this snap actually travels.
                        action.update(dx, dy, scrollTime, GravitySnapHelper.this.getHorizontalSlideInterpolator(scrollTime, dx));
                    }
                }
            };
        }
        return null;
    }

    @Override // androidx.recyclerview.widget.LinearSnapHelper, androidx.recyclerview.widget.SnapHelper
    @Nullable
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Only LinearLayoutManager and its subclasses get a snap view, always measured with the
        // horizontal helper.
        if (layoutManager instanceof LinearLayoutManager) {
            return findStartView(layoutManager, getHorizontalHelper(layoutManager));
        }
        return null;
    }

    @Override // androidx.recyclerview.widget.LinearSnapHelper, androidx.recyclerview.widget.SnapHelper
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int estimateNextPositionDiffForFling;
        int itemCount;
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) || (itemCount = layoutManager.getItemCount()) == 0) {
            return -1;
        }
        View findSnapView = findSnapView(layoutManager);
        if (findSnapView == null) {
            return -1;
        }
        int position = layoutManager.getPosition(findSnapView);
        if (position == -1) {
            return -1;
        }
        int lastPosition = itemCount - 1;
        // The vector toward the last item; a negative x means higher positions lie in the negative
        // scroll direction, so the diff's sign is flipped below.
        PointF computeScrollVectorForPosition = ((RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager).computeScrollVectorForPosition(lastPosition);
        if (computeScrollVectorForPosition == null) {
            return -1;
        }
        // mVelocityX and mScrollPages are written only here; the scroller reads them once it finds
        // the target.
        float updateVelocity = updateVelocity(velocityX);
        this.mVelocityX = updateVelocity;
        int calculateScrollPage = calculateScrollPage(updateVelocity);
        this.mScrollPages = calculateScrollPage;
        if (layoutManager.canScrollHorizontally()) {
            estimateNextPositionDiffForFling = estimateNextPositionDiffForFling(layoutManager, getHorizontalHelper(layoutManager), velocityX, 0);
            // The framework estimate is clamped to plus or minus the page limit: with a limit of
            // 4, an estimate of 7 becomes 4 and -7 becomes -4.
            if (estimateNextPositionDiffForFling > calculateScrollPage) {
                estimateNextPositionDiffForFling = calculateScrollPage;
            }
            if (estimateNextPositionDiffForFling < (-calculateScrollPage)) {
                estimateNextPositionDiffForFling = -calculateScrollPage;
            }
            if (computeScrollVectorForPosition.x < 0.0f) {
                estimateNextPositionDiffForFling = -estimateNextPositionDiffForFling;
            }
        } else {
            estimateNextPositionDiffForFling = 0;
        }
        if (estimateNextPositionDiffForFling == 0) {
            return -1;
        }
        // Clamped into [0, itemCount - 1]: from position 3, a diff of -5 gives 0, and with 10
        // items a diff of 9 gives 12, which falls back to lastPosition 9.
        int targetPosition = position + estimateNextPositionDiffForFling;
        if (targetPosition < 0) {
            targetPosition = 0;
        }
        if (targetPosition < itemCount) {
            lastPosition = targetPosition;
        }
        return lastPosition;
    }
}
