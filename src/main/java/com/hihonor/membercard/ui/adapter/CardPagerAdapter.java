/*
 * Shows one page per member grade in a ViewPager: each page shows the grade name, the growth-value
 * progress, background images and a grid of benefits. setList stores the page views, the card data
 * and the reset flag, finds the user's current grade position, and forces every page to be
 * rebuilt. instantiateItem binds each page through setCardView, which styles all cards and then
 * either the current-grade or the other-grade text. Taps on a card or a benefit set the shared
 * clickType, which chooses whether a cached growth URL or rights URL gates the jump. Page
 * selection and exposureInitCard report exposure of the grade name stored in memberLevelOriginal.
 */
package com.hihonor.membercard.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hihonor.membercard.McSingle;
import com.hihonor.membercard.R;
import com.hihonor.membercard.callback.UrlDataSource;
import com.hihonor.membercard.datasource.response.McResponse;
import com.hihonor.membercard.image.McImageConfig;
import com.hihonor.membercard.internal.CacheSingle;
import com.hihonor.membercard.internal.JumpSingle;
import com.hihonor.membercard.listener.NoDoubleClickListener;
import com.hihonor.membercard.trace.TraceSingle;
import com.hihonor.membercard.ui.widget.NoscrollGridView;
import com.hihonor.membercard.utils.AndroidUtil;
import com.hihonor.membercard.utils.McLogUtils;
import com.hihonor.membercard.utils.StringUtil;
import com.hihonor.membercard.utils.ToastUtils;
import com.hihonor.membercard.utils.ToolsUtil;
import com.hihonor.mh.multiscreen.ScreenCompat;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtilsKt;
import unnamed.NetworkLoggerHelper;

/**
 * Acts as its own page-change listener, so onPageSelected has to be registered on the ViewPager
 * for exposure reporting to run.
 */
public class CardPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    private final String TAG = "CardPagerAdapter";
    private final int defaultRadius = 8;
    private List<View> mList;
    private Activity activity;
    /**
     * Null until setList runs; while it is null, instantiateItem and onPageSelected do nothing.
     */
    private McResponse.CardInfo cardInfo;
    /**
     * Index into the grade list of the user's grade, set by getCurPos; it is 0 when no grade
     * matches.
     */
    private int curPos = 0;

    /**
     * Holds only the adapter of the page bound most recently, because it is replaced for each
     * page.
     */
    private MemberEquityAdapter mEquityAdapter;

    /**
     * 当前会员等级名称，用于埋点上报
     */
    private String memberLevelOriginal = "";

    /**
     * 0:跳转会员成长细则页   1：跳转会员权益详情页
     */
    private int clickType = 0;

    /**
     * used to mark if the current interface is the reset level interface, used to filter data reporting
     */
    private boolean isResetLevel = false;

    public CardPagerAdapter(List<View> list, Activity context) {
        this.mList = list;
        this.activity = context;
    }

    /**
     * Replaces the data and rebuilds the pages; because getItemPosition returns POSITION_NONE, the
     * ViewPager recreates every page and rebinds it against the new curPos.
     */
    public void setList(List<View> list, McResponse.CardInfo cardInfo, boolean isResetLevel) {
        this.mList = list;
        this.cardInfo = cardInfo;
        this.isResetLevel = isResetLevel;
        getCurPos(cardInfo);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Returns null without adding a view when no data has been set; this is only reached if
        // getCount, which depends on mList alone, is non-zero first.
        if (cardInfo == null) {
            return null;
        }
        if (ToolsUtil.isCollectionEmpty(mList)) {
            return null;
        }
        McLogUtils.d(TAG, NetworkLoggerHelper.concatStringInt("position:", position));
        // Binds the page before it is attached, so styling and click listeners are in place when
        // it is shown.
        setCardView(position);
        container.addView(mList.get(position));
        return mList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (cardInfo == null) {
            return;
        }
        List<McResponse.GradeCfg> gradeCfgList = cardInfo.getGradeCfgList();
        if (ToolsUtil.isCollectionEmpty(gradeCfgList)) {
            return;
        }
        // Assumes page positions line up one to one with gradeCfgList entries, as setCardView and
        // getCardWidth also do.
        McResponse.GradeCfg currentGradeCfg = gradeCfgList.get(position);
        if (currentGradeCfg == null) {
            return;
        }
        // Skips the report on the first selection after a reset-level setList, and also when the
        // same grade is selected again. For example, swiping from "Gold" to "Platinum" reports
        // "Platinum", but a selection that leaves the name as "Gold" reports nothing.
        if (!isResetLevel && !memberLevelOriginal.equals(currentGradeCfg.getName())) {
            uploadExposureCardData(currentGradeCfg.getName());
        }
        // The reset flag suppresses only one selection; later selections report normally.
        isResetLevel = false;
        memberLevelOriginal = currentGradeCfg.getName();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public float getPageWidth(int position) {
        // Outside the MyHonor case every page takes the full width; otherwise only a 12-column
        // grid gives the narrower widths from getCardWidth.
        if (!CacheSingle.isMyHonor()) {
            McLogUtils.d(TAG, "card adapter isOverspread");
            return 1.f;
        }
        if (activity == null) {
            return 1.f;
        }
        float cardWidth = 1.f;
        int gridSize = ScreenCompat.getGridSize(activity);
        if (gridSize == 12) {
            cardWidth = getCardWidth(position);
        }
        McLogUtils.d(TAG, "getPageWidth,position=" + position + ",pageWidth=" + cardWidth);
        return cardWidth;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every existing page as changed, which makes notifyDataSetChanged destroy and
        // re-instantiate all pages.
        return POSITION_NONE;
    }

    /**
     * Finds the current grade by matching the numeric gradeLevel, rendered back to a string,
     * against the grade codes. For example, codes ["-1","0","1","2","3"] and gradeLevel "2" give
     * curPos 2; gradeLevel "02" also parses to 2 and matches. A null card, an empty list or a
     * non-numeric level leaves curPos at 0.
     */
    private void getCurPos(McResponse.CardInfo cardInfo) {
        try {
            List<String> codeList = new ArrayList<>();
            if (!ToolsUtil.isCollectionEmpty(cardInfo.getGradeCfgList())) {
                for (McResponse.GradeCfg gradeCfg : cardInfo.getGradeCfgList()) {
                    codeList.add(gradeCfg.getCode());
                }
            }
            int cardLevel = Integer.parseInt(cardInfo.getGradeLevel());
            if (codeList.contains(String.valueOf(cardLevel))) {
                curPos = codeList.indexOf(String.valueOf(cardLevel));
            } else {
                curPos = 0;
            }
        } catch (Exception ex) {
            curPos = 0;
            McLogUtils.e(ex);
        }
        McLogUtils.d(TAG, "curPos:" + curPos);
    }


    /**
     * Configures one page in this order: placeholder check, shared style and images, current or
     * other grade text, then the card tap listener.
     */
    private void setCardView(int position) {
        List<McResponse.GradeCfg> gradeCfgList = cardInfo.getGradeCfgList();
        if (ToolsUtil.isCollectionEmpty(gradeCfgList)) {
            return;
        }
        if (ToolsUtil.isCollectionEmpty(mList)) {
            return;
        }
        McResponse.GradeCfg gradeCfg = (McResponse.GradeCfg) gradeCfgList.get(position);
        if (gradeCfg == null) {
            return;
        }
        View view = null;
        try {
            view = mList.get(position);
        } catch (Exception e) {
            // ignore, an out-of-range index leaves view null
        }
        if (view == null) {
            return;
        }
        // A placeholder ("seize seat") grade keeps its slot and width but hides the card layout,
        // and it gets no listeners.
        if (gradeCfg.isSeizeseat()) {
            ViewGroup cardView = view.findViewById(R.id.fl_layout);
            cardView.setVisibility(View.INVISIBLE);
            return;
        }

        // Like getCurPos, a missing or non-numeric gradeLevel is tolerated. The card is then shown
        // without the diamond mark style.
        int cardLevel;
        try {
            cardLevel = Integer.parseInt(cardInfo.getGradeLevel());
        } catch (NumberFormatException ex) {
            cardLevel = -1;
            McLogUtils.e(ex);
        }
        boolean isCurrentPos = false;
        // Only the page whose index equals curPos is styled as the current grade.
        if (position == curPos) {
            isCurrentPos = true;
        }
        handleCommStyle(view, isCurrentPos, gradeCfg);
        if (position == curPos) {
            setCurrentLevelView(view, cardInfo, gradeCfg, cardLevel);
        } else {
            setNotCurrentLevelView(view, cardInfo, gradeCfg);
        }
        setToMemberLevelInfoPageListener(view);
    }

    private void handleCommStyle(View view, boolean isCurrent, McResponse.GradeCfg gradeCfg) {
        HwTextView nameTv = view.findViewById(R.id.tv_member_name);
        HwTextView numberTv = view.findViewById(R.id.tv_exp_info);
        AndroidUtil.fitFallbackLine(nameTv);
        AndroidUtil.fitFallbackLine(numberTv);
        ToolsUtil.setCardTextColor(nameTv, gradeCfg.getFontColor());
        String fontColor = gradeCfg.getFontColor();
        // Builds the subtitle colour from the trimmed font colour. A null font colour stays null.
        ToolsUtil.setCardTextColor(numberTv, getSubtitleColor(fontColor == null ? null : fontColor.trim()));
        setCardName(nameTv, gradeCfg.getCode());
        //set Adapter / adapter data
        doWithPicEquity(view, gradeCfg, isCurrent);
    }

    /**
     * 根据网格数构建对应网格列数
     *
     * @param gradeCfg  等级配置
     * @param isCurrent 是否当前等级
     */
    private void doWithPicEquity(View view, McResponse.GradeCfg gradeCfg, boolean isCurrent) {
        // Grid size 4 selects the narrow images and the small benefit count. Any other grid size
        // uses the middle-screen images, falls back to the wide-screen ones when the middle URLs
        // are empty, and uses the large count.
        int gridNum;
        String iconUrl;
        String bgUrl;
        String screenType = "NarrowScreen";
        if (!ToolsUtil.isDestroy(activity)) {
            switch (ScreenCompat.getGridSize(activity)) {
                case 4:
                    gridNum = CacheSingle.getSmallNum();
                    bgUrl = gradeCfg.getNarrowScreenBackgroundIcon();
                    iconUrl = gradeCfg.getNarrowScreenIcon();
                    screenType = "NarrowScreen";
                    break;
                default:
                    gridNum = CacheSingle.getLargeNum();
                    bgUrl = TextUtils.isEmpty(gradeCfg.getMiddleScreenBackgroundIcon()) ? gradeCfg.getWideScreenBackgroundIcon() : gradeCfg.getMiddleScreenBackgroundIcon();
                    iconUrl = TextUtils.isEmpty(gradeCfg.getMiddleScreenIcon()) ? gradeCfg.getWideScreenIcon() : gradeCfg.getMiddleScreenIcon();
                    screenType = "MiddleScreen";
                    break;
            }
            AppCompatImageView cardIconIv = view.findViewById(R.id.card_icon);
            HwImageView cardCompendIv = view.findViewById(R.id.vip_bac);
            if (cardIconIv != null) {
                McImageConfig config = new McImageConfig.Builder()
                        .load(iconUrl)
                        .build();
                McSingle.config().getImage().loadImage(cardIconIv, config);
            }
            if (cardCompendIv != null) {
                McImageConfig config = new McImageConfig.Builder()
                        .load(bgUrl)
                        .roundRadius(getCornerRadius())
                        .error(R.drawable.default_img_radius_8_large)
                        .build();
                McSingle.config().getImage().loadImage(cardCompendIv, config);
            }
        } else {
            // With a destroyed activity, no images are loaded and the benefit grid falls back to
            // the small column count. screenType stays "NarrowScreen", so the grid adapter also
            // caps items at the small count.
            gridNum = CacheSingle.getSmallNum();
        }
        doWithEquity(view, gradeCfg, isCurrent, screenType, gridNum);
    }

    private void doWithEquity(View view, McResponse.GradeCfg gradeCfg, boolean isCurrent, String type, int gridNum) {
        NoscrollGridView gridView = view.findViewById(R.id.gridview_equity);
        // The grid is hidden when a grade has no benefits, so a page without benefit data shows no
        // grid.
        if (gradeCfg.getRight() == null || gradeCfg.getRight() == null || ToolsUtil.isCollectionEmpty(gradeCfg.getRight().getRightList())) {
            gridView.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.VISIBLE);
            // A new adapter is made for each page, so each grid shows its own grade's benefits in
            // that grade's font colour.
            mEquityAdapter = new MemberEquityAdapter(activity, gradeCfg.getRight().getRightList(), gradeCfg.getFontColor(), isCurrent, type);
            // The column count matches the item cap in MemberEquityAdapter, because both read the
            // same CacheSingle small or large number for the screen type.
            gridView.setNumColumns(gridNum);
            gridView.setAdapter(mEquityAdapter);
            gridView.setOnItemClickListener(mEquityItemClickListener);
        }
    }

    /**
     * Handles taps on benefit grid items. Setting clickType to 1 first makes getUrlAddress check
     * the rights URL, unless the item is "equity_all", which switches it back to the growth path.
     */
    AdapterView.OnItemClickListener mEquityItemClickListener = (parent, view, position, id) -> {
        clickType = 1;
        Object item = parent.getAdapter().getItem(position);
        getUrlAddress(item, (url, type) -> {
            // The network check runs only after a cached URL was found, because the callback is
            // not invoked when the URL is empty.
            if (!ToolsUtil.isNetworkAvailable(view.getContext())) {
                ToastUtils.show(R.string.network_error);
                return;
            }
            if (!(item instanceof McResponse.RightItemInfo)) {
                return;
            }
            switch (type) {
                case 0:
                    JumpSingle.INSTANCE.jumpGrowthPage(activity);
                    uploadMemberEquityData((McResponse.RightItemInfo) item, position);
                    break;
                case 1:
                    String memberRightId = ((McResponse.RightItemInfo) item).getMemberRightId();
                    // 判断会员权益0：全部权益跳转成长页面
                    if (!TextUtils.isEmpty(memberRightId) && "equity_all".equals(memberRightId)) {
                        JumpSingle.INSTANCE.jumpGrowthPage(activity);
                        uploadMemberEquityData((McResponse.RightItemInfo) item, position);
                        break;
                    }
                    McResponse.RightItemInfo iteminfo = (McResponse.RightItemInfo) item;
                    // The benefit id is passed to jumpMemberEquity, which parses it as the numeric
                    // id for the rights page.
                    jumpMemberEquity(iteminfo.getMemberRightId(), iteminfo.getMemberRightName(), activity);
                    uploadMemberEquityData(iteminfo, position);
                default:
                    break;
            }
        });
        
    };

    private void setCurrentLevelView(View view, McResponse.CardInfo cardInfo, McResponse.GradeCfg gradeCfg, int cardLevel) {
        int growthValue = cardInfo.getExperience();
        // Any exception while filling the current-grade views is logged, and the page keeps
        // whatever text it had.
        try {
            (view.findViewById(R.id.tv_cur_level_mark)).setVisibility(View.VISIBLE);
            (view.findViewById(R.id.tv_cur_level_mark))
                    .setBackgroundResource(cardLevel == 3 ? R.drawable.current_level_bg_diamond : R.drawable.current_level_bg);
            AndroidUtil.fitFallbackLine((TextView) view.findViewById(R.id.tv_cur_level_mark));
            ToolsUtil.setCardTextColor(view.findViewById(R.id.tv_cur_level_mark), gradeCfg.getFontColor());

            // The target shown is the grade's maximum score plus one, floored at 0. For example,
            // maxScores 999 shows "growth/1000". maxScores -1 gives 0, which shows only the growth
            // value.
            int needGradeExp = getNeedGradeExp(ToolsUtil.getIntValue(gradeCfg.getMaxScores()) + 1);
            TextView tvExpInfo = ((TextView) view.findViewById(R.id.tv_exp_info));
            if (needGradeExp == 0) {
                tvExpInfo.setText(
                        ToolsUtil.getTextSizeTypefaceSpan(growthValue + " " + activity.getString(R.string.growth_value), "" + growthValue, 14));
                tvExpInfo.setPadding(0, 0, 0, 0);
            } else {
                tvExpInfo.setText(ToolsUtil.getTextSizeTypefaceSpan(growthValue + "/" + needGradeExp + " " + activity.getString(R.string.growth_value), "" + growthValue, 14));
                tvExpInfo.setPadding(0, 0, 0, 0);
            }
        } catch (Exception ex) {
            McLogUtils.e(ex);
        }
    }

    private int getNeedGradeExp(int needGradeExp) {
        return Math.max(needGradeExp, 0);
    }

    private void setNotCurrentLevelView(View view, McResponse.CardInfo cardInfo, McResponse.GradeCfg gradeCfg) {
        try {
            int growthValue = cardInfo.getExperience();
            TextView currentLevelTv = ((TextView) view.findViewById(R.id.tv_cur_level_mark));
            TextView tvExpInfo = ((TextView) view.findViewById(R.id.tv_exp_info));
            currentLevelTv.setVisibility(View.GONE);

            int gradeCfgMaxScores = ToolsUtil.getIntValue(gradeCfg.getMaxScores()); //当前最大分数
            int gradeCfgMinScores = ToolsUtil.getIntValue(gradeCfg.getMinScores());//当前最低分数
            // Because && binds tighter than ||, this reads as (growth above a non-negative
            // maximum) or (the user's grade config code is 3). In either case the "above this
            // grade" text is shown. If the growth value is below the minimum, the "not reached"
            // text with the minimum is shown. Otherwise the text is left as it was.
            if (growthValue > gradeCfgMaxScores && gradeCfgMaxScores >= 0 || cardInfo.getGradeConfigVO().getCode() == 3) {
                tvExpInfo.setText(activity.getString(R.string.upgrade_exp_info_above));
            } else if (growthValue < gradeCfgMinScores) {
                tvExpInfo.setText(String.format(activity.getString(R.string.no_reached_current_level2), gradeCfgMinScores));
            }
        } catch (Exception e) {
            McLogUtils.e(e);
        }


    }

    /**
     * 根据等级数设置卡片名称
     *
     * @param textView 展示文本的view
     * @param gradeId  等级
     */
    private void setCardName(HwTextView textView, String gradeId) {
        if (gradeId.equals("-1")) {
            textView.setText(activity.getString(R.string.member_normal));
        } else if (gradeId.equals("0")) {
            textView.setText(activity.getString(R.string.member_silver));
        } else if (gradeId.equals("1")) {
            textView.setText(activity.getString(R.string.member_gold));
        } else if (gradeId.equals("2")) {
            textView.setText(activity.getString(R.string.member_platinum));
        } else if (gradeId.equals("3")) {
            textView.setText(activity.getString(R.string.member_diamond));
        } else {
            textView.setText(activity.getString(R.string.member_normal));
        }
    }

    private void setToMemberLevelInfoPageListener(View view) {
        // NoDoubleClickListener filters rapid repeat taps on the whole card.
        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!ToolsUtil.isNetworkAvailable(view.getContext())) {
                    ToastUtils.show(R.string.network_error);
                    return;
                }
                // Resets the shared clickType, which a benefit tap may have set to 1, so the
                // growth URL is checked.
                clickType = 0;
                uploadMemberCardData();
                getUrlAddress(null, (url, type) -> {
                    JumpSingle.INSTANCE.jumpGrowthPage(activity);
                });
            }
        });

    }

    /**
     * Decides which cached URL gates the jump from clickType. For example, a benefit tap sets 1,
     * but an "equity_all" item resets it to 0, so the growth URL is used and the callback receives
     * type 0. The callback runs synchronously and only when that URL is non-empty.
     */
    private void getUrlAddress(Object item, UrlDataSource urlDataSource) {
        if (activity == null) {
            return;
        }
        if (item != null && item instanceof McResponse.RightItemInfo) {
            String memberRightId = ((McResponse.RightItemInfo) item).getMemberRightId();
            // 判断会员权益0：全部权益跳转成长页面
            if (!TextUtils.isEmpty(memberRightId) && "equity_all".equals(memberRightId)) {
                clickType = 0;
            }
        }
        switch (clickType) {
            case 0: {
                jumpGrowth(activity, urlDataSource, clickType);
                break;
            }
            case 1: {
                // 跳转会员权益详情页
                jumpEquity(activity, urlDataSource, clickType);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Passes the colour, index 1 and a builder seeded with "#CC" to appendSubstring and returns
     * the result. Null or empty input is returned unchanged.
     */
    private String getSubtitleColor(String color) {
        if (!StringUtil.isEmpty(color)) {
            StringBuilder colorFederVal = new StringBuilder("#CC");
            String colorVal = CommonUtilsKt.appendSubstring(color, 1, colorFederVal);
            return colorVal;
        }
        return color;
    }

    /**
     * Uses the dimension resource in pixels, truncated to an int. If that comes out as 0 or less,
     * it uses 8 dp converted to pixels.
     */
    private int getCornerRadius() {
        int floor = (int) activity.getResources().getDimension(R.dimen.mc_card_corner_radius);
        if (floor <= 0) {
            return ToolsUtil.dp2px(defaultRadius);
        }
        return floor;
    }

    /**
     * Reports positions starting at 1, together with the grade name last recorded by
     * onPageSelected or exposureInitCard.
     */
    private void uploadMemberEquityData(McResponse.RightItemInfo item, int pos) {
        if (item == null) {
            return;
        }
        TraceSingle.memberEquityIconCLick(McSingle.config().getServiceUnit(), memberLevelOriginal,
                item.getMemberRightName(), String.valueOf(pos + 1));
    }

    /**
     * 上报会员卡点击事件
     */
    private void uploadMemberCardData() {
        TraceSingle.memberCardClick(McSingle.config().getServiceUnit(), memberLevelOriginal);
    }

    /**
     * 上报会员卡曝光事件
     */
    private void uploadExposureCardData(String level) {
        TraceSingle.memberCardExposure(McSingle.config().getServiceUnit(), level);
    }


    private void jumpEquity(Activity activity, UrlDataSource urlDataSource, int jumpType) {
        String jumpUrl = CacheSingle.getCache().getRightUrl();
        if (!TextUtils.isEmpty(jumpUrl) && urlDataSource != null) {
            urlDataSource.onDataBack(jumpUrl, jumpType);
        }
    }

    private void jumpGrowth(Activity activity, UrlDataSource urlDataSource, int jumpType) {
        String jumpUrl = CacheSingle.getCache().getGradeLevelUrl();
        if (!TextUtils.isEmpty(jumpUrl) && urlDataSource != null) {
            urlDataSource.onDataBack(jumpUrl, jumpType);
        }
    }

    /**
     * A non-numeric or null id falls back to 0. Nothing happens when no rights URL is cached.
     */
    public static void jumpMemberEquity(String jumpUrl, String title, Context context) {
        String rightUrl = CacheSingle.getCache().getRightUrl();
        long id = 0L;
        try {
            id = Long.parseLong(jumpUrl);
        } catch (Exception ignore) {
            // ignore
        }
        if (!TextUtils.isEmpty(rightUrl)) {
            JumpSingle.INSTANCE.jumpRightPage(context, rightUrl, id);
        }
    }

    /**
     * Reports the initial exposure, which onPageSelected does not cover until the first swipe. It
     * needs setList to have supplied cardInfo first. It seeds memberLevelOriginal only when it is
     * still empty, so a later swipe to the same name is not reported twice.
     */
    public void exposureInitCard() {
        if (TextUtils.isEmpty(memberLevelOriginal)) {
            memberLevelOriginal = cardInfo.getGradeConfigVO().getName();
        }
        McLogUtils.d(TAG, "exposureInitCard_memberLevelOriginal:" + memberLevelOriginal);
        uploadExposureCardData(memberLevelOriginal);
    }

    /**
     * Non-placeholder grades take 0.6 of the page width. Placeholders take 0.4 times the screen
     * fraction left after 40 dp of padding, rounded to 2 places. For example, a 1080 px screen
     * with 120 px of padding gives 960/1080 = 0.888…, rounded to 0.89 and multiplied by 0.4 to
     * about 0.356.
     */
    private float getCardWidth(int position) {
        float cardWidth = 0.6f;
        McResponse.CardInfo adapterCard = this.cardInfo;
        if (adapterCard == null || activity == null) {
            return cardWidth;
        }
        List<McResponse.GradeCfg> childItemList = adapterCard.getGradeCfgList();
        if (ToolsUtil.isCollectionEmpty(childItemList)) {
            return cardWidth;
        }
        McResponse.GradeCfg childItem = childItemList.get(position);
        if (childItem == null) {
            return cardWidth;
        }
        try {
            if (childItem.isSeizeseat()) {
                int screenWidth = ToolsUtil.getScreenWidth(activity);
                int padding = ToolsUtil.dp2px(40);
                int width = screenWidth - padding;
                float rate = (float) width / screenWidth;
                BigDecimal decimal = new BigDecimal(rate);
                BigDecimal scale = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                cardWidth = (float) (scale.doubleValue() * 0.4f);
            }
        } catch (Exception e) {
            // keep the default width
        }
        return cardWidth;
    }

}
