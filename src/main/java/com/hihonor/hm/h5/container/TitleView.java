/*
 * Builds a title bar from an inflated layout holding a back icon, a title text and a close icon,
 * and lets the hosting screen set their images, tints, text and visibility. The back icon is
 * mirrored for right-to-left layouts once at construction, a click on the close icon can finish
 * the hosting activity, and the back action is left to whoever calls setBackClickListener.
 */
package com.hihonor.hm.h5.container;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import unnamed.TitleWebClickListener;

@NBSInstrumented
public class TitleView extends LinearLayout {
    private ImageView ivBack;
    private ImageView ivClose;
    private TextView tvTitle;

    public TitleView(Context context) {
        super(context);
        init();
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Click entry used by the close button listener.
     */
    public static void onCloseClicked(TitleView titleView, View view) {
        titleView.closeActivity(view);
    }

    /**
     * Every constructor ends here, so the child views exist before any setter is called; the
     * setters use these fields without null checks.
     */
    private void init() {
        View.inflate(getContext(), R.layout.container_title_view_layout, this);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new TitleWebClickListener(this, 0));
        // Mirroring horizontally flips the arrow for right-to-left layouts; direction is read only
        // here, so a later direction change needs the view rebuilt.
        if (isRTL()) {
            ivBack.setScaleX(-1);
        } else {
            ivBack.setScaleX(1);
        }
    }

    private boolean isRTL() {
        return getResources().getConfiguration().getLayoutDirection()
                == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Finishes only when the view's context is itself an Activity; with any other context the
     * click does nothing beyond the tracking calls around it.
     */
    private void closeActivity(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setBackClickListener(OnClickListener clickListener) {
        ivBack.setOnClickListener(clickListener);
    }

    public void setBackImageColor(ColorStateList color) {
        ivBack.setImageTintList(color);
    }

    /**
     * Zero is not a valid resource id, so it keeps whatever drawable the layout set.
     */
    public void setBackImg(@DrawableRes int id) {
        if (id != 0) {
            ivBack.setImageResource(id);
        }
    }

    public void setCloseImageColor(ColorStateList color) {
        ivClose.setImageTintList(color);
    }

    public void setCloseImg(@DrawableRes int id) {
        if (id != 0) {
            ivClose.setImageResource(id);
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden close icon gives up its space in the row.
     */
    public void setTitle(CharSequence title, boolean showClose) {
        tvTitle.setText(title);
        ivClose.setVisibility(showClose ? VISIBLE : GONE);
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }
}
