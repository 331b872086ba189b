/*
 * Shows a list of feedback issue items as text rows with check boxes and flips an item's selection
 * when its row is tapped. setFeedbackIssueList hands in the list and forces a full refresh.
 * onCreateViewHolder inflates each row, and onBindViewHolder fills it and wires the click and
 * accessibility state. Selection lives on the beans themselves (0 selected, 1 not), so the list
 * returned by getFeedbackIssueList carries the user's choices.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.base_net.data.FeedbackIssueBean;
import com.hihonor.gamecenter.bu_base.uitls.CardStyleHelper;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class CommentReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setFeedbackIssueList is called; getItemCount treats null as zero rows, and clicks
     * change each bean's select flag in place.
     */
    private List<FeedbackIssueBean> mList;

    private final Context mContext;

    /**
     * Caches the four views of one comment_report_item row so binding does not repeat
     * findViewById; mRlItem is the view that receives the row tap.
     */
    public static class FeedbackIssueHolder extends RecyclerView.ViewHolder {

        public TextView content;

        public CheckBox checkbox;

        public View divideLine;

        public View mRlItem;

        public FeedbackIssueHolder(View view) {
            super(view);
            this.content = view.findViewById(R.id.zy_feedback_item_content);
            this.checkbox = view.findViewById(R.id.zy_feedback_item_checkbox);
            this.mRlItem = view.findViewById(R.id.zy_feedback__item_rl_all);
            this.divideLine = view.findViewById(R.id.view_divide_line);
        }
    }

    public CommentReportAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Labels the row with the item text and installs a delegate that reports it as a checkable
     * node; the bean is captured, so the delegate must be reinstalled whenever the row shows
     * another bean.
     */
    private final void setAccessibilityDelegate(View view, final FeedbackIssueBean feedbackIssueBean) {
        view.setContentDescription(feedbackIssueBean.getContent());
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override // androidx.core.view.AccessibilityDelegateCompat
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setCheckable(true);
                // a select value of 0 marks the item as chosen
                info.setChecked(feedbackIssueBean.isSelect() == 0);
            }
        });
    }

    protected void convert(int position, FeedbackIssueBean item, FeedbackIssueHolder viewHolder) {
    }

    /**
     * Returns the live backing list, so callers see selections made by clicks; with no list set it
     * returns a fresh empty list that is not stored.
     */
    public List<FeedbackIssueBean> getFeedbackIssueList() {
        List<FeedbackIssueBean> list = this.mList;
        return list != null ? list : new ArrayList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<FeedbackIssueBean> list = this.mList;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    private final void onItemClick(FeedbackIssueHolder feedbackIssueHolder, FeedbackIssueBean feedbackIssueBean, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Detaches any check-change listener first so the setChecked calls below trigger no
        // callback.
        feedbackIssueHolder.checkbox.setOnCheckedChangeListener(null);
        // A flag of 1 becomes checked with flag 0; any other value, including 0, becomes unchecked
        // with flag 1.
        if (feedbackIssueBean.isSelect() == 1) {
            feedbackIssueHolder.checkbox.setChecked(true);
            feedbackIssueBean.setSelect(0);
        } else {
            feedbackIssueHolder.checkbox.setChecked(false);
            feedbackIssueBean.setSelect(1);
        }
        // Reapplies the label and delegate for the toggled bean.
        setAccessibilityDelegate(feedbackIssueHolder.itemView, feedbackIssueBean);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NBSActionInstrumentation.setRowTagForList(viewHolder, position);
        FeedbackIssueHolder feedbackIssueHolder = (FeedbackIssueHolder) viewHolder;
        // Needs no null check because rows are bound only when getItemCount is above zero, which
        // requires mList to be set.
        final FeedbackIssueBean feedbackIssueBean = this.mList.get(position);
        feedbackIssueHolder.content.setText(feedbackIssueBean.getContent());
        feedbackIssueHolder.checkbox.setChecked(feedbackIssueBean.isSelect() == 0);
        // Replaced on every bind, so a recycled row toggles only the bean it currently shows.
        feedbackIssueHolder.mRlItem.setOnClickListener(v -> onItemClick(feedbackIssueHolder, feedbackIssueBean, v));
        setAccessibilityDelegate(viewHolder.itemView, feedbackIssueBean);
        // The helper chooses the card background from this row's index and the total count.
        CardStyleHelper.INSTANCE.setListCardBackground(viewHolder.itemView, position, getItemCount());
        // The divider is hidden only on the last row, for example position 4 of 5 items. This uses
        // the layout position, not the bound position.
        feedbackIssueHolder.divideLine.setVisibility(viewHolder.getLayoutPosition() == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.comment_report_item, viewGroup, false);
        return new FeedbackIssueHolder(view);
    }

    /**
     * Replaces the whole list and redraws every row without diffing; earlier selections survive
     * only inside the beans passed in.
     */
    public void setFeedbackIssueList(List<FeedbackIssueBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }
}
