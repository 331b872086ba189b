/*
 * Abstract binding for activity_welfare_enjoy_card_activated that exposes seven views, among them
 * a WelfareEnjoyCardActivatedView, a check box and the create_order_btn button. The generated
 * subclass fills the final public fields once in its constructor. The static inflate and bind
 * methods reach that subclass through ViewDataBinding using the layout id. The overloads that take
 * no component forward DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.hihonor.gamecenter.bu_welfare.card.view.WelfareEnjoyCardActivatedView;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Typed holder for the views of activity_welfare_enjoy_card_activated. The layout declares no variables, so there is no
 * setter.
 */
public abstract class ActivityWelfareEnjoyCardActivatedBinding extends ViewDataBinding {

	@NonNull
	public final HwImageView activatedImage;
	@NonNull
	public final WelfareEnjoyCardActivatedView activatedView;
	@NonNull
	public final HwCheckBox checkBox;
	@NonNull
	public final HwButton createOrderBtn;
	@NonNull
	public final ConstraintLayout layoutContent;
	@NonNull
	public final LinearLayout mainContent;
	@NonNull
	public final HwTextView monthlyPrivacy;

	/**
	 * The view parameters arrive in the same order as the subclass's id slots 1 to 7. Every field
	 * is final, so no view can be replaced after construction.
	 */
	protected ActivityWelfareEnjoyCardActivatedBinding(Object _bindingComponent, View _root, int _localFieldCount, HwImageView activatedImage, WelfareEnjoyCardActivatedView activatedView, HwCheckBox checkBox, HwButton createOrderBtn, ConstraintLayout layoutContent, LinearLayout mainContent, HwTextView monthlyPrivacy) {
		super(_bindingComponent, _root, _localFieldCount);
		this.activatedImage = activatedImage;
		this.activatedView = activatedView;
		this.checkBox = checkBox;
		this.createOrderBtn = createOrderBtn;
		this.layoutContent = layoutContent;
		this.mainContent = mainContent;
		this.monthlyPrivacy = monthlyPrivacy;
	}

	@NonNull
	public static ActivityWelfareEnjoyCardActivatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// When attachToRoot is true, the inflated views are added to root during inflation.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityWelfareEnjoyCardActivatedBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with a null parent and no attachment, so the root's layout_* attributes have no
		// parent to apply to.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityWelfareEnjoyCardActivatedBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityWelfareEnjoyCardActivatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Resolves the layout by its R.layout id, and the data binding mapper chooses the binding
		// class for that id.
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_welfare_enjoy_card_activated, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static ActivityWelfareEnjoyCardActivatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_welfare_enjoy_card_activated, null, false, component);
	}

	@Deprecated
	public static ActivityWelfareEnjoyCardActivatedBinding bind(@NonNull View view, @Nullable Object component) {
		// Used for a view already inflated from this layout; the generic binding is cast to this
		// type.
		return (ActivityWelfareEnjoyCardActivatedBinding) ViewDataBinding.bind(component, view, R.layout.activity_welfare_enjoy_card_activated);
	}
}
