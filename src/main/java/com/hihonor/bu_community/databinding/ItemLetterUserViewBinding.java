/*
 * Holds typed references to the nine views of the letter-user item layout and creates them through
 * the data binding library. Each bind and inflate overload that takes no component gets
 * DataBindingUtil's default component. It then forwards to the overload that does take one, which
 * passes R.layout.item_letter_user_view to ViewDataBinding and casts the binding it returns. The
 * constructor only stores the views it is handed, so the subclass that collects them decides which
 * view lands in which field.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.hweventbadge.widget.HwEventBadge;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Abstract so a concrete subclass supplies the views. Every field is final and set once in the
 * constructor.
 */
public abstract class ItemLetterUserViewBinding extends ViewDataBinding {
  @NonNull
  public final HwImageView ivGroup;

  @NonNull
  public final HwImageView ivUserIcon;

  @NonNull
  public final View lineView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final HwTextView tvContent;

  @NonNull
  public final HwEventBadge tvLetterNumber;

  @NonNull
  public final HwTextView tvLetterUserName;

  @NonNull
  public final HwTextView tvTime;

  @NonNull
  public final Guideline vOneThirdDividingLine;

  protected ItemLetterUserViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwImageView ivGroup, HwImageView ivUserIcon, View lineView, ConstraintLayout titleLayout,
      HwTextView tvContent, HwEventBadge tvLetterNumber, HwTextView tvLetterUserName,
      HwTextView tvTime, Guideline vOneThirdDividingLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGroup = ivGroup;
    this.ivUserIcon = ivUserIcon;
    this.lineView = lineView;
    this.titleLayout = titleLayout;
    this.tvContent = tvContent;
    this.tvLetterNumber = tvLetterNumber;
    this.tvLetterUserName = tvLetterUserName;
    this.tvTime = tvTime;
    this.vOneThirdDividingLine = vOneThirdDividingLine;
  }

  public static ItemLetterUserViewBinding bind(@NonNull View view) {
    // Uses the default component; the library matches the view against item_letter_user_view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLetterUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLetterUserViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The result is cast to this type, so the view must belong to item_letter_user_view.
    return (ItemLetterUserViewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_letter_user_view);
  }

  @Deprecated
  @NonNull
  public static ItemLetterUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot are passed through unchanged, so with attachToRoot true the inflated
    // view is added to root.
    return (ItemLetterUserViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_letter_user_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemLetterUserViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLetterUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a
    // hierarchy itself.
    return (ItemLetterUserViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_letter_user_view, null, false, bindingComponent);
  }
}
