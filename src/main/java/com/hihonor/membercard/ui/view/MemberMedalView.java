/*
 * A frame layout that shows the member's grade as a medal badge, made of a background drawable and
 * a label. refreshView takes card info from the cache, or queries it with this view as the
 * McCardResult callback. updateMedal and showMedal then map the grade level to a style. When the
 * user is logged out or the grade can't be parsed, a generic member-level badge is shown, or the
 * view is hidden if isShowMedalLevel is set. A click either shows a toast, starts login or opens a
 * growth page, and reports the branch and the last grade through the configured trace callback.
 */
package com.hihonor.membercard.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.hihonor.membercard.McSingle;
import com.hihonor.membercard.R;
import com.hihonor.membercard.callback.McTraceCall;
import com.hihonor.membercard.datasource.response.McResponse;
import com.hihonor.membercard.internal.CacheSingle;
import com.hihonor.membercard.internal.JumpSingle;
import com.hihonor.membercard.internal.call.McCardResult;
import com.hihonor.membercard.listener.NoDoubleClickListener;
import com.hihonor.membercard.listener.ViewLifecycleEventObserver;
import com.hihonor.membercard.utils.AndroidUtil;
import com.hihonor.membercard.utils.AppUtil;
import com.hihonor.membercard.utils.DevicePropUtil;
import com.hihonor.membercard.utils.LanguageUtils;
import com.hihonor.membercard.utils.McLogUtils;
import com.hihonor.membercard.utils.ToastUtils;
import com.hihonor.membercard.utils.ToolsUtil;
import com.hihonor.membercard.viewmodel.MemberModel;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Member medal view.
 */
public class MemberMedalView extends FrameLayout implements McCardResult, ViewLifecycleEventObserver {
    private static final String TAG = "MemberMedalView";

    private View medalView;

    private HwTextView tvMedal;

    private HwImageView ivMedal;

    private boolean isShowMedalLevel;

    /**
     * -10 means no valid grade is known. It is restored by setMedalNotLogin and is what the click
     * trace reports in that case.
     */
    private int memberLevel = -10;

    public MemberMedalView(@NonNull Context context) {
        this(context, null);
    }

    public MemberMedalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberMedalView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private Drawable getDrawable(@DrawableRes int drawableId) {
        return ContextCompat.getDrawable(getContext(), drawableId);
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.mc_layout_medal, this, true);
        medalView = root.findViewById(R.id.v_bg);
        tvMedal = root.findViewById(R.id.tv_medal);
        ivMedal = root.findViewById(R.id.iv_medal);
        setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                onMedalClick(context);
            }
        });
        // On MagicUI 8 and above the label uses fitFallbackLine and a smaller fixed size: 9 dp for
        // Bo language, 10 dp otherwise.
        if (DevicePropUtil.INSTANCE.isMagicUI8AndAbove()) {
            AndroidUtil.fitFallbackLine(tvMedal);
            boolean isBoLanguage = LanguageUtils.isBoLanguage();
            tvMedal.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isBoLanguage ? 9 : 10);
        }
    }

    private void onMedalClick(Context context) {
        McLogUtils.d(TAG, "medal clicked");
        // Trace type codes: 0 no network, 1 login started, 3 smart jump to the cached grade URL, 2
        // plain growth page. Every branch overwrites the initial value.
        int type = 1;
        if (!ToolsUtil.isNetworkAvailable(context)) {
            type = 0;
            ToastUtils.show(R.string.network_error);
        } else if (!CacheSingle.getCache().isLogin()) {
            type = 1;
            McSingle.login();
            McLogUtils.d(TAG, "pull login!");
        } else if (AppUtil.isSuitMyHonorVersion(context)) {
            type = 3;
            JumpSingle.INSTANCE.smartJumpGrowthPage(context, CacheSingle.getCache().getGradeLevelUrl());
        } else {
            type = 2;
            JumpSingle.INSTANCE.jumpGrowthPage(context);
        }
        // The trace callback is optional in the config, so nothing is reported when it is null.
        McTraceCall traceCall = McSingle.config().getTraceCall();
        if (traceCall != null) {
            traceCall.onMedalClick(type, memberLevel);
        }
    }

    // 非登录或等级异常时设置为【会员等级】
    private void setMedalNotLogin() {
        // With isShowMedalLevel set, the logged-out state hides the badge instead of showing the
        // generic one.
        if (isShowMedalLevel) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            memberLevel = -10;
            medalView.setBackground(getDrawable(R.drawable.mc_ic_unlogin));
            tvMedal.setText(R.string.member_level);
            tvMedal.setTextColor(ContextCompat.getColor(getContext(), R.color.card_medal_text));
            McLogUtils.sInfo(TAG, "medal level: normal");
        }
    }

    private void setMedalStyle(@DrawableRes int drawableId, @StringRes int stringId) {
        medalView.setBackground(getDrawable(drawableId));
        tvMedal.setText(stringId);
    }

    private void showMedal(McResponse.CardInfo response) {
        // The view is made visible first, so setMedalNotLogin can still hide it when
        // isShowMedalLevel is set.
        setVisibility(VISIBLE);
        McLogUtils.i("cardMedal visible");
        if (!CacheSingle.getCache().isLogin()) {
            setMedalNotLogin();
        } else {
            try {
                // A null or non-numeric grade makes parseInt throw, and a missing grade config
                // fails on the next lines. Both land in the catch, which falls back to the generic
                // badge.
                int level = Integer.parseInt(response.getGradeLevel());
                // 记录最新的等级，用于埋点上报
                memberLevel = level;
                tvMedal.setText(response.getGradeConfigVO().getName());
                ToolsUtil.setCardTextColor(tvMedal, response.getGradeConfigVO().getFontColor());
                // Levels 0 to 3 map to silver, gold, platinum and diamond. Any other parsed
                // number, such as 7 or -1, gets the normal style. setMedalStyle also replaces the
                // label text with the matching string resource.
                if (level == 0) {
                    setMedalStyle(R.drawable.mc_ic_silver, R.string.member_silver);
                } else if (level == 1) {
                    setMedalStyle(R.drawable.mc_ic_gold, R.string.member_gold);
                } else if (level == 2) {
                    setMedalStyle(R.drawable.mc_ic_platinum, R.string.member_platinum);
                } else if (level == 3) {
                    setMedalStyle(R.drawable.mc_ic_diamond, R.string.member_diamond);
                } else {
                    setMedalStyle(R.drawable.mc_ic_normal, R.string.member_normal);
                }
                McLogUtils.sInfo(TAG, "medal level: " + level);
            } catch (Exception e) {
                McLogUtils.e(e);
                setMedalNotLogin();
            }
        }
    }

    private void updateMedal(McResponse.CardInfo response) {
        // A missing or failed response hides the medal entirely.
        if (response == null || !response.isSuccess()) {
            setVisibility(GONE);
            McLogUtils.sInfo(TAG, "medal gone");
        } else {
            if (CacheSingle.getCache().isLogin()) {
                showMedal(response);
            } else {
                setMedalNotLogin();
            }
        }
    }

    /**
     * Only successful responses are applied. A failed query leaves the current badge as it is.
     */
    @Override
    public void onCardResult(@Nullable McResponse.CardInfo response) {
        if (response != null && response.isSuccess()) {
            updateMedal(response);
        }
    }

    /**
     * Lifecycle events are only logged here and don't change the badge.
     */
    @Override
    public void onEvent(Lifecycle.Event event) {
        McLogUtils.e("MemberMedalView onEvent: " + event + ", level: " + memberLevel);
    }

    /**
     * Logged out shows the fallback badge. Otherwise a network query is made when asked for or
     * when nothing is cached, and its result arrives through onCardResult. In all other cases the
     * cached card info is rendered directly.
     */
    public void refreshView(boolean fromNetwork) {
        if (!CacheSingle.getCache().isLogin()) {
            setMedalNotLogin();
        } else {
            if (fromNetwork || CacheSingle.getCache().getCardInfo() == null) {
                McLogUtils.d(TAG, "refresh medal from network");
                MemberModel.queryCardInfo(this);
            } else {
                McLogUtils.d(TAG, "refresh medal from cache");
                updateMedal(CacheSingle.getCache().getCardInfo());
            }
        }
    }

    /**
     * Takes effect the next time the logged-out state is applied. It does not redraw by itself.
     */
    void setShowMedalLevel(boolean showMedalLevel) {
        isShowMedalLevel = showMedalLevel;
    }
}
