/*
 * Click listener for SellingPointNewTypeLayout that never calls the stored Function1 itself; it
 * passes that function, the layout and the clicked view to onSellingPoint1Click for kind 0 or to
 * onSellingPoint2Click for any other kind.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout;

import kotlin.jvm.functions.Function1;

public final class SellingPointClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 listener;
    public final SellingPointNewTypeLayout layout;

    public SellingPointClickListener(Function1 function1, SellingPointNewTypeLayout sellingPointNewTypeLayout, int i) {
        this.kind = i;
        this.listener = function1;
        this.layout = sellingPointNewTypeLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        SellingPointNewTypeLayout sellingPointNewTypeLayout = this.layout;
        Function1 function1 = this.listener;
        // Both branches receive identical arguments, so the kind is the only thing that separates
        // a first selling-point click from a second.
        switch (i) {
            case 0:
                SellingPointNewTypeLayout.onSellingPoint1Click(function1, sellingPointNewTypeLayout, view);
                return;
            default:
                SellingPointNewTypeLayout.onSellingPoint2Click(function1, sellingPointNewTypeLayout, view);
                return;
        }
    }
}
