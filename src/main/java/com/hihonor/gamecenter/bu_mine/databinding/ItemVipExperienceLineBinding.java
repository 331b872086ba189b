/*
 * Wraps the VIP experience line layout, giving typed access to its container, icon, two seek bars
 * and text view. inflate builds the view tree and hands the root to bind, which resolves five
 * required children by id in a fixed order. bind stops at the first child it cannot find and
 * reports that view's resource name in a NullPointerException, so a caller gets either a fully
 * populated holder or an exception. The root itself doubles as expContent, so getRoot and
 * expContent return the same ConstraintLayout.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.phone.hwseekbar.widget.HwSeekBar;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class ItemVipExperienceLineBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout expContent;
    @NonNull
    public final LinearLayout expLvContent;
    @NonNull
    public final ImageView ivExp;
    @NonNull
    public final HwSeekBar leftExpProgress;
    @NonNull
    public final HwSeekBar rightExpProgress;
    @NonNull
    public final HwTextView tvExp;

    @NonNull
    public static ItemVipExperienceLineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are not resolved against any
        // container and the caller attaches the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipExperienceLineBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params are generated from it; attaching is done
        // separately, so the returned view stays the layout root, and attachToParent true with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.item_vip_experience_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipExperienceLineBinding bind(@NonNull View rootView) {
        // The root view itself serves as the content layout.
        ConstraintLayout expContent = (ConstraintLayout) rootView;

        int id;
        // Each lookup first stores its id in id; when one returns null, the nested ifs fall
        // through to the break with id still naming the missing view. For example, if iv_exp is
        // found but left_exp_progress is not, id ends as R.id.left_exp_progress and the later
        // views are never searched.
        missingId: {
            id = R.id.exp_lv_content;
            LinearLayout expLvContent = ViewBindings.findChildViewById(rootView, id);
            if (expLvContent != null) {
                id = R.id.iv_exp;
                ImageView ivExp = ViewBindings.findChildViewById(rootView, id);
                if (ivExp != null) {
                    id = R.id.left_exp_progress;
                    HwSeekBar leftExpProgress = ViewBindings.findChildViewById(rootView, id);
                    if (leftExpProgress != null) {
                        id = R.id.right_exp_progress;
                        HwSeekBar rightExpProgress = ViewBindings.findChildViewById(rootView, id);
                        if (rightExpProgress != null) {
                            id = R.id.tv_exp;
                            HwTextView tvExp = ViewBindings.findChildViewById(rootView, id);
                            if (tvExp != null) {
                                // Reached only when all five lookups succeeded, which is the only
                                // path that builds a binding.
                                return new ItemVipExperienceLineBinding((ConstraintLayout) rootView
                                                                , expContent
                                                                , expLvContent
                                                                , ivExp
                                                                , leftExpProgress
                                                                , rightExpProgress
                                                                , tvExp
                                );
                            }
                        }
                    }
                }
            }
            // Reached only after some lookup returned null, since the innermost branch returns.
            break missingId;
        }

        // Turns the stored id into its full resource name for the message; getResourceName throws
        // if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ItemVipExperienceLineBinding(@NonNull ConstraintLayout rootView
            , @NonNull ConstraintLayout expContent
            , @NonNull LinearLayout expLvContent
            , @NonNull ImageView ivExp
            , @NonNull HwSeekBar leftExpProgress
            , @NonNull HwSeekBar rightExpProgress
            , @NonNull HwTextView tvExp
    ) {
        this.rootView = rootView;
        this.expContent = expContent;
        this.expLvContent = expLvContent;
        this.ivExp = ivExp;
        this.leftExpProgress = leftExpProgress;
        this.rightExpProgress = rightExpProgress;
        this.tvExp = tvExp;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // The same instance that is also exposed as expContent.
        return rootView;
    }

}
