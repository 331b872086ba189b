/*
 * Holds typed references to the views of the follow-list item row layout, which include a follow
 * button and text, an avatar image, two LinearLayout groups, a name label and a divider view. The
 * static bind and inflate overloads without a component argument resolve the data-binding default
 * component and forward to deprecated overloads. Those overloads delegate to ViewDataBinding with
 * R.layout.itemview_follow_list, and the concrete subclass it produces calls the constructor here.
 * The constructor only stores the references it is handed, so each field points at one view for
 * the binding's lifetime.
 */
package com.hihonor.bu_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.bu_community.R;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ItemviewFollowListBinding extends ViewDataBinding {
    @NonNull
    public final HwButton followBtn;
    @NonNull
    public final HwTextView followText;
    @NonNull
    public final HwImageView headImage;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final LinearLayout llForumPostCreateTimeIp;
    @NonNull
    public final LinearLayout llForumPostGroup;
    @NonNull
    public final HwTextView nameText;
    @NonNull
    public final View splitLineView;

    /**
     * Arguments are matched by position, not by type: hwTextView becomes followText and
     * hwTextView2 becomes nameText, while linearLayout is the create-time/IP row and linearLayout2
     * the post group. Swapping two arguments of the same type still compiles but wires the wrong
     * view, so any change must keep the subclass's call in the same order.
     */
    protected ItemviewFollowListBinding(Object object, View view, int i, HwButton hwButton,
                                        HwTextView hwTextView, HwImageView hwImageView,
                                        ConstraintLayout constraintLayout, LinearLayout linearLayout, LinearLayout linearLayout2, HwTextView hwTextView2, View view2) {
        super(object, view, i);
        this.followBtn = hwButton;
        this.followText = hwTextView;
        this.headImage = hwImageView;
        this.itemLayout = constraintLayout;
        this.llForumPostCreateTimeIp = linearLayout;
        this.llForumPostGroup = linearLayout2;
        this.nameText = hwTextView2;
        this.splitLineView = view2;
    }

    /**
     * The view must be the root inflated from itemview_follow_list, since the lookup is keyed on
     * that layout id.
     */
    public static ItemviewFollowListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With z true and a non-null viewGroup, the row is attached; either way viewGroup provides the
     * layout params used during inflation.
     */
    @NonNull
    public static ItemviewFollowListBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                    @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * obj is the binding component and may be null; it is passed straight through to
     * ViewDataBinding.bind.
     */
    @Deprecated
    public static ItemviewFollowListBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ItemviewFollowListBinding) ViewDataBinding.bind(obj, view, R.layout.itemview_follow_list);
    }

    /**
     * Inflates R.layout.itemview_follow_list and binds it in one step using the given component.
     */
    @Deprecated
    @NonNull
    public static ItemviewFollowListBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                    @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemviewFollowListBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.itemview_follow_list, viewGroup, z, obj);
    }

    /**
     * No parent is given, so the root has no parent layout params and is left unattached.
     */
    @NonNull
    public static ItemviewFollowListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument inflate with a null parent and false, but with an explicit
     * component.
     */
    @Deprecated
    @NonNull
    public static ItemviewFollowListBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                    @Nullable Object obj) {
        return (ItemviewFollowListBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.itemview_follow_list, null, false, obj);
    }
}
