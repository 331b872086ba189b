/*
 * Builds its star children once in the constructor: each is an ImageView in a horizontal row with
 * its own click handler. updateStars redraws them whenever the count or either drawable changes.
 * Until a caller replaces them, both drawables are 12 dp circles, light grey for empty and a fixed
 * yellow-orange for filled. The count is a float, and a star is filled when its index is below it,
 * so a fractional count rounds up: 1.5 fills stars 0 and 1.
 */
package com.hihonor.gamecenter.base_ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Row of three star images (a VIP tier holds three grades): the first {@code star} stars show the
 * fill drawable, the rest the empty one. A clicked star sets the count when the bar is clickable.
 */
public class GCRatingBar extends LinearLayout {
    private static final int STAR_COUNT = 3;

    private float star;
    private Drawable starEmptyDrawable;
    private Drawable starFillDrawable;

    public GCRatingBar(Context context) {
        this(context, null);
    }

    public GCRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 12 dp converted to pixels: at density 3.0 each circle is 36 px across. The int cast
        // truncates any fraction.
        int size = (int) (12 * getResources().getDisplayMetrics().density);
        starEmptyDrawable = defaultStar(Color.LTGRAY, size);
        starFillDrawable = defaultStar(Color.rgb(0xFF, 0xB4, 0x00), size);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setOnClickListener(view -> onStarClick(this, imageView, view));
            addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // Without this first pass the children would show no drawable until the first setter call.
        updateStars();
    }

    private static Drawable defaultStar(int color, int size) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        drawable.setSize(size, size);
        return drawable;
    }

    public static void onStarClick(GCRatingBar bar, ImageView imageView, View view) {
        if (bar.isClickable()) {
            // Child index 0 is the leftmost star, so clicking it sets 1 and clicking the last sets
            // 3. A bar that is not clickable ignores the click.
            bar.setStar(bar.indexOfChild(imageView) + 1);
        }
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
        updateStars();
    }

    public void setStarEmptyDrawable(Drawable drawable) {
        starEmptyDrawable = drawable;
        updateStars();
    }

    public void setStarFillDrawable(Drawable drawable) {
        starFillDrawable = drawable;
        updateStars();
    }

    private void updateStars() {
        // Star i is filled when i < star: a count of 0 fills none and 3 fills all three. Counts
        // above 3 or below 0 simply fill all or none.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(i < star ? starFillDrawable : starEmptyDrawable);
        }
    }
}
