/*
 * A linear layout hosting a SafeViewPager of membership card pages fed by CardPagerAdapter.
 * refreshView takes card info from the cache, or queries it with this view as the callback.
 * showData sorts the grade configs. doWithList clones the response, may append an extra grade on
 * large grids, inflates one page per grade and trims each grade's benefit list.
 * setMemberCenterView then hands the pages to the adapter. Lifecycle events passed to onEvent gate
 * rendering to the resumed state and limit exposure reporting to once per resume. memberLevel
 * tracks the last shown grade, so the pager moves to the current grade page only when the grade
 * changes.
 */
package com.hihonor.membercard.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.hihonor.membercard.R;
import com.hihonor.membercard.datasource.response.McResponse;
import com.hihonor.membercard.internal.CacheSingle;
import com.hihonor.membercard.internal.call.McCardResult;
import com.hihonor.membercard.listener.ViewLifecycleEventObserver;
import com.hihonor.membercard.ui.adapter.CardPagerAdapter;
import com.hihonor.membercard.ui.widget.SafeViewPager;
import com.hihonor.membercard.utils.McLogUtils;
import com.hihonor.membercard.utils.ToolsUtil;
import com.hihonor.membercard.viewmodel.MemberModel;
import com.hihonor.mh.delegate.CompatDelegateKt;
import com.hihonor.mh.multiscreen.ScreenCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Membership card view.
 */
public class MembershipCardView extends LinearLayout implements McCardResult, ViewLifecycleEventObserver {
    private static final String TAG = "MembershipCardView";

    private CardPagerAdapter cardPagerAdapter;

    private SafeViewPager member_card_viewpager;

    /**
     * Lower bound that a resolved card height must exceed before it is used.
     */
    private final int zero = 0;

    /**
     * -10 means no grade has been rendered. Any real grade then counts as a change and repositions
     * the pager.
     */
    private int memberLevel = -10;

    /**
     * Starts empty and is given to the adapter at construction. doWithList replaces it with a
     * fresh list that reaches the adapter through setList.
     */
    private List<View> integersCard = new ArrayList<>();

    /**
     * Changed only by onEvent: RESUMED on ON_RESUME, CREATED on ON_STOP. Rendering requires
     * RESUMED.
     */
    private Lifecycle.State lifecycleState = Lifecycle.State.INITIALIZED;

    /**
     * Reset on every ON_RESUME, so exposure is reported at most once per resume.
     */
    private volatile boolean hasExposure = false;

    public MembershipCardView(@NonNull Context context) {
        this(context, null);
    }

    public MembershipCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MembershipCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @SuppressLint("InflateParams")
    private void doWithList(McResponse.CardInfo response) {
        if (ToolsUtil.isCollectionEmpty(response.getGradeCfgList())) {
            isHideData(GONE);
            return;
        }
        // Later steps read grade configs from this clone rather than from response.
        McResponse.CardInfo card = response.clone();
        List<McResponse.GradeCfg> cardList = card.getGradeCfgList();
        // A 12-column grid counts as a large screen. In MyHonor it gets one extra simple grade
        // entry, and so one more page.
        boolean isLargeGrid = ScreenCompat.getGridSize(getContext()) == 12;
        if (CacheSingle.isMyHonor() && isLargeGrid) {
            McResponse.GradeCfg gradeCfg = McResponse.simpleGradeCfg(true);
            cardList.add(gradeCfg);
        }
        integersCard = new ArrayList<>();
        for (McResponse.GradeCfg gradeCfg : cardList) {
            // A page is inflated only when the context resolves to an Activity. Without one no
            // pages exist, and the view is hidden below.
            Activity activity = (Activity) CompatDelegateKt.asActivity(getContext());
            if (activity != null) {
                integersCard.add(activity.getLayoutInflater().inflate(R.layout.mc_item_card, null));
            }
            if (gradeCfg != null && gradeCfg.getRight() != null) {
                // Trims this grade's benefit list in place before its page is built.
                makeRightList(gradeCfg.getRight());
            }
        }
        if (ToolsUtil.isCollectionEmpty(integersCard)) {
            isHideData(GONE);
            return;
        }
        isHideData(VISIBLE);
        setMemberCenterView(card, integersCard);
    }

    /**
     * For example, the first render after ON_RESUME reports exposure. A second render in the same
     * resume only logs.
     */
    private void exposureOnResumeOnce() {
        if (lifecycleState == Lifecycle.State.RESUMED && !hasExposure) {
            hasExposure = true;
            cardPagerAdapter.exposureInitCard();
        } else {
            McLogUtils.e(TAG, "onEvent: lifecycleState: " + lifecycleState + ", hasExposure: " + hasExposure);
        }
    }

    private void initView() {
        Activity activity = (Activity) CompatDelegateKt.asActivity(getContext());
        // Inflated without attaching, then added explicitly as the only child built here.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.mc_layout_card_view, this, false);
        addView(root);
        member_card_viewpager = root.findViewById(R.id.vp_card);
        // The adapter also listens for page changes. Padding is set before the adapter is
        // attached.
        cardPagerAdapter = new CardPagerAdapter(integersCard, activity);
        member_card_viewpager.addOnPageChangeListener(cardPagerAdapter);
        setPadding();
        member_card_viewpager.setAdapter(cardPagerAdapter);
    }

    private void isHideData(int visibility) {
        if (member_card_viewpager != null) {
            if (visibility == VISIBLE) {
                // 卡片区域使用固定高度，取不到尺寸时使用默认值
                ViewGroup.LayoutParams layoutParams = member_card_viewpager.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // If the dimension is missing or not positive, 492 px is used. The height is
                // reapplied every time the pager is shown.
                int defaultHeight = 492;
                int height = defaultHeight;
                try {
                    height = (int) getContext().getResources().getDimension(R.dimen.dp_164);
                } catch (Resources.NotFoundException ignore) {
                }
                layoutParams.height = height > zero ? height : defaultHeight;
                member_card_viewpager.setLayoutParams(layoutParams);
            }
            member_card_viewpager.setVisibility(visibility);
        }
    }

    private void makeRightList(McResponse.RightItemList rightItemList) {
        List<McResponse.RightItemInfo> rightList = rightItemList.getRightList();
        if (ToolsUtil.isCollectionEmpty(rightList)) {
            return;
        }
        // bigGrid is the item limit for the current grid: large for 12 columns, medium for 8,
        // small otherwise. All three come from CacheSingle.
        int bigGrid;
        int grid = ScreenCompat.getGridSize(getContext());
        switch (grid) {
            case 12:
                bigGrid = CacheSingle.getLargeNum();
                break;
            case 8:
                bigGrid = CacheSingle.getMediumNum();
                break;
            default:
                bigGrid = CacheSingle.getSmallNum();
                break;
        }
        List<McResponse.RightItemInfo> list;
        // Example: bigGrid 5 with 7 items keeps the first 4 and then appends a see-more entry,
        // giving 5. With bigGrid 1 the sublist is empty, so the list is left unchanged.
        if (rightList.size() >= bigGrid) {
            list = rightList.subList(0, (bigGrid - 1));
        } else {
            list = rightList;
        }
        // See-more is added when the server count exceeds the items delivered or the list was cut.
        // For example, count 10 with 3 items and bigGrid 5 keeps 3 and appends see-more.
        boolean addItem = rightItemList.getCount() > rightList.size() || rightList.size() >= bigGrid;
        if (!ToolsUtil.isCollectionEmpty(list)) {
            if (addItem) {
                McResponse.RightItemInfo seeMore = new McResponse.RightItemInfo(
                        rightItemList.getAllRightIconUrl(), getContext().getString(R.string.total_equity),
                        "equity_all", rightItemList.getCount());
                list.add(seeMore);
            }
            rightItemList.setRightList(list);
        }
    }

    private void setMemberCenterView(McResponse.CardInfo info, List<View> items) {
        // Renders are dropped unless resumed and shown. The data is not kept, so a later refresh
        // must supply it again.
        if (lifecycleState != Lifecycle.State.RESUMED || !isShown()) {
            McLogUtils.e(TAG, "This view are not onResume or shown");
            return;
        }
        String preLevel = info.getGradeLevel();
        // isRefresh is true when the grade differs from the last render, including after
        // memberLevel is reset to -10.
        int nowLevel = ToolsUtil.getIntValue(info.getGradeLevel());
        boolean isRefresh = memberLevel != nowLevel;
        cardPagerAdapter.setList(items, info, isRefresh);
        if (memberLevel != nowLevel) {
            memberLevel = nowLevel;
            List<String> gradeCodeList = new ArrayList<>();
            for (McResponse.GradeCfg gradeCfg : info.getGradeCfgList()) {
                gradeCodeList.add(gradeCfg.getCode());
            }
            // The pager jumps to the grade whose code equals the grade level string, and to page 0
            // when none matches. For example, codes 0, 1, 2 with level "1" give page 1.
            int position = 0;
            if (gradeCodeList.contains(preLevel)) {
                position = gradeCodeList.indexOf(preLevel);
            }
            member_card_viewpager.setCurrentItem(position);
        }
        exposureOnResumeOnce();
    }

    private void showData(McResponse.CardInfo response) {
        if (response == null || !response.isSuccess()) {
            isHideData(GONE);
        } else {
            // Padding is recomputed so a changed grid size applies before the pages are rebuilt.
            setPadding();
            List<McResponse.GradeCfg> list = response.getGradeCfgList();
            if (!ToolsUtil.isCollectionEmpty(list)) {
                // Sorts the response's own list in place using GradeCfg's natural order. For
                // cached data, this sorts the cached list too.
                Collections.sort(list);
            }
            doWithList(response);
        }
    }

    /**
     * Failed or null responses are ignored, and whatever is shown stays.
     */
    @Override
    public void onCardResult(@Nullable McResponse.CardInfo response) {
        if (response != null && response.isSuccess()) {
            showData(response);
        }
    }

    @Override
    public void onEvent(Lifecycle.Event event) {
        McLogUtils.e(TAG, "onEvent: " + event + ", level: " + memberLevel + ", visible: " + getVisibility());
        if (event == Lifecycle.Event.ON_RESUME) {
            lifecycleState = Lifecycle.State.RESUMED;
            hasExposure = false;
        } else if (event == Lifecycle.Event.ON_STOP) {
            lifecycleState = Lifecycle.State.CREATED;
        }
    }

    /**
     * islogin matters only on the network path. It resets memberLevel so the fetched grade counts
     * as new and the pager repositions.
     */
    public void refreshView(boolean islogin, boolean fromNetwork) {
        if (!CacheSingle.getCache().isLogin()) {
            isHideData(GONE);
        } else {
            if (CacheSingle.getCache().getCardInfo() == null || fromNetwork) {
                McLogUtils.d(TAG, "refresh card from network");
                if (islogin) {
                    memberLevel = -10;
                }
                MemberModel.queryCardInfo(this);
            } else {
                McLogUtils.d(TAG, "refresh card from cache");
                showData(CacheSingle.getCache().getCardInfo());
            }
        }
    }

    /**
     * Grids of 8 or 12 columns use the larger spacing dimensions. Horizontal padding is applied
     * only in MyHonor, but the page margin is always set.
     */
    public void setPadding() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        int paddingValue = 0;
        int messageBoxViewpagerMargin = 0;
        int grid = ScreenCompat.getGridSize(context);
        if (grid == 8 || grid == 12) {
            paddingValue = context.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_large_2);
            messageBoxViewpagerMargin = context.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_middle_2);
        } else {
            paddingValue = context.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_large);
            messageBoxViewpagerMargin = context.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_middle);
        }
        // 设置左右间距
        if (CacheSingle.isMyHonor()) {
            member_card_viewpager.setPadding(paddingValue, 0, paddingValue, 0);
        }
        member_card_viewpager.setPageMargin(messageBoxViewpagerMargin);
    }
}
