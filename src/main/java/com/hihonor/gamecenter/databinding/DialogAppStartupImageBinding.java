/*
 * Base of the binding for dialog_app_startup_image. It keeps the three views with ids as final
 * fields, plus one bindable dialog variable that the generated subclass sets through setDialog.
 * Every static inflate and bind method ends in ViewDataBinding's inflateInternal or bind with this
 * layout, using DataBindingUtil's default component unless one is given.
 */
package com.hihonor.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.appstartup.AppStartupImageDialogFragment;
import com.hihonor.gamecenter.base_ui.view.WebpImageView;
import com.hihonor.uikit.hwcardview.widget.HwCardView;
import com.hihonor.uikit.hwimageview.widget.HwImageView;

public abstract class DialogAppStartupImageBinding extends ViewDataBinding {
  @NonNull
  public final HwImageView closeView;

  @NonNull
  public final HwCardView dialogCardView;

  @NonNull
  public final WebpImageView recommendImage;

  /**
   * Written only by the subclass's setDialog. getDialog returns it and gives null until it is set.
   */
  @Bindable
  protected AppStartupImageDialogFragment mDialog;

  protected DialogAppStartupImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwImageView closeView, HwCardView dialogCardView, WebpImageView recommendImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.dialogCardView = dialogCardView;
    this.recommendImage = recommendImage;
  }

  public abstract void setDialog(@Nullable AppStartupImageDialogFragment dialog);

  @Nullable
  public AppStartupImageDialogFragment getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogAppStartupImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, the one set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAppStartupImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppStartupImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAppStartupImageBinding>inflateInternal(inflater, R.layout.dialog_app_startup_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogAppStartupImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the root gets no layout params from a container.
    return ViewDataBinding.<DialogAppStartupImageBinding>inflateInternal(inflater, R.layout.dialog_app_startup_image, null, false, component);
  }

  public static DialogAppStartupImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppStartupImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated root of dialog_app_startup_image and casts the result to this
    // type.
    return (DialogAppStartupImageBinding)bind(component, view, R.layout.dialog_app_startup_image);
  }
}
