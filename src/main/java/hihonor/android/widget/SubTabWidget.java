package hihonor.android.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * SubTabWidget component is the sub tab view.
 * It is simple and easy to use.
 *
 */
public class SubTabWidget extends LinearLayout {
    /**
     * Class providing information about the SubTabWidget.
     *
     * Instances of this class are provided by the SubTabWidget when initialized through
     * addSubTab methods and methods provided by TabHost. It can be used to configure and modify
     * specific properties of a single tab after it's been added.
     *
     */
    public class SubTab {
    }
    /**
     * Custom click listener of subTab
     */
    public interface SubTabListener {
    }

    /**
     * LinearLayout receives a null Context, then construction throws.
     */
    public SubTabWidget(Context context, AttributeSet attrs) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    public SubTabWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(null);
        throw new RuntimeException("Stub!");
    }

    /**
     * Even toggling clickability throws, so callers cannot disable clicks this way.
     */
    @Override
    public void setClickable(boolean clickable) {
        throw new RuntimeException("Stub!");
    }

    /**
     * A configuration change reaching this view throws.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Both layout passes throw, so the widget can never be measured or positioned.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        throw new RuntimeException("Stub!");
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Both state hooks throw, so hierarchy save and restore fail for this view.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        throw new RuntimeException("Stub!");
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        throw new RuntimeException("Stub!");
    }
}
