/*
 * Gives typed access to the three views of an image item: a delete icon, the image itself and a
 * loading progress bar. inflate loads the item layout and passes its root to bind, which resolves
 * the three ids in order and throws on the first one missing. The root must be a RelativeLayout.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.hwprogressbar.widget.HwProgressBar;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class ItemMyAddImageBinding implements ViewBinding {
    /**
     * Top view of the item. bind casts its argument to RelativeLayout, so any other root type
     * fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;
  
    /**
    * 删除图标
    */
    @NonNull
    public final HwImageView ivDel;
  
    /**
    * 图片
    */
    @NonNull
    public final HwImageView ivImage;
  
    /**
    * 加载ing
    */
    @NonNull
    public final HwProgressBar ivLoading;
  
    @NonNull
    public static ItemMyAddImageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }
  
    /**
     * attachToParent true with a null parent fails at addView. The root is inflated detached
     * first, so bind always receives the item's own view rather than the parent.
     */
    @NonNull
    public static ItemMyAddImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_my_add_image, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    private ItemMyAddImageBinding(@NonNull RelativeLayout rootView, @NonNull HwImageView ivDel,
        @NonNull HwImageView ivImage, @NonNull HwProgressBar ivLoading) {
      this.rootView = rootView;
      this.ivDel = ivDel;
      this.ivImage = ivImage;
      this.ivLoading = ivLoading;
    }
  
    /**
     * Resolves iv_del, iv_image and iv_loading in that order. If iv_image is absent, iv_del is
     * found, id stops at R.id.iv_image and the exception names it.
     */
    @NonNull
    public static ItemMyAddImageBinding bind(@NonNull View rootView) {
      // Leaves the block with id holding the first child that could not be found.
      int id;
      missingId: {
        id = R.id.iv_del;
        HwImageView ivDel = ViewBindings.findChildViewById(rootView, id);
        if (ivDel == null) {
          break missingId;
        }
  
        id = R.id.iv_image;
        HwImageView ivImage = ViewBindings.findChildViewById(rootView, id);
        if (ivImage == null) {
          break missingId;
        }
  
        id = R.id.iv_loading;
        HwProgressBar ivLoading = ViewBindings.findChildViewById(rootView, id);
        if (ivLoading == null) {
          break missingId;
        }
  
        return new ItemMyAddImageBinding((RelativeLayout) rootView, ivDel, ivImage, ivLoading);
      }
      // Reached only through a break, with id set to the view that could not be found.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
