/*
 * Typed holder for the about screen layout that keeps one final reference for each view with an
 * id. Its static entry points either inflate the layout or wrap a view that is already inflated.
 * Every inflate and bind overload ends in the data-binding runtime with R.layout.activity_about,
 * and the runtime builds the concrete subclass that fills these fields. The overloads without a
 * component argument pass DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final HwImageView aboutAppLogo;

  @NonNull
  public final HwScrollView aboutBodyScrollViewCn;

  @NonNull
  public final Button aboutJacoco;

  @NonNull
  public final Button aboutModifyEnv;

  @NonNull
  public final HwTextView aboutUuid;

  @NonNull
  public final HwTextView aboutVersionName;

  @NonNull
  public final HwTextView titleGameCenter;

  @NonNull
  public final HwTextView tvAnd;

  @NonNull
  public final HwTextView tvCopyright;

  @NonNull
  public final HwTextView tvFilingInformation;

  @NonNull
  public final View tvMarginView;

  @NonNull
  public final HwTextView tvOpenSource;

  @NonNull
  public final HwTextView tvPrivacyStatement;

  @NonNull
  public final HwTextView tvUserAgreement;

  /**
   * Only subclasses call this, with each view already found and cast; the count of observed local
   * fields goes straight to ViewDataBinding.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwImageView aboutAppLogo, HwScrollView aboutBodyScrollViewCn, Button aboutJacoco,
      Button aboutModifyEnv, HwTextView aboutUuid, HwTextView aboutVersionName,
      HwTextView titleGameCenter, HwTextView tvAnd, HwTextView tvCopyright,
      HwTextView tvFilingInformation, View tvMarginView, HwTextView tvOpenSource,
      HwTextView tvPrivacyStatement, HwTextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutAppLogo = aboutAppLogo;
    this.aboutBodyScrollViewCn = aboutBodyScrollViewCn;
    this.aboutJacoco = aboutJacoco;
    this.aboutModifyEnv = aboutModifyEnv;
    this.aboutUuid = aboutUuid;
    this.aboutVersionName = aboutVersionName;
    this.titleGameCenter = titleGameCenter;
    this.tvAnd = tvAnd;
    this.tvCopyright = tvCopyright;
    this.tvFilingInformation = tvFilingInformation;
    this.tvMarginView = tvMarginView;
    this.tvOpenSource = tvOpenSource;
    this.tvPrivacyStatement = tvPrivacyStatement;
    this.tvUserAgreement = tvUserAgreement;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root only supplies layout parameters, and the root of the
    // returned binding stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no container layout
    // parameters until the caller adds it to a parent.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_about inflation; the cast narrows the runtime's
    // generic ViewDataBinding result to this type.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
