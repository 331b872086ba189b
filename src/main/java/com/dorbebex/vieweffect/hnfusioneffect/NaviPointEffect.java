/*
 * Keeps up to 20 unselected and 2 selected balls and turns them into a RenderEffect, built from a
 * runtime shader and set on the host view. Ball lists hold each ball's tag, position, radius and
 * colour. Flat float arrays mirror the positions in the packed x,y form handed to the shader, and
 * a tag map gives each ball its public index: 0 to 19 for unselected balls, 20 to 21 for selected
 * ones. createDot, removeMinorBall and updateMinorBallPosition keep the lists, arrays, counts and
 * tag map in step, while the setters only store values. Nothing reaches the screen until draw()
 * measures distances from the first selected ball to the unselected balls, pushes all values into
 * the shader and sets the effect on the view.
 */
package com.dorbebex.vieweffect.hnfusioneffect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RenderEffect;
import android.graphics.RuntimeShader;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.dorbebex.vieweffect.hnvisualeffect.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.PriorityQueue;

import unnamed.ApiCompat;
import unnamed.ShaderHelper;

public class NaviPointEffect implements INaviPointEffect {
    private final static String TAG = "NaviPointEffect";
    /**
     * Per-ball record; updateMinorBallPosition replaces position with a new PointF, and colour is
     * null for a ball created before any colour setter ran.
     */
    static class Ball {
        public String tag;
        public PointF position;
        public float radius;
        public Color color;

        public Ball(String tag, PointF position, float radius, Color color) {
            this.tag = tag;
            this.position = position;
            this.radius = radius;
            this.color = color;
        }
    }
    /**
     * Held weakly so the effect does not keep the host view alive; draw() returns early once the
     * reference is cleared.
     */
    private final WeakReference<View> hostView;
    private boolean animationRunning;
    /**
     * Radii of the first and second selected balls; recoverMinorBallAnimation takes the minimum of
     * these two and unselectedRadius.
     */
    private float selectRadius1;
    private float selectRadius2;
    private Color selectedColor;
    /**
     * One radius shared by every unselected ball; each createDot of an unselected ball overwrites
     * it with the newest radius.
     */
    private float unselectedRadius;
    private Color unselectedColor;
    private final String shaderSource;
    private RuntimeShader shader;
    /**
     * Raw lists holding Ball objects; a ball's position in its list is also its slot in the
     * matching position array.
     */
    private final ArrayList unselectedBalls;
    private final ArrayList selectedBalls;
    /**
     * Packed x,y pairs: 40 floats for unselected balls and 4 for selected ones. After a removal
     * only the first count pairs are rewritten, so later slots keep their earlier values.
     */
    private final float[] unselectedPositions;
    private final float[] selectedPositions;
    /**
     * Strength factor passed to the shader; it starts at 0.0001, closeMinorBallAnimation sets it
     * to 0 and recoverMinorBallAnimation recomputes it from the radii.
     */
    private float kFactor = NaviPointEffectConst.DEFAULT_K_FACTOR;
    private int selectedCount;
    private int unselectedCount;
    /**
     * Which coordinate draw() compares to pick a direction, 0 for x and 1 for y; set when a
     * selected ball moves along one axis only.
     */
    private int axisIndex;
    /**
     * Second-smallest distance from the first selected ball to the unselected balls, plus the side
     * the nearest one lies on; draw() recomputes both on every call.
     */
    private float minDistance;
    private float direction;
    /**
     * Maps each tag to its public index. createDot adds entries, removals delete and renumber
     * them, and a repeated tag is remapped to its newest ball.
     */
    private final HashMap tagIndexMap;
    private boolean shouldRtlLayout;

    public NaviPointEffect(View view) {
        this.hostView = new WeakReference<>(view);
        Context context = view.getContext();

        // 读取shader源码
        StringBuilder builder = new StringBuilder();
        // Reads the raw shader resource line by line and puts back the newline that readLine
        // strips; if reading fails, the error is logged and whatever was read so far becomes the
        // source.
        try (InputStream stream = context.getResources().openRawResource(R.raw.navi_point_shader);
             BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
                builder.append("\n");
            }
        } catch (Exception e) {
            Log.e("ShaderUtils", "readTxt Exception = ", e);
        }
        this.shaderSource = builder.toString();
        unselectedBalls = new ArrayList<Ball>();
        selectedBalls = new ArrayList<Ball>();
        // Sized as maximum count times two coordinates, so positions are written by slot without
        // growing the arrays.
        unselectedPositions = new float[NaviPointEffectConst.MAX_UNSELECT_BALL_COUNT * NaviPointEffectConst.POS_DIMENSION];
        selectedPositions = new float[NaviPointEffectConst.MAX_SELECTED_BALL_COUNT * NaviPointEffectConst.POS_DIMENSION];
        tagIndexMap = new HashMap<>();
        animationRunning = true;
    }

    @Override
    public int createDot(float x, float y, float radius, String tag) {
        if (tag == null || tag.isEmpty()) {
            Log.e(TAG, "createDot failed: tag is null or empty");
            return -1;
        }
        // The group is chosen by the text before the first underscore; a tag made only of
        // underscores splits into an empty array and is rejected below.
        String[] subStrings = tag.split("_");
        if (subStrings.length == 0) {
            Log.e(TAG, "createDot failed: invalid tag format");
            return -1;
        }

        if (NaviPointEffectConst.BALL_TYPE_TAG.equals(subStrings[0])) {
            if (this.selectedBalls.size() >= NaviPointEffectConst.MAX_SELECTED_BALL_COUNT) {
                Log.e(TAG, "createDot failed, max selected ball count reached");
                return -1;
            }

            // The new ball's slot is the list size before adding; only slots 0 and 1 record their
            // radius in selectRadius1 and selectRadius2.
            int ballIndex = this.selectedBalls.size();
            // single major ball
            if (ballIndex == 0) {
                this.selectRadius1 = radius;
                Log.i(TAG, "mSelectRadius1, radius: " + selectRadius1);
            }

            if (ballIndex == 1) {
                this.selectRadius2 = radius;
                Log.i(TAG, "mSelectRadius2, radius: " + selectRadius2);
            }

            this.selectedBalls.add(new Ball(tag, new PointF(x, y), radius, this.selectedColor));
            this.selectedCount = this.selectedBalls.size();

            this.selectedPositions[ballIndex * NaviPointEffectConst.POS_DIMENSION] = x;
            this.selectedPositions[ballIndex * NaviPointEffectConst.POS_DIMENSION + 1] = y;
            // Example: the second selected ball takes list slot 1 and is returned as 1 + 20 = 21,
            // the same value stored in the tag map.
            ballIndex += NaviPointEffectConst.MAX_UNSELECT_BALL_COUNT; // 选中态小球编号从20开始
            this.tagIndexMap.put(tag, ballIndex);

            return ballIndex;
        }

        if (this.unselectedBalls.size() >= NaviPointEffectConst.MAX_UNSELECT_BALL_COUNT) {
            Log.e(TAG, "createDot failed, max unselected ball count reached");
            return -1;
        }
        // Unselected balls share this field, so the radius of the latest created one is the radius
        // draw() uses for all of them.
        this.unselectedRadius = radius;
        Log.i(TAG, "mUnselectRadius, radius: " + unselectedRadius);
        this.unselectedBalls.add(new Ball(tag, new PointF(x, y), unselectedRadius, this.unselectedColor));
        this.unselectedCount = this.unselectedBalls.size();

        // The slot is the size minus one after adding, so the first unselected ball returns 0 and
        // the twentieth returns 19.
        int ballIndex = this.unselectedBalls.size() - 1;
        this.unselectedPositions[ballIndex * NaviPointEffectConst.POS_DIMENSION] = x;
        this.unselectedPositions[ballIndex * NaviPointEffectConst.POS_DIMENSION + 1] = y;
        this.tagIndexMap.put(tag, ballIndex);
        return ballIndex;
    }

    @Override
    public void resume() {
        if (this.animationRunning) {
            return;
        }
        this.animationRunning = true;
    }

    @Override
    public void draw() {
        // RuntimeShader needs API 33, so draw() does nothing on older releases, even when called
        // directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Log.e(TAG, "draw: sdk version: " + Build.VERSION.SDK_INT + ", minimum version: " + Build.VERSION_CODES.TIRAMISU);
            return;
        }

        if (this.hostView == null || this.hostView.get() == null) {
            Log.e(TAG, "mHostView or mHostView.get() is null");
            return;
        }

        // The shader is built on the first draw and then reused; later draws only change its
        // inputs.
        if (this.shader == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ShaderHelper.doNothing();
            this.shader = ShaderHelper.createRuntimeShader(this.shaderSource);
        }

        // minDist1 tracks the nearest unselected ball and minDistance the second nearest. Both
        // start at Float.MAX_VALUE, which the shader receives when there are no unselected balls;
        // with only one, minDistance stays at that value.
        float minDist1 = Float.MAX_VALUE;
        this.minDistance = Float.MAX_VALUE;
        this.direction = 0;

        float[] mMainPos = unselectedPositions;
        float[] mMinorPos = selectedPositions;

        if (mMinorPos == null || mMainPos == null) {
            Log.e(TAG, "mMainPos or mMinorPos is null");
        } else if (mMinorPos.length < this.selectedCount * NaviPointEffectConst.POS_DIMENSION
                || mMainPos.length < this.unselectedCount * NaviPointEffectConst.POS_DIMENSION) {
            Log.e(TAG, "mMainPos or mMinorPos length is not enough");
        } else {
            // 保留最小的两个距离，堆顶为次小距离
            PriorityQueue<Float> minHeap = new PriorityQueue<>(NaviPointEffectConst.HEAP_SIZE, Collections.reverseOrder());
            // Seeding the max-heap with two MAX_VALUE entries keeps its size at two, so each
            // poll-and-offer swaps out the larger of the two smallest distances. Trace for
            // distances 5, 3, 8: {MAX,MAX} becomes {MAX,5}, then {5,3} with top 5; 8 is not below
            // 5, so minDistance ends as 5.
            minHeap.offer(minDistance);
            minHeap.offer(minDistance);
            Float top = minHeap.peek();
            for (int i = 0; i < this.unselectedCount; i++) {
                // Every unselected ball is measured against the first selected ball only, read
                // from slot 0 of the selected positions.
                float x1 = mMinorPos[NaviPointEffectConst.X_INDEX];
                float y1 = mMinorPos[NaviPointEffectConst.Y_INDEX];
                float x2 = mMainPos[NaviPointEffectConst.POS_DIMENSION * i];
                float y2 = mMainPos[NaviPointEffectConst.POS_DIMENSION * i + 1];
                float diffX = x1 - x2;
                float diffY = y1 - y2;
                float dist = (float) Math.sqrt((diffX * diffX) + (diffY * diffY));
                // The strict comparison keeps the earlier ball when two are equally near.
                // direction becomes -1, 0 or 1 as the nearest ball's coordinate on axisIndex is
                // below, equal to or above the selected ball's.
                if (dist < minDist1) {
                    if (mMainPos[NaviPointEffectConst.POS_DIMENSION * i + this.axisIndex]
                            < mMinorPos[this.axisIndex]) {
                        this.direction = NaviPointEffectConst.LEFT_DIRECTION;
                    } else if (mMainPos[NaviPointEffectConst.POS_DIMENSION * i + this.axisIndex]
                            == mMinorPos[this.axisIndex]) {
                        this.direction = NaviPointEffectConst.CENTER_DIRECTION;
                    } else {
                        this.direction = NaviPointEffectConst.RIGHT_DIRECTION;
                    }
                    minDist1 = dist;
                }

                // top is the larger of the two kept distances and is refreshed after every step,
                // so the next comparison uses the updated heap.
                if (top != null && dist < top) {
                    minHeap.poll();
                    minHeap.offer(dist);
                }
                top = minHeap.peek();
            }
            if (top != null) {
                minDistance = top;
            }
        }

        if (this.shader != null && this.hostView.get() != null) {
            int width = this.hostView.get().getWidth();
            int height = this.hostView.get().getHeight();
            int shouldRTL = this.shouldRtlLayout ? NaviPointEffectConst.RTL_LAYOUT
                    : NaviPointEffectConst.LTR_LAYOUT;

            // With no selected ball these defaults stay, giving radius 0 and the default colour to
            // both selected slots; with two selected balls each slot takes its own ball's values.
            Color firstMinorBallColor = Color.valueOf(NaviPointEffectConst.DEFAULT_COLOR);
            Color secondMinorBallColor = Color.valueOf(NaviPointEffectConst.DEFAULT_COLOR);

            // 选中态小球的半径和颜色，只有一个选中球时两组参数相同
            float minorBallRadius3 = 0.0f;
            float minorBallRadius4 = 0.0f;

            ArrayList<Ball> mMainBallList = this.selectedBalls != null
                    ? new ArrayList<>(this.selectedBalls) : new ArrayList<>();
            // single major ball
            if (mMainBallList.size() == 1 && mMainBallList.get(0) != null) {
                Ball mainBall = mMainBallList.get(0);
                minorBallRadius3 = mainBall.radius;
                minorBallRadius4 = mainBall.radius;
                firstMinorBallColor = mainBall.color;
                secondMinorBallColor = mainBall.color;
            }
            // two major ball
            if (mMainBallList.size() == 2 && mMainBallList.get(0) != null
                    && mMainBallList.get(1) != null) {
                Ball mainBall = mMainBallList.get(0);
                Ball secondMainBall = mMainBallList.get(1);
                minorBallRadius3 = mainBall.radius;
                minorBallRadius4 = secondMainBall.radius;
                firstMinorBallColor = mainBall.color;
                secondMinorBallColor = secondMainBall.color;
            }
            // A ball created before any setSelectedColor call has a null colour, so it falls back
            // to the default instead of failing on red().
            if (firstMinorBallColor == null) {
                firstMinorBallColor = Color.valueOf(NaviPointEffectConst.DEFAULT_COLOR);
            }
            if (secondMinorBallColor == null) {
                secondMinorBallColor = Color.valueOf(NaviPointEffectConst.DEFAULT_COLOR);
            }
            // The unselected colour comes from the field, not from each Ball, so all unselected
            // balls are drawn in one colour.
            Color rockBackgroundColor = Color.valueOf(NaviPointEffectConst.DEFAULT_COLOR);
            if (this.unselectedColor != null) {
                rockBackgroundColor = this.unselectedColor;
            }

            // Every draw hands all values to the shader, with positions given as the full
            // fixed-size arrays together with their counts.
            ApiCompat.setResolution(this.shader, width, height);
            ApiCompat.setSelectRadius1(this.shader, minorBallRadius3);
            ApiCompat.setSelectRadius2(this.shader, minorBallRadius4);
            ApiCompat.setUnselectRadius(this.shader, this.unselectedRadius);
            ApiCompat.setSelectedColor1(this.shader, firstMinorBallColor.red(),
                    firstMinorBallColor.green(), firstMinorBallColor.blue(),
                    firstMinorBallColor.alpha());
            ShaderHelper.setSelectedColor(this.shader, secondMinorBallColor.red(),
                    secondMinorBallColor.green(), secondMinorBallColor.blue(),
                    secondMinorBallColor.alpha());
            ShaderHelper.setUnselectedColor(this.shader, rockBackgroundColor.red(),
                    rockBackgroundColor.green(), rockBackgroundColor.blue(),
                    rockBackgroundColor.alpha());
            ShaderHelper.setUnselectedPos(this.shader, this.unselectedPositions);
            ShaderHelper.setUnselectedNum(this.shader, this.unselectedCount);
            ShaderHelper.setSelectedPos(this.shader, this.selectedPositions);
            ShaderHelper.setSelectedNum(this.shader, this.selectedCount);
            ShaderHelper.setShouldRtl(this.shader, shouldRTL);
            ShaderHelper.setK(this.shader, this.kFactor);
            // setDist receives the nearest distance from the loop above and setSDist the second
            // nearest.
            ShaderHelper.setDist(this.shader, minDist1);
            ShaderHelper.setSDist(this.shader, this.minDistance);
            ShaderHelper.setDirect(this.shader, this.direction);
            ShaderHelper.setOri(this.shader, this.axisIndex);
            // The resulting RenderEffect replaces any effect previously set on the host view.
            RenderEffect effect = ShaderHelper.toRenderEffect(this.shader);
            this.hostView.get().setRenderEffect(effect);
        }
    }

    @Override
    public void cancel() {
        // Only clears the flag; the render effect already set on the host view is left in place.
        if (!this.animationRunning) {
            return;
        }
        this.animationRunning = false;

    }

    @Override
    public void closeMinorBallAnimation() {
        // The new factor reaches the shader on the next draw().
        this.kFactor = NaviPointEffectConst.K_FACTOR_ZERO;
        Log.i(TAG, "closeMinorBallAnimation, mK: " + kFactor);
    }

    @Override
    public void setSelectedColor(int argbColor, float radius) {
        // selectedColor is kept for balls created later, and both selected radii are set so that
        // recoverMinorBallAnimation sees the new radius.
        this.selectedColor = Color.valueOf(argbColor);
        this.selectRadius1 = radius;
        this.selectedColor = Color.valueOf(argbColor);
        this.selectRadius2 = radius;

        ArrayList mainBallList = this.selectedBalls;
        if (mainBallList == null) {
            Log.e(TAG, "mMainBallList is null");
            return;
        }
        // Existing selected balls also get the new colour and radius, each through its own
        // Color.valueOf call; null entries are skipped.
        for (int i = 0; i < mainBallList.size(); i++) {
            if (mainBallList.get(i) == null) {
                continue;
            }
            ((Ball) mainBallList.get(i)).color = Color.valueOf(argbColor);
            ((Ball) mainBallList.get(i)).radius = radius;
        }
    }

    @Override
    public void setUnselectedColor(int argbColor, float radius) {
        // No Ball is touched: draw() reads this colour and radius directly for all unselected
        // balls.
        this.unselectedColor = Color.valueOf(argbColor);
        this.unselectedRadius = radius;
    }

    @Override
    public void recoverMinorBallAnimation() {
        // The factor is the smallest of the three radii times 0.08 / 12.5; for example, radii
        // 12.5, 15 and 10 give 10 * 0.08 / 12.5 = 0.064. With a single selected ball,
        // selectRadius2 stays 0 unless setSelectedColor set it, and the result is then 0.
        this.kFactor = Math.min(Math.min(this.selectRadius1, this.selectRadius2),
                this.unselectedRadius) * NaviPointEffectConst.K_FACTOR_RADIO
                / NaviPointEffectConst.K_DEFAULT_RADIO;
        Log.i(TAG, "recoverMinorBallAnimation, mK: " + kFactor);
    }

    @Override
    public boolean removeMinorBall(int index) {
        // Accepts 0 to 21; the unselected branch is tried first, and an index past the end of the
        // unselected list falls through to the selected check.
        if (index < 0 || index >= NaviPointEffectConst.MAX_BALL_COUNT) {
            Log.e(TAG, "removeMinorBall, index out of range");
            return false;
        }
        ArrayList unselectedBallList = this.unselectedBalls;
        HashMap tagIndexMap = this.tagIndexMap;
        if (unselectedBallList != null && index < unselectedBallList.size()
                && unselectedBallList.get(index) != null) {
            // Removal shifts later balls down, so positions and tag indices are rewritten from the
            // list. Example: removing 1 from [A, B, C] leaves [A, C], C's tag maps to 1 and slot 1
            // gets C's x,y.
            Ball removedBall = (Ball) unselectedBallList.remove(index);
            tagIndexMap.remove(removedBall.tag);
            // 重新计算位置
            this.unselectedCount = unselectedBallList.size();
            for (int i = 0; i < unselectedBallList.size(); i++) {
                this.unselectedPositions[NaviPointEffectConst.POS_DIMENSION * i] =
                        ((Ball)unselectedBallList.get(i)).position.x;
                this.unselectedPositions[NaviPointEffectConst.POS_DIMENSION * i + 1] =
                        ((Ball)unselectedBallList.get(i)).position.y;
                tagIndexMap.put(((Ball)unselectedBallList.get(i)).tag, i);
            }
            Log.i(TAG, "removeMinorBall index = " + index);
            return true;
        }
        ArrayList selectedBallList = this.selectedBalls;

        // Selected indices carry a +20 offset, so 20 maps to list slot 0 and 21 to slot 1.
        if (selectedBallList != null && index >= NaviPointEffectConst.MAX_UNSELECT_BALL_COUNT
                && index < selectedBallList.size() + NaviPointEffectConst.MAX_UNSELECT_BALL_COUNT) {
            int selectedIndex = index - NaviPointEffectConst.MAX_UNSELECT_BALL_COUNT;
            if (selectedBallList.get(selectedIndex) != null) {
                Ball removedBall = (Ball) selectedBallList.remove(selectedIndex);
                tagIndexMap.remove(removedBall.tag);
                // 重新计算位置
                this.selectedCount = selectedBallList.size();
                for (int i = 0; i < selectedBallList.size(); i++) {
                    this.selectedPositions[NaviPointEffectConst.POS_DIMENSION * i] =
                            ((Ball)selectedBallList.get(i)).position.x;
                    this.selectedPositions[NaviPointEffectConst.POS_DIMENSION * i + 1] =
                            ((Ball)selectedBallList.get(i)).position.y;
                    // Remapped indices keep the +20 offset so they still match what createDot
                    // returned.
                    tagIndexMap.put(((Ball)selectedBallList.get(i)).tag,
                            i + NaviPointEffectConst.MAX_UNSELECT_BALL_COUNT);
                }
            }
            Log.i(TAG, "removeMinorBall index = " + index);
            return true;
        }
        // Reached when the index names no existing ball in either group.
        return false;
    }

    @Override
    public boolean updateMinorBallPosition(float xPos, float yPos, int index) {
        if (index < 0 || index >= NaviPointEffectConst.MAX_BALL_COUNT) {
            Log.e(TAG, "updateMinorBallPosition, index out of range");
            return false;
        }
        ArrayList unselectedBallList = this.unselectedBalls;
        // Moving an unselected ball writes both the Ball and its position slot; axisIndex is not
        // changed for them.
        if (unselectedBallList != null && index < unselectedBallList.size()
                && unselectedBallList.get(index) != null) {
            ((Ball) unselectedBallList.get(index)).position =
                    new PointF(xPos, yPos);
            this.unselectedPositions[NaviPointEffectConst.POS_DIMENSION * index] = xPos;
            this.unselectedPositions[NaviPointEffectConst.POS_DIMENSION * index + 1] = yPos;
            return true;
        }
        ArrayList selectedBallList = this.selectedBalls;
        // Shifted into the selected list's range; an index below 20 that missed the unselected
        // list becomes negative and fails the check below.
        index -= NaviPointEffectConst.MAX_UNSELECT_BALL_COUNT;

        if (selectedBallList != null && NaviPointEffectConst.ZERO_BALL_COUNT <= index
                && index < selectedBallList.size()) {
            if (selectedBallList.get(index) != null) {
                // An unchanged position returns true before axisIndex is touched, so repeated
                // calls keep the last axis.
                if (this.selectedPositions[NaviPointEffectConst.POS_DIMENSION * index] == xPos
                        && this.selectedPositions[NaviPointEffectConst.POS_DIMENSION * index
                        + NaviPointEffectConst.Y_AXIS_INDEX] == yPos) {
                    return true;
                }
                ((Ball) selectedBallList.get(index)).position = new PointF(xPos, yPos);
                float yVariable = this.selectedPositions[
                        NaviPointEffectConst.POS_DIMENSION * index + NaviPointEffectConst.Y_AXIS_INDEX]
                        - yPos;
                // The axis comes from comparing old and new positions: an unchanged y selects x,
                // otherwise an unchanged x selects y, and a diagonal move keeps the previous
                // axisIndex. Example: moving from (10, 50) to (30, 50) sets axis 0.
                if (yVariable == 0) {
                    this.axisIndex = NaviPointEffectConst.X_AXIS_INDEX;
                } else {
                    float xVariable = this.selectedPositions[
                        NaviPointEffectConst.POS_DIMENSION * index + NaviPointEffectConst.X_AXIS_INDEX]
                        - xPos;
                    if (xVariable == 0) {
                        this.axisIndex = NaviPointEffectConst.Y_AXIS_INDEX;
                    }
                }
                // Stored only after the comparison, because the old values are needed to find the
                // axis.
                this.selectedPositions[NaviPointEffectConst.POS_DIMENSION * index]
                        = xPos;
                this.selectedPositions[NaviPointEffectConst.POS_DIMENSION * index
                        + NaviPointEffectConst.Y_AXIS_INDEX] = yPos;
                return true;
            }
        }
        Log.e(TAG, "updateMinorBallPosition failed, ball not found");
        return false;
    }

    @Override
    public boolean removeMinorBall(String tag) {
        HashMap tagIndexMap = this.tagIndexMap;
        if (tagIndexMap == null || !tagIndexMap.containsKey(tag)) {
            Log.e(TAG, "removeMinorBall failed, tag not exist");
            return false;
        }
        // A key mapped to null is dropped from the map and reported as a failure.
        Integer index = (Integer) tagIndexMap.get(tag);
        if (index == null) {
            tagIndexMap.remove(tag);
            Log.e(TAG, "removeMinorBall failed, tag's index is null");
            return false;
        }

        // Delegates so that removal by tag renumbers the lists and tags exactly as removal by
        // index does.
        return removeMinorBall(index.intValue());
    }
    @Override
    public boolean updateMinorBallPosition(float xPos, float yPos, String tag) {
        HashMap minorBallTagIndexMap = this.tagIndexMap;
        if (minorBallTagIndexMap == null) {
            Log.e(TAG, "updateMinorBallPosition failed, mTagIndexMap is null");
            return false;
        }
        if (!minorBallTagIndexMap.containsKey(tag)) {
            Log.e(TAG, "updateMinorBallPosition failed, tag not exist");
            return false;
        }
        Integer index = (Integer) minorBallTagIndexMap.get(tag);
        if (index == null) {
            minorBallTagIndexMap.remove(tag);
            Log.e(TAG, "updateMinorBallPosition failed, tag's index is null");
            return false;
        }

        // Ends in the index overload, so the same range rules and axis tracking apply.
        return updateMinorBallPosition(xPos, yPos, index.intValue());
    }
    @Override
    public void removeAllBall() {
        // Clears the lists, tags and counts; the position arrays keep their old numbers, but
        // draw() passes the zero counts along with them and its distance loop runs zero times.
        if (this.unselectedBalls != null) {
            this.unselectedBalls.clear();
        }
        if (this.selectedBalls != null) {
            this.selectedBalls.clear();
        }
        if (this.tagIndexMap != null) {
            this.tagIndexMap.clear();
        }
        this.unselectedCount = NaviPointEffectConst.ZERO_BALL_COUNT;
        this.selectedCount = NaviPointEffectConst.ZERO_BALL_COUNT;
        Log.i(TAG, "removeAllBall");
    }
    @Override
    public void setShouldRTL(boolean shouldRtlLayout) {
        // Only stored; draw() turns it into 1 or -1 for the shader.
        this.shouldRtlLayout = shouldRtlLayout;
        Log.i(TAG, "setShouldRTL, mShouldRtlLayout: " + this.shouldRtlLayout);
    }
    @Override
    public void setSelectedColorByTag(int argbColor, float radius, String tag) {
        // 选中态球赋值
        ArrayList mainBallList = this.selectedBalls;
        if (mainBallList == null) {
            return;
        }
        // tag存在性校验
        HashMap<String, Integer> tagIndexMap = this.tagIndexMap;
        if (tagIndexMap != null && tagIndexMap.containsKey(tag)){
            Integer index = tagIndexMap.get(tag);
            // Only indices from 20 to 20 + selectedCount - 1 are changed, so a tag of an
            // unselected ball is ignored.
            if (index != null && index >= NaviPointEffectConst.MAX_UNSELECT_BALL_COUNT
                    && index < NaviPointEffectConst.MAX_UNSELECT_BALL_COUNT + this.selectedCount) {
                index = index - NaviPointEffectConst.MAX_UNSELECT_BALL_COUNT;
                if (mainBallList.get(index) == null) {
                    return;
                }
                ((Ball)mainBallList.get(index)).color = Color.valueOf(argbColor);
                ((Ball)mainBallList.get(index)).radius = radius;
            }
        }
    }

    /**
     * Shared limits and codes; MAX_BALL_COUNT equals 20 + 2, so one int index space covers both
     * groups.
     */
    static class NaviPointEffectConst {
        // 选中态小球tag的前缀
        public static final String BALL_TYPE_TAG = "current";
        // 未选中态小球最大数量
        public static final int MAX_UNSELECT_BALL_COUNT = 20;
        // 选中态小球最大数量
        public static final int MAX_SELECTED_BALL_COUNT = 2;
        // 总球的最大数量：未选中态小球编号为0~19，选中态小球编号为20~21
        public static final int MAX_BALL_COUNT = 22;
        // X坐标索引
        public static final int X_INDEX = 0;
        // Y坐标索引
        public static final int Y_INDEX = 1;
        // LTR布局
        public static final int LTR_LAYOUT = -1;
        // RTL布局
        public static final int RTL_LAYOUT = 1;
        //动画关闭的参数
        public static final float K_FACTOR_ZERO = 0.0f;
        //默认的半径
        public static final float K_DEFAULT_RADIO = 12.5f;
        //融合动画距离大球的参数
        public static final float K_FACTOR_RADIO =0.08f;
        //默认颜色，透明白色
        public static final int DEFAULT_COLOR = 0x00FFFFFF;
        //动画效果的KFactor
        public static final float DEFAULT_K_FACTOR = 0.0001f;
        // 0个小球的数量
        public static final int ZERO_BALL_COUNT = 0;
        // 每个坐标的维度，二维
        public static final int POS_DIMENSION = 2;
        // x方向的索引
        public static final int X_AXIS_INDEX = 0;
        // y方向的索引
        public static final int Y_AXIS_INDEX = 1;
        // 最近的未选中态小球相对选中态小球的方向
        public static final float LEFT_DIRECTION = -1.0f;
        public static final float CENTER_DIRECTION = 0.0f;
        public static final float RIGHT_DIRECTION = 1.0f;
        /**
         * Capacity of draw()'s heap, which holds the two smallest distances.
         */
        public static final int HEAP_SIZE = 2;
    }
}
