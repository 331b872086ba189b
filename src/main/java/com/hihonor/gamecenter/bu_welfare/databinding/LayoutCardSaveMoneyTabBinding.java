/*
 * Binds the layout_card_save_money_tab layout, whose root is a TableRow, to its three text views
 * by looking each one up under the root. Both inflate overloads inflate without attaching and then
 * call bind. bind either returns a holder with all three views or throws when one is absent.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class LayoutCardSaveMoneyTabBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final HwTextView tvContinuousRenewal;

  @NonNull
  public final HwTextView tvPurchaseMethod;

  @NonNull
  public final HwTextView tvSinglePurchase;

  private LayoutCardSaveMoneyTabBinding(@NonNull TableRow rootView,
      @NonNull HwTextView tvContinuousRenewal, @NonNull HwTextView tvPurchaseMethod,
      @NonNull HwTextView tvSinglePurchase) {
    this.rootView = rootView;
    this.tvContinuousRenewal = tvContinuousRenewal;
    this.tvPurchaseMethod = tvPurchaseMethod;
    this.tvSinglePurchase = tvSinglePurchase;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return this.rootView;
  }

  @NonNull
  public static LayoutCardSaveMoneyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardSaveMoneyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the parent only supplies layout params, then adds
    // the view by hand; attachToParent true with a null parent therefore throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_card_save_money_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardSaveMoneyTabBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break id still names the view that was
      // not found, for example tv_purchase_method when the second lookup returns null.
      id = R.id.tv_continuous_renewal;
      HwTextView tvContinuousRenewal = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousRenewal == null) {
        break missingId;
      }

      id = R.id.tv_purchase_method;
      HwTextView tvPurchaseMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseMethod == null) {
        break missingId;
      }

      id = R.id.tv_single_purchase;
      HwTextView tvSinglePurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvSinglePurchase == null) {
        break missingId;
      }

      // The cast requires the root to be a TableRow; any other root type throws
      // ClassCastException.
      return new LayoutCardSaveMoneyTabBinding((TableRow) rootView, tvContinuousRenewal,
          tvPurchaseMethod, tvSinglePurchase);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and a
    // missing view surfaces as NullPointerException rather than a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
