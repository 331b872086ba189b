/*
 * Click listener that holds a LinearLayout and, on click, passes it and the clicked view to one of
 * four static handlers on WelfareHScrollChildItemProvider chosen by the type code.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.WelfareHScrollChildItemProvider;

public final class WelfareHScrollClickListener implements View.OnClickListener {
    public final int type;
    public final LinearLayout layout;

    public WelfareHScrollClickListener(LinearLayout linearLayout, int i) {
        this.type = i;
        this.layout = linearLayout;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        LinearLayout linearLayout = this.layout;
        // Code 0 handles the title, 1 the icon, 2 the button, and any other code the content
        // click.
        switch (i) {
            case 0:
                WelfareHScrollChildItemProvider.onItemTitleClick(linearLayout, view);
                return;
            case 1:
                WelfareHScrollChildItemProvider.onItemIconClick(linearLayout, view);
                return;
            case 2:
                WelfareHScrollChildItemProvider.onItemButtonClick(linearLayout, view);
                return;
            default:
                WelfareHScrollChildItemProvider.onItemContentClick(linearLayout, view);
                return;
        }
    }
}
