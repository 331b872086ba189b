/*
 * Abstract data-binding holder for the fragment_card_auto_renew layout, exposing 31 views as
 * public final fields. They include ConstraintLayout barriers and guidelines, three
 * ConstraintLayout sections, three icons, a scroll view, a table and many text views. Several of
 * the text views come in pairs, such as tvCardAutoRenewNextMoneyName and tvCardAutoRenewNextMoney.
 * No bindable variable is declared, so after binding the caller reads and writes these views
 * directly. The static bind and inflate overloads all reach ViewDataBinding's bind or
 * inflateInternal with this layout's id; those without a component argument pass DataBindingUtil's
 * default component.
 */
package com.hihonor.gamecenter.bu_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.uikit.hwscrollview.widget.HwScrollView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public abstract class FragmentCardAutoRenewBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout barrier draws nothing and takes its position from the edge of the views
     * it references. The four barriers are held here only so code can reach them.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Barrier barrierNextMoney;

    @NonNull
    public final Barrier barrierNextTime;

    @NonNull
    public final Barrier barrierOpeningTime;

    /**
     * These three ConstraintLayout groups are containers. Hiding one through its field also hides
     * everything laid out inside it.
     */
    @NonNull
    public final ConstraintLayout clCardAutoRenewAdvantage;

    @NonNull
    public final ConstraintLayout clCardAutoRenewServiceInfo;

    @NonNull
    public final ConstraintLayout clCardAutoRenewServiceTitle;

    /**
     * The icons are stored as found; this class loads no image into them.
     */
    @NonNull
    public final HwImageView ivCardAutoRenewDiscountIcon;

    @NonNull
    public final HwImageView ivCardAutoRenewReminderIcon;

    @NonNull
    public final HwImageView ivCardAutoRenewServiceIcon;

    /**
     * Guidelines are invisible ConstraintLayout anchors placed by offset or percent, and code can
     * move them through these fields.
     */
    @NonNull
    public final Guideline lineMaxTitleWidth;

    @NonNull
    public final Guideline lineMiddle;

    @NonNull
    public final HwScrollView rollView;

    /**
     * The binding holds only the table, not its rows, so any row must be reached through the
     * table's children.
     */
    @NonNull
    public final TableLayout tlCardSaveMoney;

    /**
     * The text views are stored as found and this class sets no text, so every value shown comes
     * from the layout or from the caller.
     */
    @NonNull
    public final HwTextView tvCardAutoRenewAdvantage;

    @NonNull
    public final HwTextView tvCardAutoRenewClose;

    @NonNull
    public final HwTextView tvCardAutoRenewDiscountContent;

    @NonNull
    public final HwTextView tvCardAutoRenewDiscountTitle;

    @NonNull
    public final HwTextView tvCardAutoRenewName;

    @NonNull
    public final HwTextView tvCardAutoRenewNextMoney;

    @NonNull
    public final HwTextView tvCardAutoRenewNextMoneyName;

    @NonNull
    public final HwTextView tvCardAutoRenewNextTime;

    @NonNull
    public final HwTextView tvCardAutoRenewNextTimeName;

    @NonNull
    public final HwTextView tvCardAutoRenewOpeningTime;

    @NonNull
    public final HwTextView tvCardAutoRenewOpeningTimeName;

    @NonNull
    public final HwTextView tvCardAutoRenewPayWay;

    @NonNull
    public final HwTextView tvCardAutoRenewPayWayName;

    @NonNull
    public final HwTextView tvCardAutoRenewReminderContent;

    @NonNull
    public final HwTextView tvCardAutoRenewReminderTitle;

    @NonNull
    public final HwTextView tvCardAutoRenewSaveMoney;

    @NonNull
    public final HwTextView tvCardAutoRenewService;

    /**
     * The parameter order must match the order in which a subclass passes the located views,
     * because every argument has a distinct name but many share the type HwTextView.
     */
    protected FragmentCardAutoRenewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Barrier barrier, Barrier barrierNextMoney,
            Barrier barrierNextTime, Barrier barrierOpeningTime,
            ConstraintLayout clCardAutoRenewAdvantage, ConstraintLayout clCardAutoRenewServiceInfo,
            ConstraintLayout clCardAutoRenewServiceTitle, HwImageView ivCardAutoRenewDiscountIcon,
            HwImageView ivCardAutoRenewReminderIcon, HwImageView ivCardAutoRenewServiceIcon,
            Guideline lineMaxTitleWidth, Guideline lineMiddle, HwScrollView rollView,
            TableLayout tlCardSaveMoney, HwTextView tvCardAutoRenewAdvantage,
            HwTextView tvCardAutoRenewClose, HwTextView tvCardAutoRenewDiscountContent,
            HwTextView tvCardAutoRenewDiscountTitle, HwTextView tvCardAutoRenewName,
            HwTextView tvCardAutoRenewNextMoney, HwTextView tvCardAutoRenewNextMoneyName,
            HwTextView tvCardAutoRenewNextTime, HwTextView tvCardAutoRenewNextTimeName,
            HwTextView tvCardAutoRenewOpeningTime, HwTextView tvCardAutoRenewOpeningTimeName,
            HwTextView tvCardAutoRenewPayWay, HwTextView tvCardAutoRenewPayWayName,
            HwTextView tvCardAutoRenewReminderContent, HwTextView tvCardAutoRenewReminderTitle,
            HwTextView tvCardAutoRenewSaveMoney, HwTextView tvCardAutoRenewService) {
        // ViewDataBinding sizes its observable-field tracking from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.barrierNextMoney = barrierNextMoney;
        this.barrierNextTime = barrierNextTime;
        this.barrierOpeningTime = barrierOpeningTime;
        this.clCardAutoRenewAdvantage = clCardAutoRenewAdvantage;
        this.clCardAutoRenewServiceInfo = clCardAutoRenewServiceInfo;
        this.clCardAutoRenewServiceTitle = clCardAutoRenewServiceTitle;
        this.ivCardAutoRenewDiscountIcon = ivCardAutoRenewDiscountIcon;
        this.ivCardAutoRenewReminderIcon = ivCardAutoRenewReminderIcon;
        this.ivCardAutoRenewServiceIcon = ivCardAutoRenewServiceIcon;
        this.lineMaxTitleWidth = lineMaxTitleWidth;
        this.lineMiddle = lineMiddle;
        this.rollView = rollView;
        this.tlCardSaveMoney = tlCardSaveMoney;
        this.tvCardAutoRenewAdvantage = tvCardAutoRenewAdvantage;
        this.tvCardAutoRenewClose = tvCardAutoRenewClose;
        this.tvCardAutoRenewDiscountContent = tvCardAutoRenewDiscountContent;
        this.tvCardAutoRenewDiscountTitle = tvCardAutoRenewDiscountTitle;
        this.tvCardAutoRenewName = tvCardAutoRenewName;
        this.tvCardAutoRenewNextMoney = tvCardAutoRenewNextMoney;
        this.tvCardAutoRenewNextMoneyName = tvCardAutoRenewNextMoneyName;
        this.tvCardAutoRenewNextTime = tvCardAutoRenewNextTime;
        this.tvCardAutoRenewNextTimeName = tvCardAutoRenewNextTimeName;
        this.tvCardAutoRenewOpeningTime = tvCardAutoRenewOpeningTime;
        this.tvCardAutoRenewOpeningTimeName = tvCardAutoRenewOpeningTimeName;
        this.tvCardAutoRenewPayWay = tvCardAutoRenewPayWay;
        this.tvCardAutoRenewPayWayName = tvCardAutoRenewPayWayName;
        this.tvCardAutoRenewReminderContent = tvCardAutoRenewReminderContent;
        this.tvCardAutoRenewReminderTitle = tvCardAutoRenewReminderTitle;
        this.tvCardAutoRenewSaveMoney = tvCardAutoRenewSaveMoney;
        this.tvCardAutoRenewService = tvCardAutoRenewService;
    }

    /**
     * Binds an already inflated root of this layout with the default component, which is null
     * unless the app has set one.
     */
    public static FragmentCardAutoRenewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCardAutoRenewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument inflate, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCardAutoRenewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Narrows the binding that ViewDataBinding.bind returns for this layout id to this class.
        return (FragmentCardAutoRenewBinding) bind(component, view, R.layout.fragment_card_auto_renew);
    }

    @Deprecated
    @NonNull
    public static FragmentCardAutoRenewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates and binds in one step. root supplies layout params and becomes the parent only
        // when attachToRoot is true.
        return (FragmentCardAutoRenewBinding) inflateInternal(inflater, R.layout.fragment_card_auto_renew, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCardAutoRenewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCardAutoRenewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the caller must place getRoot() into a hierarchy itself.
        return (FragmentCardAutoRenewBinding) inflateInternal(inflater, R.layout.fragment_card_auto_renew, null, false, component);
    }
}
