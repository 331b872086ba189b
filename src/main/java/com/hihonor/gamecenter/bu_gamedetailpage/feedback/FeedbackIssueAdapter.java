/*
 * Lists selectable feedback issues, each row showing its text, a checkbox and a divider. A row
 * counts as checked when isSelect() returns 0, and both the visible checkbox and the accessibility
 * node use that test. setFeedbackIssueList replaces the data and redraws everything. Subclasses
 * can adjust a row through convert. Each holder sets up its checkbox drawable once, when it is
 * created, based on the constructor flag.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.feedback;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.VectorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.base_net.data.FeedbackIssueBean;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.gamecenter.com_utils.utils.AppContext;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/**
 * 反馈问题列表适配器
 */
@NBSInstrumented
public class FeedbackIssueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setFeedbackIssueList is called; getItemCount then reports 0.
     */
    private List<FeedbackIssueBean> mList;
    private final Context mContext;

    /**
     * Read in every holder's constructor, either to swap in a selector drawable or to tint the
     * default one.
     */
    private final Boolean mChangeCheckBoxButton;

    /**
     * 反馈问题列表适配器
     * @param context 上下文
     * @param changeCheckBoxButton 是否替换复选框按钮图
     */
    public FeedbackIssueAdapter(Context context, Boolean changeCheckBoxButton) {
        this.mContext = context;
        this.mChangeCheckBoxButton = changeCheckBoxButton;
    }

    /**
     * 获取列表数量
     */
    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    /**
     * 绑定数据的扩展点，默认不做处理
     */
    protected void convert(int position, FeedbackIssueBean data, FeedbackIssueHolder holder) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        FeedbackIssueHolder feedbackHolder = (FeedbackIssueHolder) holder;
        FeedbackIssueBean item = mList.get(position);

        feedbackHolder.content.setText(item.getContent());
        // 选中内容
        feedbackHolder.checkbox.setChecked(item.isSelect() == 0);

        convert(position, item,feedbackHolder);

        // Only the last row hides its divider; for example, with three items position 2 hides it
        // and positions 0 and 1 show it.
        feedbackHolder.mVdivider.setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);

        // 无障碍适配
        feedbackHolder.itemView.setContentDescription(item.getContent());
        // A new delegate is set on each bind so it reads the item now bound to this recycled view.
        ViewCompat.setAccessibilityDelegate(
            feedbackHolder.itemView,
            new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(
                    View host,
                    AccessibilityNodeInfoCompat info
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    // Marks the row as checkable so screen readers report its checked state.
                    info.setCheckable(true);
                    // 选中内容
                    info.setChecked(item.isSelect() == 0);
                }
            });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.zy_feedback_issue_item, parent, false);
        return new FeedbackIssueHolder(view);
    }

    /**
     * 设置问题列表表
     *
     * @param list 数据源
     */
    public void setFeedbackIssueList(List<FeedbackIssueBean> list) {
        this.mList = list;
        // A full refresh, because the whole list is replaced at once.
        notifyDataSetChanged();
    }

    /**
     * An inner class so that its constructor can read the adapter's mChangeCheckBoxButton.
     */
    public class FeedbackIssueHolder extends RecyclerView.ViewHolder {
        public TextView content;
        public CheckBox checkbox;
        public RelativeLayout mRlItem;
        public View vLine;

        private final View mVdivider;

        public FeedbackIssueHolder(View item) {
            super(item);
            content = item.findViewById(R.id.zy_feedback_item_content);
            checkbox = item.findViewById(R.id.zy_feedback_item_checkbox);
            mRlItem = item.findViewById(R.id.zy_feedback__item_rl_all);
            mVdivider = item.findViewById(R.id.v_divider);
            if (mChangeCheckBoxButton) {
                checkbox.setButtonDrawable(R.drawable.zy_switch_dot_selector_check);
            } else {
                // 为复选框的圆形背景层着主题色
                Drawable buttonDrawable = checkbox.getButtonDrawable();
                if (buttonDrawable instanceof LayerDrawable) {
                    LayerDrawable layerDrawable = (LayerDrawable) buttonDrawable;
                    // findIndexByLayerId returns -1 when no layer has that id, and in that case no
                    // tint is applied.
                    int circleBgId = layerDrawable.findIndexByLayerId(R.id.circle_bg);
                    if (circleBgId != -1) {
                        Drawable circleDrawable = layerDrawable.getDrawable(circleBgId);
                        // The accent tint is applied only when the circle layer is a
                        // VectorDrawable; any other drawable keeps its own colour.
                        if (circleDrawable instanceof VectorDrawable) {
                            ((VectorDrawable) circleDrawable).setTint(
                                AppContext.getColor(R.color.game_accent)
                            );
                        }
                    }
                }
            }
        }
    }
}
