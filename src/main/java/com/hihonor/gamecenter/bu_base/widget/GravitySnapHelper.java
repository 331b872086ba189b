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

/**
 * Horizontal snap helper that snaps items to the start edge. The fling length is capped to a page
 * count derived from velocity.
 */
public class GravitySnapHelper extends LinearSnapHelper {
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
    private int mScrollPages;

    @Nullable
    private RecyclerView mRecyclerView = null;
    private float mVelocityX = 0.0f;
    /**
     * Read once at construction, so a later layout-direction change is not picked up.
     */
    private boolean isRTL = LayoutHelper.INSTANCE.isRtl();

    private int calculateScrollPage(float velocityX) {
        velocityX = Math.abs(velocityX);
        if (velocityX >= 0.6d && velocityX < 1.5d) {
            // Speeds in [0.6, 1.5) in either direction get this +1 bump.
            velocityX += 1.0f;
        }
        // Velocity 1.0 becomes 2.0, giving 0.66 + 0.04 = 0.70, which rounds to 1 page. Velocity 10
        // gives 3.3 + 1.0, which rounds to 4. Velocity -1.0 is treated the same as 1.0.
        return (int) Math.round(Math.abs(velocityX * 0.33f) + (velocityX * 0.01d * velocityX));
    }

    private float computeDistancePerChild(RecyclerView.LayoutManager layoutManager, OrientationHelper orientationHelper) {
        // Average span per adapter position among laid-out children. For positions 3 to 6 spanning
        // 0 to 1200 px, that is 1200 / 4 = 300.
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            // Returns 1 when there are no children, no valid positions or a zero span, so callers
            // never divide by zero.
            return 1.0f;
        }
        View view = null;
        View view2 = null;
        int i = Integer.MIN_VALUE;
        int i2 = Integer.MAX_VALUE;
        for (int i3 = 0; i3 < childCount; i3++) {
            View childAt = layoutManager.getChildAt(i3);
            int position = layoutManager.getPosition(childAt);
            if (position != -1) {
                if (position < i2) {
                    i2 = position;
                    view = childAt;
                }
                if (position > i) {
                    view2 = childAt;
                    i = position;
                }
            }
        }
        if (view == null || view2 == null) {
            return 1.0f;
        }
        int min2 = Math.min(orientationHelper.getDecoratedStart(view), orientationHelper.getDecoratedStart(view2));
        int max2 = Math.max(orientationHelper.getDecoratedEnd(view), orientationHelper.getDecoratedEnd(view2)) - min2;
        if (max2 == 0) {
            return 1.0f;
        }
        return (max2 * 1.0f) / ((i - i2) + 1);
    }

    private int distanceToStart(@NonNull View view, @NonNull OrientationHelper orientationHelper) {
        int decoratedEnd;
        int endAfterPadding;
        // In RTL the end edge is measured against the end padding instead of the start.
        if (this.isRTL) {
            decoratedEnd = orientationHelper.getDecoratedEnd(view);
            endAfterPadding = orientationHelper.getEndAfterPadding();
        } else {
            decoratedEnd = orientationHelper.getDecoratedStart(view);
            endAfterPadding = orientationHelper.getStartAfterPadding();
        }
        return decoratedEnd - endAfterPadding;
    }

    private int estimateNextPositionDiffForFling(RecyclerView.LayoutManager layoutManager, OrientationHelper orientationHelper, int i, int i2) {
        int[] calculateScrollDistance = calculateScrollDistance(i, i2);
        float computeDistancePerChild = computeDistancePerChild(layoutManager, orientationHelper);
        if (computeDistancePerChild <= 0.0f) {
            return 0;
        }
        int i3 = calculateScrollDistance[0];
        // Rounds toward zero: 950 / 300 gives 3 and -950 / 300 gives -3.
        return (int) (i3 > 0 ? Math.floor(i3 / computeDistancePerChild) : Math.ceil(i3 / computeDistancePerChild));
    }

    private View findStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper orientationHelper) {
        View findViewByPosition;
        View findViewByPosition2;
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            // There is no snap view when nothing is visible or the last item is fully shown, so
            // the end of the list is left unsnapped.
            if (findFirstVisibleItemPosition == -1 || linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1 || (findViewByPosition2 = layoutManager.findViewByPosition(findFirstVisibleItemPosition)) == null) {
                return null;
            }
            // Snap to the first visible item if more than half of it shows, otherwise to the next.
            // For example, a 200 px item ending at 120 shows 0.6 of itself.
            if ((this.isRTL ? ((orientationHelper.getTotalSpace() - orientationHelper.getDecoratedStart(findViewByPosition2)) * 1.0f) / orientationHelper.getDecoratedMeasurement(findViewByPosition2) : (orientationHelper.getDecoratedEnd(findViewByPosition2) * 1.0f) / orientationHelper.getDecoratedMeasurement(findViewByPosition2)) > 0.5f) {
                findViewByPosition = findViewByPosition2;
            } else {
                findViewByPosition = layoutManager.findViewByPosition(findFirstVisibleItemPosition + 1);
            }
            return findViewByPosition;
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

    private HwCubicBezierInterpolator getHorizontalSlideInterpolator(int i, int i2) {
        float f = this.mVelocityX;
        float f2 = (float) ((INTERPOLATOR_FROM_X_STEP * f) + 0.3100000023841858d);
        // Interpolator values come from the current velocity (i is the duration, i2 the distance).
        // At velocity 2, 824 ms and 800 px: f2 = 0.29 and f3 = 2 * 0.29 * 824 / 800 ≈ 0.60.
        float f3 = (f * f2 * i) / i2;
        if (f3 > 1.0f) {
            f3 = 1.0f;
            // When f3 would pass 1, it is pinned at 1 and f2 is recomputed so their product stays
            // consistent, then clamped to [0, 0.3].
            f2 = i2 / (this.mVelocityX * i);
        }
        float f4 = f2 < 0.0f ? 0.0f : f2 > 0.3f ? 0.3f : f2;
        return new HwCubicBezierInterpolator(f4, f3, 0.3f, 1.0f);
    }

    private int getScrollTime(int i) {
        int abs = Math.abs(i);
        // The page count is capped at 5, so durations range from 642 ms (0 pages) through 824 ms
        // (1) to 984 ms (3) and 872 ms (5). The result is always positive.
        if (abs > 5) {
            abs = 5;
        }
        return (abs * TIME_FACTOR_1) - ((TIME_FACTOR_2 * abs) * abs) + 642;
    }

    private float updateVelocity(int i) {
        // Converts px/s to px/ms and scales by densityDpi / 373. For example, 3000 px/s at 373 dpi
        // gives 3.0.
        return ((i / 1000.0f) * 1.0f) * this.mRecyclerView.getContext().getResources().getDisplayMetrics().densityDpi / 373.0f;
    }

    @Override // androidx.recyclerview.widget.LinearSnapHelper, androidx.recyclerview.widget.SnapHelper
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        // Stored before super, because the scroller factory and velocity scaling read
        // mRecyclerView.
        this.mRecyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    @Override // androidx.recyclerview.widget.LinearSnapHelper, androidx.recyclerview.widget.SnapHelper
    @NonNull
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View view) {
        // The second element is always 0, and so is the first when the layout cannot scroll
        // horizontally.
        int[] iArr = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            iArr[0] = distanceToStart(view, getHorizontalHelper(layoutManager));
        } else {
            iArr[0] = 0;
        }
        return iArr;
    }

    @Override // androidx.recyclerview.widget.SnapHelper
    @Nullable
    protected LinearSmoothScroller createSnapScroller(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return new LinearSmoothScroller(this.mRecyclerView.getContext()) {
                @Override // androidx.recyclerview.widget.LinearSmoothScroller
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // 40 ms per inch; at 160 dpi this is 0.25 ms per pixel.
                    return GravitySnapHelper.MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
                }

                @Override // androidx.recyclerview.widget.LinearSmoothScroller
                protected void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
                    int[] calculateDistanceToFinalSnap = GravitySnapHelper.this.calculateDistanceToFinalSnap(GravitySnapHelper.this.mRecyclerView.getLayoutManager(), view);
                    int i = calculateDistanceToFinalSnap[0];
                    int i2 = calculateDistanceToFinalSnap[1];
                    // The duration comes from the page count stored by the last fling, not from
                    // the distance to the target.
                    int scrollTime = GravitySnapHelper.this.getScrollTime(GravitySnapHelper.this.mScrollPages);
                    if (scrollTime > 0) {
                        action.update(i, i2, scrollTime, GravitySnapHelper.this.getHorizontalSlideInterpolator(scrollTime, i));
                    }
                }
            };
        }
        return null;
    }

    @Override // androidx.recyclerview.widget.LinearSnapHelper, androidx.recyclerview.widget.SnapHelper
    @Nullable
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return findStartView(layoutManager, getHorizontalHelper(layoutManager));
        }
        return null;
    }

    @Override // androidx.recyclerview.widget.LinearSnapHelper, androidx.recyclerview.widget.SnapHelper
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int i, int i2) {
        int estimateNextPositionDiffForFling;
        int i4;
        // Returning -1 means no target; every early return here leaves the fling unsnapped.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) || (i4 = layoutManager.getItemCount()) == 0) {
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
        int i5 = i4 - 1;
        PointF computeScrollVectorForPosition = ((RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager).computeScrollVectorForPosition(i5);
        if (computeScrollVectorForPosition == null) {
            return -1;
        }
        float updateVelocity = updateVelocity(i);
        // Velocity and page count are stored so that onTargetFound can read them when the scroller
        // runs.
        this.mVelocityX = updateVelocity;
        int calculateScrollPage = calculateScrollPage(updateVelocity);
        this.mScrollPages = calculateScrollPage;
        if (layoutManager.canScrollHorizontally()) {
            estimateNextPositionDiffForFling = estimateNextPositionDiffForFling(layoutManager, getHorizontalHelper(layoutManager), i, 0);
            // The estimated jump is capped to plus or minus the page count, so a fast fling moves
            // at most that many positions.
            if (estimateNextPositionDiffForFling > calculateScrollPage) {
                estimateNextPositionDiffForFling = calculateScrollPage;
            }
            if (estimateNextPositionDiffForFling < (-calculateScrollPage)) {
                estimateNextPositionDiffForFling = -calculateScrollPage;
            }
            // A negative x vector toward the last item flips the direction.
            if (computeScrollVectorForPosition.x < 0.0f) {
                estimateNextPositionDiffForFling = -estimateNextPositionDiffForFling;
            }
        } else {
            estimateNextPositionDiffForFling = 0;
        }
        if (estimateNextPositionDiffForFling == 0) {
            return -1;
        }
        // The target is clamped to [0, itemCount - 1]. For example, position 4 + 3 with 6 items
        // gives 5.
        int i6 = position + estimateNextPositionDiffForFling;
        if (i6 < 0) {
            i6 = 0;
        }
        if (i6 < i4) {
            i5 = i6;
        }
        return i5;
    }
}
