/*
 * Declares the nine view handles of the community report layout: a reason hint and reason list, a
 * scroll view, a notes editor with its background view and length label, and the submit button in
 * its row. No bindable variable is declared, so the object only gives typed access to views. The
 * inflate overloads end in inflateInternal with R.layout.activity_community_report, and bind casts
 * ViewDataBinding.bind on an existing root.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ActivityCommunityReportBinding extends ViewDataBinding {
  /**
   * Each field is final and is assigned only in the constructor, in the order of its parameters.
   */
  @NonNull
  public final HwTextView detailedDescriptionHintText;

  @NonNull
  public final HwTextView reportReasonHintText;

  @NonNull
  public final LinearLayout reportReasonList;

  @NonNull
  public final HwScrollView scrollview;

  @NonNull
  public final HwButton submitBtn;

  @NonNull
  public final LinearLayout submitLayout;

  /**
   * Typed as a plain View, so only base View methods are available through it.
   */
  @NonNull
  public final View supplementaryBgView;

  @NonNull
  public final HwEditText supplementaryNotesEdit;

  @NonNull
  public final HwTextView tvInputLength;

  /**
   * The nine views arrive already found and in this fixed order; a subclass that swaps two of the
   * same type, such as the two LinearLayouts, would hand callers the wrong view without any cast
   * error.
   */
  protected ActivityCommunityReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwTextView detailedDescriptionHintText, HwTextView reportReasonHintText,
      LinearLayout reportReasonList, HwScrollView scrollview, HwButton submitBtn,
      LinearLayout submitLayout, View supplementaryBgView, HwEditText supplementaryNotesEdit,
      HwTextView tvInputLength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailedDescriptionHintText = detailedDescriptionHintText;
    this.reportReasonHintText = reportReasonHintText;
    this.reportReasonList = reportReasonList;
    this.scrollview = scrollview;
    this.submitBtn = submitBtn;
    this.submitLayout = submitLayout;
    this.supplementaryBgView = supplementaryBgView;
    this.supplementaryNotesEdit = supplementaryNotesEdit;
    this.tvInputLength = tvInputLength;
  }

  @NonNull
  public static ActivityCommunityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and goes through the overload that inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommunityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommunityReportBinding>inflateInternal(inflater, R.layout.activity_community_report, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new tree detached and without parent layout
    // params.
    return ViewDataBinding.<ActivityCommunityReportBinding>inflateInternal(inflater, R.layout.activity_community_report, null, false, component);
  }

  public static ActivityCommunityReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommunityReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_community_report layout.
    return (ActivityCommunityReportBinding)bind(component, view, R.layout.activity_community_report);
  }
}
