/*
 * Declares the typed handle for the fragment_supplementary_materials form and exposes fifteen of
 * its views as public final fields: text views, a picture recycler, a question editor, error
 * texts, containers and a cancel/submit button row. Unlike the reserve bindings it declares no
 * layout variable, so callers work only with the view fields. Each static factory ends in
 * ViewDataBinding.inflateInternal or the base bind with the same layout id. The library supplies
 * the subclass that maps the views and fills these fields.
 */
package com.hihonor.gamecenter.bu_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.base_ui.view.BounceNestedScrollView;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.uikit.hwedittext.widget.HwEditText;
import com.hihonor.uikit.hwtextview.widget.HwTextView;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

/**
 * 上传补充材料页面
 */
public abstract class FragmentSupplementaryMaterialsBinding extends ViewDataBinding {
    /**
     * 取消
     */
    @NonNull
    public final HwButton btnCancel;

    /**
     * 提交
     */
    @NonNull
    public final HwButton btnSubmit;

    /**
     * 输入问题
     */
    @NonNull
    public final HwEditText etInputQuestion;

    /**
     * 警告信息分割线
     */
    @NonNull
    public final View lineErrInfo;

    /**
     * 按钮
     */
    @NonNull
    public final LinearLayout llButton;

    /**
     * 编辑区域
     */
    @NonNull
    public final ConstraintLayout llEdit;

    /**
     * 其他材料
     */
    @NonNull
    public final LinearLayout llOtherMaterial;

    /**
     * 添加图片
     */
    @NonNull
    public final HwRecyclerView rvAddPic;

    /**
     * A BounceNestedScrollView from the base_ui package; the layout must declare that exact class
     * or the subclass cast fails.
     */
    @NonNull
    public final BounceNestedScrollView scrollView;

    /**
     * 图片材料警告信息
     */
    @NonNull
    public final HwTextView tvAddPicMaterialError;

    /**
     * 警告信息
     */
    @NonNull
    public final HwTextView tvErrNotice;

    /**
     * 问题输入限制
     */
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvLimit;

    /**
     * 问题
     */
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvQuestionTitle;

    /**
     * 描述
     */
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvSupplementaryMaterialDesc;

    /**
     * 补充材料标题
     */
    @NonNull
    public final com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvSupplementaryMaterialTitle;

    /**
     * Parameters follow the field order, which is alphabetical and not the slot order of the
     * subclass's array. tvAddPicMaterialError and tvErrNotice use the imported HwTextView from
     * com.hihonor.uikit.hwtextview, while tvLimit and the three later text views use the
     * phone-package HwTextView, so the two kinds cannot be swapped in the layout.
     */
    protected FragmentSupplementaryMaterialsBinding(Object _bindingComponent, View _root, int _localFieldCount, HwButton btnCancel, HwButton btnSubmit, HwEditText etInputQuestion, View lineErrInfo, LinearLayout llButton, ConstraintLayout llEdit, LinearLayout llOtherMaterial, HwRecyclerView rvAddPic, BounceNestedScrollView scrollView, HwTextView tvAddPicMaterialError, HwTextView tvErrNotice, com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvLimit, com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvQuestionTitle, com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvSupplementaryMaterialDesc, com.hihonor.uikit.phone.hwtextview.widget.HwTextView tvSupplementaryMaterialTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.etInputQuestion = etInputQuestion;
        this.lineErrInfo = lineErrInfo;
        this.llButton = llButton;
        this.llEdit = llEdit;
        this.llOtherMaterial = llOtherMaterial;
        this.rvAddPic = rvAddPic;
        this.scrollView = scrollView;
        this.tvAddPicMaterialError = tvAddPicMaterialError;
        this.tvErrNotice = tvErrNotice;
        this.tvLimit = tvLimit;
        this.tvQuestionTitle = tvQuestionTitle;
        this.tvSupplementaryMaterialDesc = tvSupplementaryMaterialDesc;
        this.tvSupplementaryMaterialTitle = tvSupplementaryMaterialTitle;
    }
    @NonNull
    public static FragmentSupplementaryMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the form root comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSupplementaryMaterialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated form is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSupplementaryMaterialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument is passed through unchanged; the shorter overloads supply the
        // default component.
        return ViewDataBinding.<FragmentSupplementaryMaterialsBinding>inflateInternal(inflater, R.layout.fragment_supplementary_materials, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSupplementaryMaterialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false.
        return ViewDataBinding.<FragmentSupplementaryMaterialsBinding>inflateInternal(inflater, R.layout.fragment_supplementary_materials, null, false, component);
    }

    public static FragmentSupplementaryMaterialsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSupplementaryMaterialsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the base bind built the binding for fragment_supplementary_materials.
        return (FragmentSupplementaryMaterialsBinding)bind(component, view, R.layout.fragment_supplementary_materials);
    }
}
