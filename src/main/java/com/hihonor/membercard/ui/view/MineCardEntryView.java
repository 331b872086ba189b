/*
 * Adds no behaviour of its own: each of the three constructors passes straight to MemberMedalView,
 * so the entry draws as the medal view does, under a separate type.
 */
package com.hihonor.membercard.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 我的页面的会员入口：以会员勋章展示当前等级
 */
public class MineCardEntryView extends MemberMedalView {
    public MineCardEntryView(@NonNull Context context) {
        super(context);
    }

    public MineCardEntryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MineCardEntryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
