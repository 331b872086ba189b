/*
 * Binds the welfare-card layout to typed references for its list, its bottom area with the submit
 * button, the agreement checkbox and the privacy text, plus three plain views. The static inflate
 * and bind methods resolve the layout by id through ViewDataBinding, which builds the concrete
 * subclass. That subclass supplies every view to the protected constructor. No data variable is
 * declared, so callers drive these views directly.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.hwbutton.widget.HwButton;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class ActivityWelfareCardBinding extends ViewDataBinding {

	@NonNull
	public final HwButton btnSubmit;
	@NonNull
	public final HwCheckBox checkBox;
	@NonNull
	public final ConstraintLayout clBottom;
	@NonNull
	public final LinearLayout llAgreement;
	@NonNull
	public final HwTextView monthlyPrivacy;
	@NonNull
	public final HwRecyclerView rvList;
	/**
	 * The three fields typed as plain View could hold any view subclass at runtime. Callers must
	 * cast before using type-specific methods.
	 */
	@NonNull
	public final View titleView;
	@NonNull
	public final View viewBg;
	@NonNull
	public final View viewStatus;

	/**
	 * Nine views are received in a fixed order. Because several parameters share the type View, a
	 * swapped argument would compile but point a field at the wrong view.
	 */
	protected ActivityWelfareCardBinding(Object _bindingComponent, View _root, int _localFieldCount, HwButton btnSubmit, HwCheckBox checkBox, ConstraintLayout clBottom, LinearLayout llAgreement, HwTextView monthlyPrivacy, HwRecyclerView rvList, View titleView, View viewBg, View viewStatus) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnSubmit = btnSubmit;
		this.checkBox = checkBox;
		this.clBottom = clBottom;
		this.llAgreement = llAgreement;
		this.monthlyPrivacy = monthlyPrivacy;
		this.rvList = rvList;
		this.titleView = titleView;
		this.viewBg = viewBg;
		this.viewStatus = viewStatus;
	}

	@NonNull
	public static ActivityWelfareCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// Uses DataBindingUtil's default component, which may be null.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityWelfareCardBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates detached from any parent, so no container layout params are applied.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityWelfareCardBinding bind(@NonNull View view) {
		// The view must already hold activity_welfare_card, and the result is not marked NonNull.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityWelfareCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		// The layout id is fixed to activity_welfare_card, so this class and that resource must
		// change together.
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_welfare_card, root, attachToRoot,
				component);
	}

	@Deprecated
	@NonNull
	public static ActivityWelfareCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_welfare_card, null, false, component);
	}

	@Deprecated
	public static ActivityWelfareCardBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast depends on the layout id resolving to this binding type.
		return (ActivityWelfareCardBinding) ViewDataBinding.bind(component, view, R.layout.activity_welfare_card);
	}
}
