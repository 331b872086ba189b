/*
 * Renders a comment's HTML body as a non-scrolling vertical list of text and image rows inside a
 * RecyclerView. setData parses the HTML into RichTextItems, caches them on the comment bean when
 * one is given, and hands them to the inner RichTextAdapter. The adapter binds text rows with link
 * spans and a fold arrow that clamps the text to LINES lines, and binds image rows through
 * PostDetailHelper. Fold state lives on each RichTextItem (hasEllipsis, showAll), and the adapter
 * keeps each item's measured height for the card expand and collapse animation. Taps on text or
 * image parents go to the listener given to setOnClickListener, and taps on an image open a
 * picture preview at that image's position.
 */
package com.hihonor.bu_community.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.bu_community.R;
import com.hihonor.bu_community.util.AppJump;
import com.hihonor.bu_community.util.PostDetailHelper;
import com.hihonor.bu_community.util.TextviewUtil;
import com.hihonor.gamecenter.base_net.bean.ImageVOListBean;
import com.hihonor.gamecenter.base_net.bean.PostCommentBean;
import com.hihonor.gamecenter.base_net.bean.RichTextItem;
import com.hihonor.gamecenter.base_net.util.RichTextUtil;
import com.hihonor.gamecenter.base_report.constant.ReportPageCode;
import com.hihonor.gamecenter.base_ui.layoutManager.WrapLinearLayoutManager;
import com.hihonor.gamecenter.bu_base.image.MyImageGetter;
import com.hihonor.gamecenter.bu_base.uitls.PictureSelectorHelper;
import com.hihonor.gamecenter.com_utils.image.ContextUtils;
import com.hihonor.gamecenter.com_utils.utils.SizeHelper;
import com.hihonor.uikit.hwcardview.widget.HnCardAnimLinearLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import unnamed.MiscHelperUtils;

public class CommentContentView extends LinearLayout implements
        TextviewUtil.UrlClickListener {

    private static final String TAG = "CommentContentView";
    /**
     * Line limit of a folded text row, and also the line count above which a row gets the fold
     * arrow.
     */
    private static final int LINES = 5;
    RecyclerView recyclerView;
    RichTextAdapter adapter;
    /**
     * Raw HTML from the last setData call, stored even when it is empty.
     */
    String htmlContext;
    private Context mContext;
    private int textColor;
    private View.OnClickListener onClickListener;
    /**
     * Screen width in pixels less 72 dp, computed once in initView.
     */
    float screenWidth;

    public CommentContentView(Context context) {
        super(context);
        initView(context);
    }

    public CommentContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CommentContentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Builds the items without a bean, so nothing is cached, and then overrides the text color of
     * the first item only; showHtmlTxt reads that color when the row binds.
     */
    public void setData(String value, List<ImageVOListBean> imageList, int color) {
        setData(value, imageList, null);
        adapter.getData().get(0).setColor(color);
    }

    /**
     * Builds the items once per bean and caches them in commentBean, so later binds reuse the same
     * items. An empty value is stored, clears the adapter's data and returns early.
     */
    public void setData(String value, List<ImageVOListBean> imageList, PostCommentBean commentBean) {
        this.htmlContext = value;
        if (TextUtils.isEmpty(value)) {
            adapter.setNewData(new ArrayList<>());
            return;
        }
        // Parsed even when cached items are reused below, although only the fresh-build branch
        // reads the elements.
        List<RichTextUtil.HtmlElement> elements = RichTextUtil.ParseBodyHtml(value);
        List<RichTextItem> items = new ArrayList<>();
        // Reusing the cached list keeps the same item objects across binds, which the
        // identity-keyed height map in the adapter depends on.
        if (commentBean != null && commentBean.getRichTextItems() != null) {
            items = commentBean.getRichTextItems();
        } else {
            int imageIdx = 0;
            // Starts at 2, the image type, so the first text element is never merged into a
            // missing previous item.
            int itemType = 2;
            // Example: elements p("a"), p("b"), img, p("c") become the items "a<br>b", img and
            // "c".
            for (RichTextUtil.HtmlElement ele : elements) {
                RichTextItem item = new RichTextItem(ele);
                // consecutive text paragraphs are merged into the previous item
                if (itemType == 1 && item.getItemType() == 1) {
                    RichTextItem last = (RichTextItem) MiscHelperUtils.getFromEnd(items, 1);
                    last.getHtmlElement().setValue(last.getHtmlElement().getValue() + "<br>"
                            + item.getHtmlElement().getValue());
                } else {
                    // Images are matched to imageList by the order of the image elements; image
                    // rows past the end of the list get no bean, and beans left over are not used.
                    if (item.getItemType() == 2 && imageList != null
                            && imageList.size() > imageIdx) {
                        item.setImageVOListBean(imageList.get(imageIdx++));
                    }
                    itemType = item.getItemType();
                    items.add(item);
                }
            }
            if (commentBean != null) {
                commentBean.setRichTextItems(items);
            }
        }
        // Clearing hasEllipsis makes every row measure its fold state again on its next bind,
        // cached items included.
        for (RichTextItem item : items) {
            item.setHasEllipsis(null);
        }
        adapter.setNewData(items);
    }

    public void initView(Context context) {
        mContext = context;
        // For example, a 1080 px wide screen at 3x density gives 1080 - 216 = 864.
        screenWidth = SizeHelper.INSTANCE.getScreenWidth(mContext)
                - SizeHelper.INSTANCE.dp2px(mContext, 72);
        LayoutInflater.from(context).inflate(R.layout.itemview_postdetial_comment_content, this);
        recyclerView = findViewById(R.id.recyclerview);
        // With vertical scrolling turned off, the list lays out every row and leaves scrolling to
        // the container around it.
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RichTextAdapter(mContext, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            // Taps on text or an image parent are treated as a tap on the whole comment; only
            // R.id.image falls through to the preview.
            if (view.getId() == R.id.text || view.getId() == R.id.image_parent) {
                if (onClickListener != null) {
                    onClickListener.onClick(this);
                }
                return;
            }
            MiscHelperUtils.logDebugInt("Comment picture is clicked : ", position, TAG);
            RichTextAdapter adapter = (RichTextAdapter) quickAdapter;
            HwImageView imageView = view.findViewById(R.id.image);
            if (imageView == null) {
                return;
            }
            // The URL stored in the image's tag is looked up in getImageList, so the preview index
            // is the image's position among image rows; the third image row gives index 2.
            String url = (String) imageView.getTag(R.id.richtext_img_tag_key);
            List<String> imageList = adapter.getImageList();
            List<String> imageIdsList = new ArrayList<>(imageList.size());
            if (imageList.contains(url) && !TextUtils.isEmpty(url)) {
                int index = imageList.indexOf(url);
                if (index < 0) {
                    return;
                }
                // The preview needs an Activity, so a context that does not lead to one ends the
                // tap here.
                Activity activity = ContextUtils.INSTANCE.scanForActivity(mContext);
                if (activity == null) {
                    return;
                }
                PictureSelectorHelper.INSTANCE.clickImageViewPreviewPicture(activity, imageList, index);
            }
        });
    }

    @Override
    public void onClick(String keyWord) {
        AppJump.jumpToDetailFromUrl(mContext, keyWord,
                ReportPageCode.PostDetails, "F31", "F31");
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
        this.onClickListener = onClickListener;
    }

    /**
     * Static bridge that lets the adapter apply the fold state through the outer view.
     */
    static void updateTextViewLines(CommentContentView commentContentView, TopicContentTextView contentTextView,
                                    HwImageView imageView, boolean isShowAll) {
        commentContentView.setTextViewLines(contentTextView, imageView, isShowAll);
    }

    /**
     * true clamps the text to LINES lines and shows the down arrow; false lifts the limit to the
     * display height in pixels and shows the up arrow. Callers pass true when the row has no fold
     * or item.isShowAll() is set, so showAll true means the text is folded.
     */
    private void setTextViewLines(HwTextView contentTextView, HwImageView imageView, boolean isShowAll) {
        if (!isShowAll) {
            contentTextView.setMaxHeight(getContext().getResources().getDisplayMetrics().heightPixels);
            imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_arrow_up));
        } else {
            contentTextView.setMaxLines(LINES);
            imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_arrow_down_svg));
        }
    }

    @NBSInstrumented
    private class RichTextAdapter extends BaseMultiItemQuickAdapter<RichTextItem, BaseViewHolder> {
        Context mContext;
        /**
         * Height from the last expand capture of any row, used by collapse when the tapped item
         * has no entry of its own.
         */
        private int mContentHeight = 0;

        /**
         * Identity keys, because heights belong to particular item objects, which setData keeps
         * stable through the bean cache.
         */
        private final Map<RichTextItem, Integer> mContentHeights = new IdentityHashMap<>();

        private SparseArray<String> imageItemIndexMap;

        public RichTextAdapter(Context context, @Nullable List<RichTextItem> data) {
            // Starts empty; rows arrive through setNewData.
            super(null);
            mContext = context;
            // Type 1 is a text paragraph and type 2 is an image, matching the item types built in
            // setData.
            addItemType(1, R.layout.itemview_richtext_p);
            addItemType(2, R.layout.itemview_richtext_img);
            // Registering these ids is what routes taps to the child-click handler set in
            // initView.
            addChildClickViewIds(R.id.text, R.id.image,R.id.image_parent);
        }

        int heightBitmap;
        int widthBitmap;

        @Override
        protected void convert(BaseViewHolder helper, RichTextItem item) {
            switch (helper.getItemViewType()) {
                case 2:
                    HwImageView imageView = helper.getView(R.id.image);
                    // Kept invisible while PostDetailHelper loads the element's value into it.
                    imageView.setVisibility(View.INVISIBLE);
                    PostDetailHelper.INSTANCE.setCommentImageView(mContext, item.getHtmlElement().getValue(), imageView);
                    break;
                case 1:
                    HnCardAnimLinearLayout mViewGroup = helper.getViewOrNull(R.id.hcal_arrow);
                    setCommentContent(helper, item, null);
                    // Set again on every bind, so the listener always holds the item and holder of
                    // this bind.
                    helper.getView(R.id.iv_ellipsis).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // When isShowAll turns false, the current height is captured before
                            // the text is re-rendered, and expandCardView runs with it once the
                            // new layout is done. When isShowAll turns true, collapseCardView uses
                            // the height last captured for this item.
                            item.setShowAll(!item.isShowAll());
                            if (item.isShowAll()) {
                                Integer itemHeight = mContentHeights.get(item);
                                mViewGroup.collapseCardView(itemHeight != null ? itemHeight : mContentHeight);
                                setCommentContent(helper, item, null);
                            } else {
                                // Captured before the text is rendered again, while the row still
                                // has its folded height.
                                mContentHeight = mViewGroup.getHeight();
                                final int capturedHeight = mContentHeight;
                                mContentHeights.put(item, capturedHeight);
                                setCommentContent(helper, item, () -> mViewGroup.expandCardView(capturedHeight));
                            }
                        }
                    });
                    break;
                default:
            }

        }

        /**
         * Renders the text, then applies the fold state. When hasEllipsis is still unknown it
         * waits for one layout pass to measure, otherwise it applies the state at once. The
         * optional lade callback is posted only after the line limit is set.
         */
        private void setCommentContent(BaseViewHolder helper, RichTextItem item, ContentTextLade lade) {
            TopicContentTextView tvContent = helper.getView(R.id.text);
            tvContent.setVisibility(View.VISIBLE);
            showHtmlTxt(helper, item, tvContent);
            if (item.getHasEllipsis() == null) {
                // One-shot listener, removed after its first complete run, because the line count
                // and the ellipsis are only known after layout.
                tvContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Before the first layout there is nothing to measure, so the listener
                        // stays registered for the next pass.
                        if (tvContent.getLayout() == null) {
                            return;
                        }
                        // Ellipsis count of the last line, non-zero when the text view already
                        // truncated it.
                        int ellipsisCount = tvContent.getLayout()
                                .getEllipsisCount(tvContent.getLineCount() - 1);
                        // Checked again so that if rebinds queued several listeners before layout,
                        // the first measurement wins.
                        if (item.getHasEllipsis() == null) {
                            // Example: 7 laid-out lines give 7 > 5, so the arrow shows; 3
                            // unellipsized lines hide it.
                            item.setHasEllipsis(tvContent.getLineCount() > LINES || ellipsisCount != 0);
                        }
                        helper.getView(R.id.iv_ellipsis)
                                .setVisibility(item.getHasEllipsis() ? View.VISIBLE : View.GONE);

                        updateTextViewLines(CommentContentView.this, tvContent, helper.getView(R.id.iv_ellipsis),
                                !item.getHasEllipsis() || item.isShowAll());
                        tvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (lade != null) {
                            tvContent.post(new ContentLadeRunnable(lade, 1));
                        }
                    }
                });
            } else {
                helper.getView(R.id.iv_ellipsis)
                        .setVisibility(item.getHasEllipsis() ? View.VISIBLE : View.GONE);
                updateTextViewLines(CommentContentView.this, tvContent, helper.getView(R.id.iv_ellipsis),
                        !item.getHasEllipsis() || item.isShowAll());
                if (lade != null) {
                    tvContent.post(new ContentLadeRunnable(lade, 0));
                }
            }

        }

        /**
         * Converts the item's HTML with inline images loaded by MyImageGetter, trims trailing
         * whitespace, adds link spans and sets the text color.
         */
        private void showHtmlTxt(BaseViewHolder helper, RichTextItem item, TopicContentTextView topicContentTextView) {
            MyImageGetter imgGetter = new MyImageGetter(mContext, topicContentTextView);
            CharSequence charSequence = Html.fromHtml(item.getHtmlElement().getValue(),
                    Html.FROM_HTML_MODE_LEGACY,
                    imgGetter, null);
            if (charSequence.length() > 0) {
                // Trims the trailing newlines that paragraph and <br> tags produce. For "abc\n\n"
                // (length 5) index goes 4, 3, 2, stops at 'c' and becomes 3, leaving "abc". Index
                // 0 is never tested, so the first character is always kept.
                int index = charSequence.length() - 1;
                while (index > 0 && Character.isWhitespace(charSequence.charAt(index))) {
                    index--;
                }
                index += 1;
                CharSequence newCharSequence = charSequence.subSequence(0, index);
                CharSequence returnSpanText = TextviewUtil.makeTextLinkWithListener(
                        topicContentTextView, newCharSequence, CommentContentView.this,
                        getResources().getColor(R.color.color_blue_00b), false);
                topicContentTextView.setText(returnSpanText);
                topicContentTextView.append("\u200b");
                // -1 means no color was set for this item.
                if (item.getColor() != -1) {
                    helper.setTextColor(R.id.text, item.getColor());
                } else {
                    helper.setTextColor(R.id.text, mContext.getResources().getColor(R.color.mainTextColor));
                }
            } else {
                // Empty HTML output hides the text view instead of showing a blank row.
                topicContentTextView.setVisibility(View.GONE);
            }
        }

        /**
         * Values of the image rows in list order; the preview index in initView is taken from this
         * list.
         */
        public List<String> getImageList() {
            List<String> list = new ArrayList<>();
            for (RichTextItem item : getData()) {
                if (item.getItemType() == 2) {
                    list.add(item.getHtmlElement().getValue());
                }
            }
            return list;
        }
    }

    /**
     * Callback run from a post after a text row has applied its fold state, used to start the
     * expand animation with the new layout in place.
     */
    interface ContentTextLade {
        void onLade();
    }
}
