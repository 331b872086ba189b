/*
 * Declares the typed view holder for the blurred post detail layout, built on the data binding
 * runtime instead of plain view lookups. Its fields hold views and the bindings of included
 * layouts for the header, bottom bar, content container and guide dialog. A concrete subclass
 * supplies setActivity, and ViewDataBinding creates that subclass through inflateInternal or bind.
 * Each overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * counterpart that takes one. The bound PostDetailActivity is kept in mActivity and read back
 * through getActivity.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.bu_community.forum.activity.PostDetailActivity;
import com.hihonor.gamecenter.bu_base.widget.InstalledGuideView;
import com.hihonor.gamecenter.bu_base.widget.WrapHnBlurBottomContainer;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBasePattern;
import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurTopContainer;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * This class is abstract, so instances come only from the static factories, which return the
 * layout's concrete subclass.
 */
public abstract class PostDetailBlurBaseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final HwButton followPostAuthorBtn;

  /**
   * This field and the next two hold the bindings of included layouts, not views, so their views
   * are reached one level down, e.g. frameBlurBottom then its own fields.
   */
  @NonNull
  public final PostDetailBottomLayoutBinding frameBlurBottom;

  @NonNull
  public final ActivityPostDetailBinding frameBlurContainer;

  @NonNull
  public final GuideDialogLayoutBinding guideDialog;

  @NonNull
  public final InstalledGuideView guideView;

  @NonNull
  public final HwImageView hivBadgePostDetail;

  @NonNull
  public final WrapHnBlurBottomContainer hnBlurBottomContainer;

  @NonNull
  public final HnBlurBasePattern hnBlurPattern;

  @NonNull
  public final HnBlurTopContainer hnBlurTopContainer;

  @NonNull
  public final HwImageView imgGroup;

  @NonNull
  public final HwImageView ivLeft;

  @NonNull
  public final HwImageView ivMore;

  @NonNull
  public final ConstraintLayout llPostDetailGroup;

  @NonNull
  public final HwImageView postUserHeaderImage;

  @NonNull
  public final HwTextView postUserNameText;

  @NonNull
  public final HwTextView tvGroupName;

  @NonNull
  public final View vMask;

  /**
   * mActivity holds the activity variable for layout expressions. It is written only by a subclass
   * through setActivity, and it stays null until then.
   */
  @Bindable
  protected PostDetailActivity mActivity;

  protected PostDetailBlurBaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwButton followPostAuthorBtn, PostDetailBottomLayoutBinding frameBlurBottom,
      ActivityPostDetailBinding frameBlurContainer, GuideDialogLayoutBinding guideDialog,
      InstalledGuideView guideView, HwImageView hivBadgePostDetail,
      WrapHnBlurBottomContainer hnBlurBottomContainer, HnBlurBasePattern hnBlurPattern,
      HnBlurTopContainer hnBlurTopContainer, HwImageView imgGroup, HwImageView ivLeft,
      HwImageView ivMore, ConstraintLayout llPostDetailGroup, HwImageView postUserHeaderImage,
      HwTextView postUserNameText, HwTextView tvGroupName, View vMask) {
    // The superclass receives the binding component, the root and the count of observed local
    // fields before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.followPostAuthorBtn = followPostAuthorBtn;
    this.frameBlurBottom = frameBlurBottom;
    this.frameBlurContainer = frameBlurContainer;
    this.guideDialog = guideDialog;
    this.guideView = guideView;
    this.hivBadgePostDetail = hivBadgePostDetail;
    this.hnBlurBottomContainer = hnBlurBottomContainer;
    this.hnBlurPattern = hnBlurPattern;
    this.hnBlurTopContainer = hnBlurTopContainer;
    this.imgGroup = imgGroup;
    this.ivLeft = ivLeft;
    this.ivMore = ivMore;
    this.llPostDetailGroup = llPostDetailGroup;
    this.postUserHeaderImage = postUserHeaderImage;
    this.postUserNameText = postUserNameText;
    this.tvGroupName = tvGroupName;
    this.vMask = vMask;
  }

  /**
   * Implementations set mActivity and may re-run bindings that depend on it, so set the variable
   * through this method rather than on the field.
   */
  public abstract void setActivity(@Nullable PostDetailActivity activity);

  @Nullable
  public PostDetailActivity getActivity() {
    // This returns whatever setActivity last stored, which is null before the first call or after
    // setActivity(null).
    return mActivity;
  }

  @NonNull
  public static PostDetailBlurBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and no attachment, using the default binding
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostDetailBlurBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.post_detail_blur_base_layout and returns the binding
    // created for it, typed through the explicit type argument.
    return ViewDataBinding.<PostDetailBlurBaseLayoutBinding>inflateInternal(inflater, R.layout.post_detail_blur_base_layout, null, false, component);
  }

  @NonNull
  public static PostDetailBlurBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default component, so it behaves like the overload below with that
    // component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostDetailBlurBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to inflateInternal unchanged, so attaching is handled there and not
    // by an addView call in this class.
    return ViewDataBinding.<PostDetailBlurBaseLayoutBinding>inflateInternal(inflater, R.layout.post_detail_blur_base_layout, root, attachToRoot, component);
  }

  public static PostDetailBlurBaseLayoutBinding bind(@NonNull View view) {
    // This binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostDetailBlurBaseLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the runtime picks the binding for this layout. The result is cast
    // from ViewDataBinding to this type.
    return (PostDetailBlurBaseLayoutBinding)bind(component, view, R.layout.post_detail_blur_base_layout);
  }
}
