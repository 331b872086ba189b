/*
 * Holds typed references to every view of the dialog_app_startup_image_text layout plus a bindable
 * dialog fragment, and supplies static factories that build a subclass instance. A subclass fills
 * all view fields through the constructor and implements setDialog, which stores into mDialog. The
 * three-argument and one-argument inflate forms pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads call ViewDataBinding.inflateInternal with this layout id.
 * bind works the same way through ViewDataBinding.bind and casts the result to this type.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.appstartup.AppStartupImageTextDialogFragment;
import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.base_ui.view.WebpImageView;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.hwcardview.widget.HwCardView;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class DialogAppStartupImageTextBinding extends ViewDataBinding {
  /**
   * Constraint-layout groups such as this one and appGroup change the visibility of all the views
   * they reference together.
   */
  @NonNull
  public final Group activityGroup;

  @NonNull
  public final Group appGroup;

  @NonNull
  public final ClickImageView appIconImage;

  @NonNull
  public final HwTextView appTitleText;

  @NonNull
  public final View bottomView;

  /**
   * The download control is a project widget, not a stock button, so its API comes from
   * XProgressButton.
   */
  @NonNull
  public final XProgressButton btnDownload;

  /**
   * closeView uses the HwImageView from the hwimageview package imported above. labelStarImage
   * below uses a different class of the same simple name from the phone package.
   */
  @NonNull
  public final HwImageView closeView;

  @NonNull
  public final HwTextView contentText;

  @NonNull
  public final HwCardView dialogCardView;

  @NonNull
  public final ConstraintLayout dialogLayoutContent;

  @NonNull
  public final View jumpBlurView;

  @NonNull
  public final HwTextView jumpBtn;

  @NonNull
  public final View labelBgView;

  @NonNull
  public final Group labelGroup;

  /**
   * Fully qualified because the simple name HwImageView is already taken by the import that
   * closeView uses.
   */
  @NonNull
  public final com.hihonor.uikit.phone.hwimageview.widget.HwImageView labelStarImage;

  @NonNull
  public final HwTextView labelText;

  @NonNull
  public final WebpImageView recommendImage;

  @NonNull
  public final View space;

  @NonNull
  public final HwTextView titleText;

  /**
   * A guideline is a layout anchor with no drawing of its own; other views position against it.
   */
  @NonNull
  public final Guideline v1;

  @NonNull
  public final View viewImageShadow;

  /**
   * The subclass writes this in setDialog and its click handlers read it at tap time. It stays
   * null until setDialog is called.
   */
  @Bindable
  protected AppStartupImageTextDialogFragment mDialog;

  protected DialogAppStartupImageTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group activityGroup, Group appGroup, ClickImageView appIconImage,
      HwTextView appTitleText, View bottomView, XProgressButton btnDownload,
      HwImageView closeView, HwTextView contentText, HwCardView dialogCardView,
      ConstraintLayout dialogLayoutContent, View jumpBlurView, HwTextView jumpBtn, View labelBgView,
      Group labelGroup, com.hihonor.uikit.phone.hwimageview.widget.HwImageView labelStarImage,
      HwTextView labelText, WebpImageView recommendImage, View space, HwTextView titleText,
      Guideline v1, View viewImageShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityGroup = activityGroup;
    this.appGroup = appGroup;
    this.appIconImage = appIconImage;
    this.appTitleText = appTitleText;
    this.bottomView = bottomView;
    this.btnDownload = btnDownload;
    this.closeView = closeView;
    this.contentText = contentText;
    this.dialogCardView = dialogCardView;
    this.dialogLayoutContent = dialogLayoutContent;
    this.jumpBlurView = jumpBlurView;
    this.jumpBtn = jumpBtn;
    this.labelBgView = labelBgView;
    this.labelGroup = labelGroup;
    this.labelStarImage = labelStarImage;
    this.labelText = labelText;
    this.recommendImage = recommendImage;
    this.space = space;
    this.titleText = titleText;
    this.v1 = v1;
    this.viewImageShadow = viewImageShadow;
  }

  /**
   * The shown implementation stores the fragment, flags the change, notifies property id 4 and
   * requests a rebind.
   */
  public abstract void setDialog(@Nullable AppStartupImageTextDialogFragment dialog);

  @Nullable
  public AppStartupImageTextDialogFragment getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogAppStartupImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so the result matches calling the four-argument
    // form with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAppStartupImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to a null parent and no attach, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppStartupImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and view lookup both happen inside inflateInternal, keyed by this layout id.
    return ViewDataBinding.<DialogAppStartupImageTextBinding>inflateInternal(inflater, R.layout.dialog_app_startup_image_text, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogAppStartupImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflater has no parent to derive layout params from for the root
    // view.
    return ViewDataBinding.<DialogAppStartupImageTextBinding>inflateInternal(inflater, R.layout.dialog_app_startup_image_text, null, false, component);
  }

  public static DialogAppStartupImageTextBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppStartupImageTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding registered for this layout id.
    return (DialogAppStartupImageTextBinding)bind(component, view, R.layout.dialog_app_startup_image_text);
  }
}
