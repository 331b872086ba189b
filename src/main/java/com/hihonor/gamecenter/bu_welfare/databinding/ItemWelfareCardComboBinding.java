/*
 * Abstract binding type for the welfare combo card layout. It holds final references to eight
 * views: four HwTextViews and three nested ConstraintLayouts plus the outer one. The static
 * factories send R.layout.item_welfare_card_combo to ViewDataBinding's bind or inflateInternal and
 * cast the result back to this type; the short overloads supply DataBindingUtil's default
 * component. Every text view here uses the phone-package HwTextView.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemWelfareCardComboBinding extends ViewDataBinding {
  @NonNull
  public final HwTextView comboDuration;

  @NonNull
  public final HwTextView comboNormalPrice;

  @NonNull
  public final HwTextView comboPreferentialPrice;

  @NonNull
  public final HwTextView currencySymbol;

  /**
   * Nested layout inside the root. The subclass reads it from slot 1.
   */
  @NonNull
  public final ConstraintLayout innerContent;

  /**
   * Root of the card layout, taken from binding slot 0.
   */
  @NonNull
  public final ConstraintLayout outContent;

  @NonNull
  public final HwTextView preferentialLabel;

  /**
   * Nested layout that the subclass reads from slot 4.
   */
  @NonNull
  public final ConstraintLayout upgradeContent;

  /**
   * Arguments are positional, and several share a type. A swap between two HwTextViews or two
   * ConstraintLayouts compiles but binds the wrong views.
   */
  protected ItemWelfareCardComboBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HwTextView comboDuration, HwTextView comboNormalPrice, HwTextView comboPreferentialPrice,
      HwTextView currencySymbol, ConstraintLayout innerContent, ConstraintLayout outContent,
      HwTextView preferentialLabel, ConstraintLayout upgradeContent) {
    // The base class stores the component, the root and the observed-field count before the view
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.comboDuration = comboDuration;
    this.comboNormalPrice = comboNormalPrice;
    this.comboPreferentialPrice = comboPreferentialPrice;
    this.currencySymbol = currencySymbol;
    this.innerContent = innerContent;
    this.outContent = outContent;
    this.preferentialLabel = preferentialLabel;
    this.upgradeContent = upgradeContent;
  }

  /**
   * Binds an already inflated view of this layout with the default component.
   */
  public static ItemWelfareCardComboBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWelfareCardComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelfareCardComboBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding select the binding made for this layout.
    return (ItemWelfareCardComboBinding)bind(component, view, R.layout.item_welfare_card_combo);
  }

  @Deprecated
  @NonNull
  public static ItemWelfareCardComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one call. attachToRoot decides whether the new view joins root.
    return (ItemWelfareCardComboBinding)inflateInternal(inflater, R.layout.item_welfare_card_combo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWelfareCardComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWelfareCardComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root's layout attributes are not resolved against a parent.
    return (ItemWelfareCardComboBinding)inflateInternal(inflater, R.layout.item_welfare_card_combo, null, false, component);
  }
}
