/*
 * Holds typed references to the twelve child views of a ConstraintLayout card row: a download
 * button, images, nested containers, a mask view, three text views and an included title layout
 * wrapped in its own binding. inflate builds the row detached, adds it to the parent on request
 * and calls bind. bind resolves each child by id in a fixed order and either returns a complete
 * holder or throws, naming the first id not found.
 */
package com.hihonor.gamecenter.bu_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.base_ui.view.RoundedConstraintLayout;
import com.hihonor.gamecenter.bu_base.R;
import com.hihonor.gamecenter.bu_base.widget.XProgressButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemProviderIceBreakerCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XProgressButton btnDownload;

  @NonNull
  public final HwImageView cardImage;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View darkMask;

  @NonNull
  public final RoundedConstraintLayout iceBreakerCard;

  @NonNull
  public final HwImageView iceBreakerCardRightImage;

  /**
   * Nested binding for the included title layout; that layout's child views are reached through
   * this object.
   */
  @NonNull
  public final ItemProviderCommonTitleBinding layoutMore;

  @NonNull
  public final ConstraintLayout textContent;

  @NonNull
  public final HwTextView tvCardAward;

  @NonNull
  public final HwTextView tvCardName;

  @NonNull
  public final HwTextView tvCardRequire;

  /**
   * Private, so instances come only from bind, which passes in only views it has found.
   */
  private ItemProviderIceBreakerCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull XProgressButton btnDownload, @NonNull HwImageView cardImage,
      @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout content, @NonNull View darkMask,
      @NonNull RoundedConstraintLayout iceBreakerCard,
      @NonNull HwImageView iceBreakerCardRightImage, @NonNull ItemProviderCommonTitleBinding layoutMore,
      @NonNull ConstraintLayout textContent, @NonNull HwTextView tvCardAward,
      @NonNull HwTextView tvCardName, @NonNull HwTextView tvCardRequire) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.cardImage = cardImage;
    this.clTitle = clTitle;
    this.content = content;
    this.darkMask = darkMask;
    this.iceBreakerCard = iceBreakerCard;
    this.iceBreakerCardRightImage = iceBreakerCardRightImage;
    this.layoutMore = layoutMore;
    this.textContent = textContent;
    this.tvCardAward = tvCardAward;
    this.tvCardName = tvCardName;
    this.tvCardRequire = tvCardRequire;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderIceBreakerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes do not become layout parameters
    // until the row is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderIceBreakerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView; with a non-null parent the view is
    // added once, here rather than by the inflater.
    View root = inflater.inflate(R.layout.item_provider_ice_breaker_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderIceBreakerCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before searching, so a break leaves id pointing at the failed view; for
    // example, if btn_download and card_image exist but cl_title does not, lookups stop at the
    // third step and cl_title is reported.
    missingId: {
      id = R.id.btn_download;
      XProgressButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.card_image;
      HwImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dark_mask;
      View darkMask = ViewBindings.findChildViewById(rootView, id);
      if (darkMask == null) {
        break missingId;
      }

      // The local is typed RoundedConstraintLayout, so a view of another class under this id fails
      // with ClassCastException here instead of being reported as missing.
      id = R.id.ice_breaker_card;
      RoundedConstraintLayout iceBreakerCard = ViewBindings.findChildViewById(rootView, id);
      if (iceBreakerCard == null) {
        break missingId;
      }

      id = R.id.ice_breaker_card_right_image;
      HwImageView iceBreakerCardRightImage = ViewBindings.findChildViewById(rootView, id);
      if (iceBreakerCardRightImage == null) {
        break missingId;
      }

      id = R.id.layout_more;
      View layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }
      // The included layout is bound through its own class before the later lookups run, so a
      // failure after this point discards it.
      ItemProviderCommonTitleBinding binding_layoutMore = ItemProviderCommonTitleBinding.bind(layoutMore);

      id = R.id.text_content;
      ConstraintLayout textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.tv_card_award;
      HwTextView tvCardAward = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAward == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      HwTextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_card_require;
      HwTextView tvCardRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRequire == null) {
        break missingId;
      }

      return new ItemProviderIceBreakerCardBinding((ConstraintLayout) rootView, btnDownload,
          cardImage, clTitle, content, darkMask, iceBreakerCard, iceBreakerCardRightImage,
          binding_layoutMore, textContent, tvCardAward, tvCardName, tvCardRequire);
    }
    // Runs only after a break; getResourceName converts the stored id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
