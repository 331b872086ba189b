/*
 * Holds typed references to every required view of the item_my_other_prizes layout, so callers can
 * reach them without repeated ID lookups. Both inflate overloads build the view tree from the
 * layout and hand it to bind. bind searches the tree for each child by ID and either builds the
 * binding or throws a NullPointerException naming the first child it could not find. The top
 * ConstraintLayout is stored twice: privately as rootView_, which getRoot returns, and publicly as
 * rootView.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.ClickImageView;
import com.hihonor.gamecenter.base_ui.view.TypefaceTextView;
import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemMyOtherPrizesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TypefaceTextView addressTip;

  @NonNull
  public final ClickImageView iconImg;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Holds the same object as rootView_, because bind passes the cast root view for both
   * constructor arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HwTextView tvDesc;

  @NonNull
  public final HwButton tvEditBtn;

  @NonNull
  public final HwTextView tvName;

  @NonNull
  public final HwTextView tvPrizeType;

  @NonNull
  public static ItemMyOtherPrizesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false means the new tree is left detached, and its root
    // layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemMyOtherPrizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflation never attaches, even when attachToRoot is true, so attaching is left to the line
    // below. The parent is still passed so the root's layout params from the XML are built for
    // that container. When attachToRoot is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_my_other_prizes, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemMyOtherPrizesBinding(@NonNull ConstraintLayout rootView_, @NonNull TypefaceTextView addressTip,
      @NonNull ClickImageView iconImg, @NonNull ConstraintLayout layoutContent,
      @NonNull LinearLayout llContent, @NonNull ConstraintLayout rootView,
      @NonNull HwTextView tvDesc, @NonNull HwButton tvEditBtn, @NonNull HwTextView tvName,
      @NonNull HwTextView tvPrizeType) {
    this.rootView_ = rootView_;
    this.addressTip = addressTip;
    this.iconImg = iconImg;
    this.layoutContent = layoutContent;
    this.llContent = llContent;
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvEditBtn = tvEditBtn;
    this.tvName = tvName;
    this.tvPrizeType = tvPrizeType;
  }

  @NonNull
  public static ItemMyOtherPrizesBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports its resource name.
    int id;
    // Each step stores the ID in id before searching, so on a break, id holds exactly the ID that
    // failed. Lookups run in a fixed order, so only the first absent view is reported, even when
    // several are missing.
    missingId: {
      id = R.id.address_tip;
      TypefaceTextView addressTip = ViewBindings.findChildViewById(rootView, id);
      if (addressTip == null) {
        break missingId;
      }

      id = R.id.icon_img;
      ClickImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the later lookups run.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_desc;
      HwTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_edit_btn;
      HwButton tvEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBtn == null) {
        break missingId;
      }

      id = R.id.tv_name;
      HwTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_prize_type;
      HwTextView tvPrizeType = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeType == null) {
        break missingId;
      }

      return new ItemMyOtherPrizesBinding((ConstraintLayout) rootView, addressTip, iconImg,
          layoutContent, llContent, rootView_, tvDesc, tvEditBtn, tvName, tvPrizeType);
    }
    // getResourceName turns the numeric ID back into its full package:type/name form, so the
    // message names the view as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
