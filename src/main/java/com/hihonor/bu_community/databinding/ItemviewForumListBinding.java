/*
 * Exposes fifteen typed views of the forum-list item layout, covering the card and avatar, name
 * and post rows, follow and add controls, an index letter, and the corner and divider views. The
 * static overloads without a component argument fetch the data-binding default component and
 * delegate to deprecated overloads. Those overloads hand R.layout.itemview_forum_list to
 * ViewDataBinding, which builds the concrete subclass that calls the constructor here. The
 * constructor just stores the references.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemviewForumListBinding extends ViewDataBinding {

    @NonNull
    public final View bottomCorners;
    @NonNull
    public final HwButton btnAdd;
    @NonNull
    public final HwCardView cardView;
    @NonNull
    public final ConstraintLayout clRootView;
    @NonNull
    public final HwImageView followImg;
    @NonNull
    public final HwTextView followText;
    /**
     * Uses the HwImageView from the non-phone widget package, written out in full because the
     * imported HwImageView is the phone variant; followImg and postImg use the imported one.
     */
    @NonNull
    public final com.hihonor.uikit.hwimageview.widget.HwImageView headImage;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final HwTextView letter;
    @NonNull
    public final HwTextView nameText;
    @NonNull
    public final HwImageView postImg;
    @NonNull
    public final HwTextView postText;
    @NonNull
    public final RelativeLayout rlContentView;
    @NonNull
    public final View splitLineView;
    @NonNull
    public final View topCorners;


    /**
     * Arguments are positional. hwTextView is followText, hwTextView2 is letter, hwTextView3 is
     * nameText and hwTextView4 is postText. view2 is bottomCorners, view3 is splitLineView and
     * view4 is topCorners, and relativeLayout is itemLayout while relativeLayout2 is
     * rlContentView. Several parameters share a type, so reordering them still compiles but wires
     * views to the wrong fields.
     */
    protected ItemviewForumListBinding(Object object, View view, int i, View view2, HwButton hwButton,
                                       HwCardView hwCardView, ConstraintLayout constraintLayout, HwImageView hwImageView,
                                       HwTextView hwTextView, com.hihonor.uikit.hwimageview.widget.HwImageView hwImageView2, RelativeLayout relativeLayout, HwTextView hwTextView2,
                                       HwTextView hwTextView3, HwImageView hwImageView3, HwTextView hwTextView4, RelativeLayout relativeLayout2,
                                       View view3, View view4) {
        super(object, view, i);
        this.bottomCorners = view2;
        this.btnAdd = hwButton;
        this.cardView = hwCardView;
        this.clRootView = constraintLayout;
        this.followImg = hwImageView;
        this.followText = hwTextView;
        this.headImage = hwImageView2;
        this.itemLayout = relativeLayout;
        this.letter = hwTextView2;
        this.nameText = hwTextView3;
        this.postImg = hwImageView3;
        this.postText = hwTextView4;
        this.rlContentView = relativeLayout2;
        this.splitLineView = view3;
        this.topCorners = view4;

    }

    /**
     * The view must be the root inflated from itemview_forum_list, because ViewDataBinding
     * resolves the binding by that layout id.
     */
    public static ItemviewForumListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * z is the attach flag; when it is true and viewGroup is non-null, the inflated row is added
     * to viewGroup, and viewGroup also supplies its layout params.
     */
    @NonNull
    public static ItemviewForumListBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                   @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * obj is the DataBindingComponent and may be null; the one-argument bind passes the current
     * default.
     */
    @Deprecated
    public static ItemviewForumListBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ItemviewForumListBinding) ViewDataBinding.bind(obj, view, R.layout.itemview_forum_list);
    }

    /**
     * Inflates and binds R.layout.itemview_forum_list with the given component in a single call.
     */
    @Deprecated
    @NonNull
    public static ItemviewForumListBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                   @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemviewForumListBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.itemview_forum_list, viewGroup, z, obj);
    }

    /**
     * The root is inflated without a parent, so it is neither attached nor given parent layout
     * params.
     */
    @NonNull
    public static ItemviewForumListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Equivalent to the four-argument inflate with a null parent and false for attaching.
     */
    @Deprecated
    @NonNull
    public static ItemviewForumListBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                   @Nullable Object obj) {
        return (ItemviewForumListBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.itemview_forum_list, null, false, obj);
    }
}
