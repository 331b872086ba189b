package cn.lankton.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for lankton's FlowLayout: lays its children out left to right, starting a new line
 * when the next child no longer fits, as the com.zhy stand-in's FlowLayout does.
 */
public class FlowLayout extends com.zhy.view.flowlayout.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
