/*
 * Binds the empty_release_record layout, whose root must be a NestedScrollView holding three
 * required children: a summary text, an image and a text. inflate always inflates without
 * attaching, adds the root to the parent itself when asked, and then hands the root to bind. bind
 * looks the children up by id in a fixed order and stops at the first one that is absent, throwing
 * a NullPointerException that names its resource.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.TypefaceTextView;
import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class EmptyReleaseRecordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HwTextView emptyTopSummary;

  @NonNull
  public final AppCompatImageView ivNoData;

  @NonNull
  public final TypefaceTextView zyNoDataTv;

  private EmptyReleaseRecordBinding(@NonNull NestedScrollView rootView,
      @NonNull HwTextView emptyTopSummary, @NonNull AppCompatImageView ivNoData,
      @NonNull TypefaceTextView zyNoDataTv) {
    this.rootView = rootView;
    this.emptyTopSummary = emptyTopSummary;
    this.ivNoData = ivNoData;
    this.zyNoDataTv = zyNoDataTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyReleaseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyReleaseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the new root rather than the
    // parent, which bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.empty_release_record, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyReleaseRecordBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the child that
    // was missing.
    int id;
    missingId: {
      id = R.id.empty_top_summary;
      HwTextView emptyTopSummary = ViewBindings.findChildViewById(rootView, id);
      if (emptyTopSummary == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      AppCompatImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.zy_no_data_tv;
      TypefaceTextView zyNoDataTv = ViewBindings.findChildViewById(rootView, id);
      if (zyNoDataTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView.
      return new EmptyReleaseRecordBinding((NestedScrollView) rootView, emptyTopSummary, ivNoData,
          zyNoDataTv);
    }
    // Example: if iv_no_data is absent, id still equals R.id.iv_no_data, and the message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
