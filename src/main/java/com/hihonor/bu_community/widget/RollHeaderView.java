/*
 * Shows a banner carousel: a ViewPager of images from a BannerImageBean list, with a row of dot
 * indicators drawn over it. setImgUrlData stops rolling, rebuilds one dot per item and a fresh
 * adapter, then jumps to a start page. In loop mode the adapter reports Integer.MAX_VALUE pages
 * and each page maps to an item by position modulo list size. AutoRollRunnable advances the pager
 * through a Handler every five seconds, skipping turns while the touch flag set in
 * dispatchTouchEvent is true. Callers load data first and then call startRoll, since startRoll
 * does nothing for an empty list.
 */
package com.hihonor.bu_community.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.base_net.bean.BannerImageBean;
import com.hihonor.gamecenter.com_utils.image.GlideHelper;
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RollHeaderView extends FrameLayout implements ViewPager.OnPageChangeListener {
    private static final String TAG = "RollHeaderView";
    /**
     * 网络图片链接集合
     */
    private List<BannerImageBean> mUrlList;
    /**
     * 图片集合
     */
    private ViewPager mViewPager;
    /**
     * 圆点容器
     */
    private LinearLayout mDotLl;
    /**
     * Application context, not the one passed in; it inflates the layout and builds the dot views.
     */
    private final Context mContext;
    /**
     * 轮播图是否缩放
     */
    private boolean isScale = false;
    /**
     * One dot view per banner item, in list order, so a dot index equals an item index.
     */
    private List<ImageView> dotList = null;
    private MyAdapter mAdapter = null;
    private Handler mHandler = null;
    private AutoRollRunnable mAutoRollRunnable = null;
    /**
     * Receives the item index in mUrlList, not the raw pager position.
     */
    private HeaderViewClickListener headerViewClickListener;
    //是否可以无限轮播
    private boolean isLoopable = true;

    //上一个圆点位置
    private int prePosition = 0;
    /**
     * True between ACTION_DOWN and ACTION_UP or ACTION_CANCEL; while set, the auto-roll task
     * reschedules without turning the page.
     */
    private boolean touch = false;

    public RollHeaderView(Context context) {
        this(context, null);
    }

    public RollHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context.getApplicationContext();

        // initView must run before initListener, which registers on the pager that initView finds;
        // initData creates the handler and runnable that startRoll and stopRoll rely on.
        initView();

        initData();

        initListener();

    }

    /**
     * 初始化视图
     */
    private void initView() {
        inflate(mContext, R.layout.banner_view, this);
        mViewPager = findViewById(R.id.vp);
        mDotLl = findViewById(R.id.ll_dot);
        // The same RTL rotation is applied to each page image in instantiateItem.
        LayoutHelper.INSTANCE.rotationLayoutFromIsRtl(mViewPager);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        dotList = new ArrayList<>();
        mAutoRollRunnable = new AutoRollRunnable();
        // The no-argument Handler binds to the looper of the thread that builds the view, so the
        // roll task runs on that thread.
        mHandler = new Handler();
        mAdapter = new MyAdapter(this);
    }

    /**
     * 初始化事件监听
     */
    private void initListener() {
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * 设置轮播数据的方法
     *
     * @param urlList 轮播图数据集合
     */
    public void setImgUrlData(List<BannerImageBean> urlList, boolean isScale) {
        // Stopping first keeps a queued page turn from firing while the pager and adapter are
        // replaced; this method does not restart rolling, so callers call startRoll afterwards.
        stopRoll();//先停止轮播，然后重置数据

        this.isScale = isScale;
        mUrlList = urlList;
        if (mUrlList != null && !mUrlList.isEmpty()) {
            dotList.clear();
            mDotLl.removeAllViews();//先移除所有的圆点，防止重复添加
            prePosition = 0;
            // A single LayoutParams object is shared by every dot; the margins set in the loop are
            // the same each time.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < mUrlList.size(); i++) {
                //朝mLinearDot容器添加小圆点
                ImageView dotImageView = new ImageView(mContext);
                // The first dot starts highlighted to match prePosition 0 and the start page,
                // which always shows item 0.
                if (i == 0) {
                    dotImageView.setBackgroundResource(R.drawable.dot);
                } else {
                    dotImageView.setBackgroundResource(R.drawable.dot_light);
                }
                //设置布局参数
                params.setMargins(0, 0, dip2px(getContext(), 6), 0);
                params.gravity = Gravity.CENTER;
                dotImageView.setLayoutParams(params);
                mDotLl.addView(dotImageView);
                dotList.add(dotImageView);
            }
        }
        //重新设置数据后重建adapter
        mViewPager.removeAllViews();
        mAdapter = new MyAdapter(this);
        mViewPager.setAdapter(mAdapter);

        // Page turns are set to animate over 300 ms.
        setViewPagerScrollSpeed(300);//设置Viewpager滑动速度

        int startItem;
        // The start page is a multiple of the list size so it shows item 0: with 3 items, 10000 %
        // 3 = 1 gives 9999, and 9999 % 3 = 0; with 4 items it is 10000 itself.
        if (isLoopable() && mUrlList != null) {
            //从较大的位置开始，能够向左向右滑动
            startItem = 10000 - 10000 % mUrlList.size();
        } else {
            startItem = 0;
        }
        // Jumps without animation so the large start index is not scrolled through.
        mViewPager.setCurrentItem(startItem, false);
    }

    /**
     * 设置mViewPager的滑动速度
     */
    private void setViewPagerScrollSpeed(int speed) {
        // Replaces ViewPager's private mScroller field through reflection with a
        // FixedSpeedScroller using an accelerating curve; if the field cannot be found or set, the
        // exception is swallowed and the default scroller stays.
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(mViewPager.getContext(),
                    new AccelerateInterpolator());
            mScroller.set(mViewPager, scroller);
            scroller.setmDuration(speed);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
        }
    }

    public void destroy() {
        if (mHandler != null) {
            // Clears every pending callback, including the auto-roll task, then drops the handler.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only records whether a finger is down; the event still goes on to super unchanged.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touch = false;
                break;
            case MotionEvent.ACTION_DOWN:
                touch = true;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(View child, AccessibilityEvent event) {
        // Hover enter, hover exit and accessibility focus pause rolling; scroll events from
        // children return false and so are not passed up; any other event type restarts rolling.
        switch (event.getEventType()) {
            case AccessibilityEvent.TYPE_VIEW_HOVER_ENTER:
            case AccessibilityEvent.TYPE_VIEW_HOVER_EXIT:
                stopRoll();
                break;
            case AccessibilityEvent.TYPE_VIEW_SCROLLED:
                return false;
            case AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED:
                stopRoll();
                break;
            default:
                startRoll();
                break;
        }
        return super.onRequestSendAccessibilityEvent(child, event);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Maps the pager position to an item index: with 3 items, position 10001 gives 2.
        position = position % dotList.size();
        // Skips the update when either index falls outside the current dots, which can happen
        // right after the data changes.
        if (dotList.size() == 0 || prePosition >= dotList.size() || position >= dotList.size()) {
            return;
        }
        // Dims the previously highlighted dot, lights the new one, then remembers it for the next
        // change.
        dotList.get(prePosition).setBackgroundResource(R.drawable.dot_light);
        dotList.get(position).setBackgroundResource(R.drawable.dot);
        prePosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 得到轮播图的数量
     */
    public int getSize() {
        return mUrlList == null ? 0 : mUrlList.size();
    }

    /**
     * 滚动时间触发的轮播线程
     */
    private class AutoRollRunnable implements Runnable {
        boolean isRunning = false;


        @Override
        public void run() {
            // While a finger is down the task only reschedules itself, so rolling resumes on its
            // own after release.
            if (touch) {
                mHandler.postDelayed(this, 5000);//再次启动延时任务
                return;
            }

            // After stop clears isRunning, a run that still fires does nothing and does not
            // reschedule, which ends the cycle.
            if (isRunning) {
                int currentItem = mViewPager.getCurrentItem();
                // In loop mode the next index always exists; otherwise the last item wraps back to
                // index 0 with an animated scroll.
                if (isLoopable()) {
                    mViewPager.setCurrentItem(currentItem + 1, true);
                } else {
                    if (currentItem == mUrlList.size() - 1) {
                        mViewPager.setCurrentItem(0, true);
                    } else {
                        mViewPager.setCurrentItem(currentItem + 1, true);
                    }
                }
                mHandler.postDelayed(this, 5000);//再次启动延时任务
            }
        }

        public void start() {
            if (!isRunning) {
                isRunning = true;
                // Removing any queued copy first ensures only one instance of the task is pending.
                mHandler.removeCallbacks(this);//确保不会重复执行
                mHandler.postDelayed(this, 4000);//启动延时任务
            }
        }

        public void stop() {
            if (isRunning) {
                mHandler.removeCallbacks(this);
                isRunning = false;
            }
        }
    }

    /**
     * 开始轮播
     */
    public void startRoll() {
        // Rolling starts only when there is at least one item.
        if (mUrlList != null && mUrlList.size() > 0) {
            mAutoRollRunnable.start();
        }
    }

    /**
     * 停止轮播
     */
    public void stopRoll() {
        mAutoRollRunnable.stop();
    }

    /**
     * 根据屏幕密度 dp-->px
     */
    private int dip2px(Context context, float dipValue) {
        Resources resources = context.getResources();
        // Adding 0.5 before truncation rounds to the nearest pixel: 6 dp at density 3.0 gives
        // 18.5, which becomes 18.
        return (int) (dipValue * resources.getDisplayMetrics().density + 0.5f);
    }

    /**
     * 获取ViewPager
     */
    public ViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * Static adapter holding the view through a WeakReference, so it does not keep the view alive;
     * once the view is collected, it reports 0 pages and returns bare image views.
     */
    private static class MyAdapter extends PagerAdapter {
        private WeakReference<RollHeaderView> weakHeaderView;

        public MyAdapter(RollHeaderView headerView) {
            weakHeaderView = new WeakReference<>(headerView);
        }

        @Override
        public int getCount() {
            RollHeaderView headerView = weakHeaderView.get();
            if (headerView == null) {
                return 0;
            }
            if (headerView.isLoopable()) {
                // Every page index, however large, is mapped back to an item by modulo in
                // instantiateItem.
                return Integer.MAX_VALUE; //返回一个最大值，理论上可以无线轮播
            } else {
                return headerView.mUrlList == null ? 0 : headerView.mUrlList.size();
            }
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is the ImageView itself, so an identity check is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new ImageView is built for every page; nothing is recycled.
            ImageView imageView = new ImageView(container.getContext());
            final RollHeaderView headerView = weakHeaderView.get();
            if (null == headerView) {
                return imageView;
            }
            if (headerView.isScale) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            LayoutHelper.INSTANCE.rotationLayoutFromIsRtl(imageView);
            // Treats a touch as a click only if the image view has not moved between down and up,
            // meaning no swipe took place, and the press lasted under 500 ms; it returns true, so
            // the image consumes every touch event.
            imageView.setOnTouchListener(new View.OnTouchListener() {
                private int downX = 0;
                private long downTime = 0;

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Reads the view's own position in its parent, not the finger
                            // position, so a page that slid during a swipe fails the equality
                            // check.
                            downX = (int) view.getX();
                            downTime = System.currentTimeMillis();
                            break;
                        case MotionEvent.ACTION_UP:
                            int newX = (int) view.getX();
                            long newTime = System.currentTimeMillis();
                            //表示按下和松开是同一个item
                            if (downX == newX && newTime - downTime < 500) {
                                if (null != headerView.headerViewClickListener) {
                                    headerView.headerViewClickListener
                                            .headerViewClick(position % headerView.mUrlList.size());
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    return true;
                }
            });

            //%取模
            BannerImageBean bannerImageBean = headerView.mUrlList.get(position % headerView.mUrlList.size());
            // Scaled banners stretch to FIT_XY and pass false as the final GlideHelper argument;
            // unscaled banners pass true.
            if (headerView.isScale) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideHelper.INSTANCE.loadImage(headerView.getContext(), imageView, bannerImageBean.getUrl(),
                        R.drawable.shape_icon_stroke_mediums, false);
            } else {
                GlideHelper.INSTANCE.loadImage(headerView.getContext(), imageView, bannerImageBean.getUrl(),
                        R.drawable.shape_icon_stroke_mediums, true);
            }
            imageView.setFocusable(true);
            // Falls back to a generic picture description when the banner has no title, so every
            // page has a spoken label.
            if (TextUtils.isEmpty(bannerImageBean.getTitle())) {
                imageView.setContentDescription(headerView.getResources().getString(R.string.gc_posts_picture));
            } else {
                imageView.setContentDescription(bannerImageBean.getTitle());
            }
            // The view is both added to the container and returned as the key that
            // isViewFromObject compares.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes only ImageView pages, which is every object instantiateItem returns.
            if (object instanceof ImageView) {
                container.removeView((ImageView) object);
            }
        }
    }

    public interface HeaderViewClickListener {
        void headerViewClick(int position);
    }


    /**
     * The listener is read at click time, so it can be set before or after the data.
     */
    public void setOnHeaderViewClickListener(HeaderViewClickListener headerViewClickListener) {
        this.headerViewClickListener = headerViewClickListener;
    }

    public List<BannerImageBean> getmUrlList() {
        return mUrlList;
    }

    /**
     * Only swaps the list reference; unlike setImgUrlData, it does not rebuild the dots or the
     * adapter.
     */
    public void setmUrlList(List<BannerImageBean> mUrlList) {
        this.mUrlList = mUrlList;
    }

    public boolean isLoopable() {
        return isLoopable;
    }

    /**
     * Changes getCount right away, but the far-off start page is chosen only in setImgUrlData.
     */
    public void setLoopable(boolean loopable) {
        isLoopable = loopable;
    }

    /**
     * Sets the start margin, which mirrors under RTL, and pins the dots to the bottom edge,
     * replacing their previous layout params.
     */
    public void setDotsLayout(int leftMargin, int bottomMargin){
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMarginStart(leftMargin);
        params.bottomMargin = bottomMargin;
        params.gravity = Gravity.BOTTOM;
        mDotLl.setLayoutParams(params);
    }

    /**
     * Uses an absolute right margin and right-bottom gravity, so the dots stay on the right even
     * under RTL.
     */
    public void setDotsLayoutRightMargin(int rightMargin, int bottomMargin) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = rightMargin;
        params.bottomMargin = bottomMargin;
        params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        mDotLl.setLayoutParams(params);
    }

}
