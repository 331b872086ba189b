/*
 * Holds the single text view of the my_receive_empty_list layout, whose root is a LinearLayout.
 * Both inflate overloads end in bind, which returns the holder or throws when the text view is
 * absent.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class MyReceiveEmptyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HwTextView tvEmpty;

  private MyReceiveEmptyListBinding(@NonNull LinearLayout rootView, @NonNull HwTextView tvEmpty) {
    this.rootView = rootView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static MyReceiveEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyReceiveEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.my_receive_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyReceiveEmptyListBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing so its id can be reported.
    int id;
    missingId: {
      id = R.id.tv_empty;
      HwTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new MyReceiveEmptyListBinding((LinearLayout) rootView, tvEmpty);
    }
    // Reports tv_empty by its full resource name, since it is the only view this binding looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
