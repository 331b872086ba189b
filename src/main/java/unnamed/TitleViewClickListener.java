/*
 * Routes clicks on a CommonMainTitleView to one of three static handlers, each given the title
 * view stored at construction and the clicked view.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_base.widget.CommonMainTitleView;

public final class TitleViewClickListener implements View.OnClickListener {
    public final int kind;
    public final CommonMainTitleView titleView;

    public TitleViewClickListener(CommonMainTitleView commonMainTitleView, int kind) {
        this.kind = kind;
        this.titleView = commonMainTitleView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // kind 0 selects onPrimaryClick and kind 1 selects onSecondaryClick. Every other value,
        // such as 2, 3 or -1, reaches onTertiaryClick.
        switch (this.kind) {
            case 0:
                CommonMainTitleView.onPrimaryClick(this.titleView, view);
                return;
            case 1:
                CommonMainTitleView.onSecondaryClick(this.titleView, view);
                return;
            default:
                CommonMainTitleView.onTertiaryClick(this.titleView, view);
                return;
        }
    }
}
