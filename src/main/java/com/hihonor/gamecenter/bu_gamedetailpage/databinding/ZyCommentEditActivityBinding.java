/*
 * Holds final, non-null references to the eight views of zy_comment_edit_activity that carry ids,
 * handed in once by a subclass's constructor. The static inflate and bind entries go through
 * ViewDataBinding with this layout's id and DataBindingUtil's default component, and return the
 * result typed as this class.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hihonor.gamecenter.bu_gamedetailpage.R;
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.CommentRatingBar;

/**
 * Data binding base of zy_comment_edit_activity, the write-comment screen: app icon and name, rating bar with its level text, and the comment box with its length counter.
 */
public abstract class ZyCommentEditActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDetailedDescription;

  @NonNull
  public final TextView tvInputLength;

  @NonNull
  public final ScrollView writeCommentSvRoot;

  @NonNull
  public final TextView zyAppCommentEditDesc;

  @NonNull
  public final CommentRatingBar zyAppCommentEditRatingBar;

  @NonNull
  public final ImageView zyAppCommentIvAppIcon;

  @NonNull
  public final TextView zyAppCommentTvAppName;

  /**
   * The only editable text field among the bound views.
   */
  @NonNull
  public final EditText zyQuestionDes;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ZyCommentEditActivityBindingImpl passes 0.
   */
  protected ZyCommentEditActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clDetailedDescription, TextView tvInputLength, ScrollView writeCommentSvRoot, TextView zyAppCommentEditDesc, CommentRatingBar zyAppCommentEditRatingBar, ImageView zyAppCommentIvAppIcon, TextView zyAppCommentTvAppName, EditText zyQuestionDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDetailedDescription = clDetailedDescription;
    this.tvInputLength = tvInputLength;
    this.writeCommentSvRoot = writeCommentSvRoot;
    this.zyAppCommentEditDesc = zyAppCommentEditDesc;
    this.zyAppCommentEditRatingBar = zyAppCommentEditRatingBar;
    this.zyAppCommentIvAppIcon = zyAppCommentIvAppIcon;
    this.zyAppCommentTvAppName = zyAppCommentTvAppName;
    this.zyQuestionDes = zyQuestionDes;
  }

  /**
   * With a parent, the root's layout params are built for that parent, and attachToRoot decides
   * whether the root is added to it; the parent may also be null.
   */
  @NonNull
  public static ZyCommentEditActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ZyCommentEditActivityBinding>inflateInternal(inflater, R.layout.zy_comment_edit_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZyCommentEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not applied and the view is not
    // attached anywhere.
    return ViewDataBinding.<ZyCommentEditActivityBinding>inflateInternal(inflater, R.layout.zy_comment_edit_activity, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ZyCommentEditActivityBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout; the cast assumes the mapper returns this
    // layout's binding for it.
    return (ZyCommentEditActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.zy_comment_edit_activity);
  }
}
