/*
 * Renders one post content block as rich text: loadData parses the block's HTML into the
 * HwTextView with id post_detail_text_content, loading inline images through MyImageGetter and
 * turning links into clickable spans through TextviewUtil. Those link spans call back into onClick
 * on this view, which opens the target through AppJump. Clicks are delivered by a static touch
 * handler that, on finger release, finds the ClickableSpan under the touch point and fires it.
 * setData and setDataWithImg both go through loadData.
 */
package com.hihonor.bu_community.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.hihonor.bu_community.R;
import com.hihonor.bu_community.forum.viewInterface.IBaseContentItemView;
import com.hihonor.bu_community.util.AppJump;
import com.hihonor.bu_community.util.TextviewUtil;
import com.hihonor.gamecenter.base_net.bean.ImageBean;
import com.hihonor.gamecenter.base_net.bean.PostDetailContentBean;
import com.hihonor.gamecenter.base_report.constant.ReportPageCode;
import com.hihonor.gamecenter.bu_base.image.MyImageGetter;
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import java.util.List;

public class TextContentItemView extends LinearLayout implements IBaseContentItemView, TextviewUtil.UrlClickListener {
    /**
     * Context given to the constructor; it is used for link jumps, the image getter and the RTL
     * check.
     */
    private final Context mContext;

    public TextContentItemView(Context context) {
        super(context);
        mContext = context;
    }

    public TextContentItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public TextContentItemView(Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TextContentItemView(Context context, AttributeSet attrs, int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    /**
     * 文本触摸处理的入口，供触摸监听调用
     */
    public static boolean dispatchTextTouch(View v, MotionEvent event) {
        // Static entry that loadData attaches as the text view's touch listener through a method
        // reference.
        return onTextTouch(v, event);
    }

    @Override
    public void onClick(String url) {
        // Called from the link spans that loadData builds with this view as listener; the last two
        // arguments are passed as empty strings.
        AppJump.jumpToDetailFromUrl(mContext, url,
                ReportPageCode.PostDetails, "",
                "");
    }

    @Override
    public void setData(PostDetailContentBean detailContentBean) {
        loadData(detailContentBean);
    }

    @Override
    public void setDataWithImg(PostDetailContentBean detailContentBean, List<ImageBean> mImgList) {
        loadData(detailContentBean);
    }

    @Override
    public void setDataWithVideo(Context context, String videoUrl) {

    }

    private void loadData(PostDetailContentBean content) {
        // The text view is looked up on every load, so this item's layout must contain a view with
        // that id.
        HwTextView textView = findViewById(R.id.post_detail_text_content);
        if (LayoutHelper.INSTANCE.isRtl(mContext)) {
            // Under RTL, text aligns to the view's start edge.
            textView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        }
        MyImageGetter imageGetter = new MyImageGetter(mContext, textView);
        // Legacy HTML mode, with the image getter resolving img tags and no custom tag handler.
        Spanned charSequence = Html.fromHtml(content.getValue(), Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
        // Links are tinted with the color_blue_00b resource and call back into this view's
        // onClick.
        SpannableString spannableString = TextviewUtil.makeTextLinkWithListener(textView, charSequence, this,
                getResources().getColor(R.color.color_blue_00b), true);
        textView.setText(spannableString);
        textView.setOnTouchListener(TextContentItemView::dispatchTextTouch);
    }

    /**
     * The view must be an HwTextView, since it is cast without a check.
     */
    private static boolean onTextTouch(View v, MotionEvent event) {
        int action = event.getAction();
        HwTextView widget = (HwTextView) v;
        CharSequence text = widget.getText();
        // Only a release over SpannableString text is handled; other actions return false, so the
        // text view processes them as usual.
        if (text instanceof SpannableString && action == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Converts the touch point to layout coordinates by removing padding and adding
            // scroll: a touch at x = 50 with 16 px total left padding and no scroll becomes x =
            // 34.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            // Finds the line under the touch, then the character offset on that line; the spans
            // covering that offset are the ones hit.
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            SpannableString buffer = (SpannableString) text;
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            if (link.length != 0) {
                // Fires the first matching span and consumes the event, so the text view does not
                // handle the release again.
                link[0].onClick(widget);
                return true;
            }
        }
        return false;
    }

}
