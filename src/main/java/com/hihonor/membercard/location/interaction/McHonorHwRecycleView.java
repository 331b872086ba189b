/*
 * A HwRecyclerView whose over-scroll and physical-fling behaviour can be switched on from layout
 * XML. Each constructor leads into the three-argument one, which reads the two flags and passes
 * them to the base class.
 */
package com.hihonor.membercard.location.interaction;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.membercard.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

public class McHonorHwRecycleView extends HwRecyclerView {
    private boolean enableOverScroll;
    private boolean enablePhysicalFling;

    public McHonorHwRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public McHonorHwRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public McHonorHwRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs after super returns, so the base view exists when its setters are called.
        initViewType(context, attrs, defStyle);
    }

    private void initViewType(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MbHonorHwRecycleView,
                defStyle, 0);
        // Both attributes default to false when neither the XML nor the default style sets them.
        enableOverScroll = typedArray.getBoolean(R.styleable.MbHonorHwRecycleView_enableOverScroll,
                false);
        enablePhysicalFling = typedArray.getBoolean(R.styleable.MbHonorHwRecycleView_enablePhysicalFling,
                false);
        // The TypedArray is recycled only after both values have been copied into fields.
        typedArray.recycle();
        initScrollState(enableOverScroll, enablePhysicalFling);
    }

    private void initScrollState(boolean enableOverScroll, boolean enablePhysicalFling) {
        super.enableOverScroll(enableOverScroll);
        super.enablePhysicalFling(enablePhysicalFling);
    }
}
