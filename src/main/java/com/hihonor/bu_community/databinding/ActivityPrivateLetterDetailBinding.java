/*
 * Gives typed access to the thirteen views of the activity_private_letter_detail layout: the blur
 * containers, the toolbar and header pieces, the mask view and the list. The layout declares no
 * variables, so there is no setter or getter, only view fields. The inflate overloads build a new
 * tree from the layout and bind wraps an existing one. The overloads without a component forward
 * DataBindingUtil's default component. A concrete subclass fills every field through the
 * constructor.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.gamecenter.bu_base.widget.WrapHnBlurBottomContainer;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurTopContainer;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ActivityPrivateLetterDetailBinding extends ViewDataBinding {
  @NonNull
  public final WrapHnBlurBottomContainer hnBlurBottomContainer;

  /**
   * Receives slot 0 of the mapped views, which is the layout's root.
   */
  @NonNull
  public final HnBlurBasePattern hnBlurPattern;

  @NonNull
  public final HnBlurTopContainer hnBlurTopContainer;

  @NonNull
  public final HwImageView imgGroup;

  @NonNull
  public final HwImageView ivLeft;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final LinearLayout llLeftBtns;

  @NonNull
  public final LinearLayout llPostDetailGroup;

  @NonNull
  public final HwImageView postUserHeaderImage;

  @NonNull
  public final HwTextView postUserNameText;

  @NonNull
  public final HwRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * Typed as a plain View, so only View methods are reachable on the mask without a cast.
   */
  @NonNull
  public final View vMask;

  /**
   * The view arguments come in alphabetical order of field name, not in layout order. A view added
   * to the layout needs its parameter placed to match, and the subclass must pass the right slot
   * in that position.
   */
  protected ActivityPrivateLetterDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WrapHnBlurBottomContainer hnBlurBottomContainer,
      HnBlurBasePattern hnBlurPattern, HnBlurTopContainer hnBlurTopContainer,
      HwImageView imgGroup, HwImageView ivLeft, LinearLayout linearTop, LinearLayout llLeftBtns,
      LinearLayout llPostDetailGroup, HwImageView postUserHeaderImage,
      HwTextView postUserNameText, HwRecyclerView recyclerView, RelativeLayout rlToolbar,
      View vMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hnBlurBottomContainer = hnBlurBottomContainer;
    this.hnBlurPattern = hnBlurPattern;
    this.hnBlurTopContainer = hnBlurTopContainer;
    this.imgGroup = imgGroup;
    this.ivLeft = ivLeft;
    this.linearTop = linearTop;
    this.llLeftBtns = llLeftBtns;
    this.llPostDetailGroup = llPostDetailGroup;
    this.postUserHeaderImage = postUserHeaderImage;
    this.postUserNameText = postUserNameText;
    this.recyclerView = recyclerView;
    this.rlToolbar = rlToolbar;
    this.vMask = vMask;
  }

  @NonNull
  public static ActivityPrivateLetterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new tree is added to root. Otherwise root only supplies the
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use of this method is not advised.
   */
  @Deprecated
  @NonNull
  public static ActivityPrivateLetterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding. Passing the layout id any other
    // tree would not match this class.
    return ViewDataBinding.<ActivityPrivateLetterDetailBinding>inflateInternal(inflater, R.layout.activity_private_letter_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivateLetterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use of this method is not advised.
   */
  @Deprecated
  @NonNull
  public static ActivityPrivateLetterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityPrivateLetterDetailBinding>inflateInternal(inflater, R.layout.activity_private_letter_detail, null, false, component);
  }

  public static ActivityPrivateLetterDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use of this method is not advised.
   */
  @Deprecated
  public static ActivityPrivateLetterDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of an activity_private_letter_detail tree, because
    // the base bind picks the binding class from that layout id.
    return (ActivityPrivateLetterDetailBinding)bind(component, view, R.layout.activity_private_letter_detail);
  }
}
