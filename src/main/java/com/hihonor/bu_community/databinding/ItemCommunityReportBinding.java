/*
 * Declares the binding for a report-reason list item: four view references that the subclass
 * constructor sets once, plus a bindable ReportReasonResp whose setter the subclass supplies. The
 * static factories either inflate item_community_report or bind a view that is already inflated.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones, which call ViewDataBinding's internal inflate or bind for this layout and cast the result.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.base_net.response.ReportReasonResp;
import com.hihonor.uikit.hwradiobutton.widget.HwRadioButton;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemCommunityReportBinding extends ViewDataBinding {
  @NonNull
  public final HwTextView itemContent;

  @NonNull
  public final HwRadioButton itemRadioButton;

  @NonNull
  public final View vDivider;

  @NonNull
  public final RelativeLayout zyFeedbackItemRlAll;

  /**
   * Written through setReportReason, which also marks the binding dirty. getReportReason returns
   * the value as last set, which may be null.
   */
  @Bindable
  protected ReportReasonResp mReportReason;

  protected ItemCommunityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwTextView itemContent, HwRadioButton itemRadioButton, View vDivider,
      RelativeLayout zyFeedbackItemRlAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContent = itemContent;
    this.itemRadioButton = itemRadioButton;
    this.vDivider = vDivider;
    this.zyFeedbackItemRlAll = zyFeedbackItemRlAll;
  }

  /**
   * The implementation must store the value and schedule a rebind so the item text follows it.
   */
  public abstract void setReportReason(@Nullable ReportReasonResp reportReason);

  @Nullable
  public ReportReasonResp getReportReason() {
    return mReportReason;
  }

  @NonNull
  public static ItemCommunityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommunityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_community_report layout.
   */
  public static ItemCommunityReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommunityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommunityReportBinding>inflateInternal(inflater, R.layout.item_community_report, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCommunityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return ViewDataBinding.<ItemCommunityReportBinding>inflateInternal(inflater, R.layout.item_community_report, null, false, component);
  }

  @Deprecated
  public static ItemCommunityReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommunityReportBinding)bind(component, view, R.layout.item_community_report);
  }
}
