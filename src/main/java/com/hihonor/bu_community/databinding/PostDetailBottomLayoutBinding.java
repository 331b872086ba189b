/*
 * Holds the eighteen view references of the post detail bottom layout and the activity variable,
 * and supplies the static inflate and bind factories. Every inflate overload ends in
 * inflateInternal with post_detail_bottom_layout, and every bind overload ends in
 * ViewDataBinding.bind with the same layout id, so callers receive the concrete binding for that
 * layout typed as this class. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The view fields are final and set once in the
 * constructor; only mActivity changes later, through the subclass's setActivity.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.bu_community.forum.activity.PostDetailActivity;
import com.hihonor.bu_community.widget.MultiPostEditText;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class PostDetailBottomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomInputLayout;

  @NonNull
  public final Group clickPanelGroup;

  @NonNull
  public final HwTextView clickPanelText;

  @NonNull
  public final HwTextView commentCountText;

  @NonNull
  public final HwImageView commentImage;

  @NonNull
  public final FrameLayout emotionLayout;

  @NonNull
  public final HwTextView guideTv;

  @NonNull
  public final HwImageView iconDelete;

  @NonNull
  public final HwImageView imgShow;

  @NonNull
  public final ConstraintLayout inputBg;

  @NonNull
  public final MultiPostEditText inputEdit;

  @NonNull
  public final ConstraintLayout layoutMaster;

  @NonNull
  public final HwTextView likeCountText;

  @NonNull
  public final HwImageView likeImage;

  @NonNull
  public final View mAttachment;

  @NonNull
  public final Group replyCommentRlBottom;

  @NonNull
  public final AppCompatImageView selectImg;

  @NonNull
  public final AppCompatImageView sendBtn;

  /**
   * Read by getActivity and written by the subclass's setActivity; it stays null until that is
   * called.
   */
  @Bindable
  protected PostDetailActivity mActivity;

  /**
   * Views are taken in the order declared here; a subclass must pass them in exactly this order,
   * since several share a type and a swap would compile but bind the wrong view.
   */
  protected PostDetailBottomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomInputLayout, Group clickPanelGroup, HwTextView clickPanelText,
      HwTextView commentCountText, HwImageView commentImage, FrameLayout emotionLayout,
      HwTextView guideTv, HwImageView iconDelete,
      HwImageView imgShow, ConstraintLayout inputBg, MultiPostEditText inputEdit,
      ConstraintLayout layoutMaster, HwTextView likeCountText, HwImageView likeImage,
      View mAttachment, Group replyCommentRlBottom,
      AppCompatImageView selectImg, AppCompatImageView sendBtn) {
    // _localFieldCount tells ViewDataBinding how many observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomInputLayout = bottomInputLayout;
    this.clickPanelGroup = clickPanelGroup;
    this.clickPanelText = clickPanelText;
    this.commentCountText = commentCountText;
    this.commentImage = commentImage;
    this.emotionLayout = emotionLayout;
    this.guideTv = guideTv;
    this.iconDelete = iconDelete;
    this.imgShow = imgShow;
    this.inputBg = inputBg;
    this.inputEdit = inputEdit;
    this.layoutMaster = layoutMaster;
    this.likeCountText = likeCountText;
    this.likeImage = likeImage;
    this.mAttachment = mAttachment;
    this.replyCommentRlBottom = replyCommentRlBottom;
    this.selectImg = selectImg;
    this.sendBtn = sendBtn;
  }

  /**
   * Abstract so the concrete binding decides what else setting the activity triggers, such as a
   * rebind.
   */
  public abstract void setActivity(@Nullable PostDetailActivity activity);

  @Nullable
  public PostDetailActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static PostDetailBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostDetailBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostDetailBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<PostDetailBottomLayoutBinding>inflateInternal(inflater, R.layout.post_detail_bottom_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PostDetailBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed through unchanged.
    return ViewDataBinding.<PostDetailBottomLayoutBinding>inflateInternal(inflater, R.layout.post_detail_bottom_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PostDetailBottomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostDetailBottomLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view under post_detail_bottom_layout and casts it to this abstract
    // type.
    return (PostDetailBottomLayoutBinding)bind(component, view, R.layout.post_detail_bottom_layout);
  }
}
