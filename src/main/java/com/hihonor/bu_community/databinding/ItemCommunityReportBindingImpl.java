/*
 * Shows a report reason's name in itemContent. setReportReason, called directly or through
 * setVariable, stores the reason, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2 instead. executeBindings copies and clears mDirtyFlags under the lock, then writes
 * the text when either bit is set. For example, after the first pass the flags are 0. Setting a
 * reason makes them 0x1, and 0x1 & 0x3 is non-zero, so the name is copied into the view.
 */
package com.hihonor.bu_community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hihonor.bu_community.BR;
import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.base_net.response.ReportReasonResp;
import com.hihonor.uikit.hwradiobutton.widget.HwRadioButton;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public class ItemCommunityReportBindingImpl extends ItemCommunityReportBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only slots 2 and 3 are placed by id. Slots 0 and 1 are not listed here, and mapBindings is
    // asked for 4 slots to cover them.
    sViewsWithIds.put(R.id.item_radio_button, 2);
    sViewsWithIds.put(R.id.v_divider, 3);
  }

  private long mDirtyFlags = -1L;

  public ItemCommunityReportBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemCommunityReportBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (HwTextView) bindings[1]
        , (HwRadioButton) bindings[2]
        , (View) bindings[3]
        , (RelativeLayout) bindings[0]
        );
    this.itemContent.setTag(null);
    this.zyFeedbackItemRlAll.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the reportReason id is accepted, and any other id returns false. The cast throws
    // ClassCastException if the value is not a ReportReasonResp.
    if (BR.reportReason == variableId) {
      setReportReason((ReportReasonResp) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setReportReason(@Nullable ReportReasonResp ReportReason) {
    // The field is set before the dirty bit so the pass that follows reads the new value.
    this.mReportReason = ReportReason;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.reportReason);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ReportReasonResp reportReason = mReportReason;
    String reportReasonReportReasonName = null;
    // 0x3 covers both the reason bit and the invalidate-all bit. A null reason leaves the name
    // null, which is then passed on as the text.
    if ((dirtyFlags & 0x3L) != 0) {



      if (reportReason != null) {
        // read reportReason.reportReasonName
        reportReasonReportReasonName = reportReason.getReportReasonName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.itemContent, reportReasonReportReasonName);
    }
  }

}
