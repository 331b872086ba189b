/*
 * A click listener that lets one class serve seven clickable parts of the floating home page. Kind
 * selects which static FloatingHomePage handler receives the page and the clicked view.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_floatinglayer.page.FloatingHomePage;

public final class FloatingHomeClickListener implements View.OnClickListener {
    public final int kind;
    public final FloatingHomePage page;

    public FloatingHomeClickListener(FloatingHomePage floatingHomePage, int kind) {
        this.kind = kind;
        this.page = floatingHomePage;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 5 map one to one onto the user name, avatar, VIP layout, activity cover,
        // activity title and more-activity handlers. Kind 6, or any value outside 0 to 5 including
        // negatives, falls to onMoreCommunityClick.
        switch (kind) {
            case 0:
                FloatingHomePage.onUserNameClick(page, view);
                return;
            case 1:
                FloatingHomePage.onUserAvatarClick(page, view);
                return;
            case 2:
                FloatingHomePage.onVipLayoutClick(page, view);
                return;
            case 3:
                FloatingHomePage.onActivityCoverClick(page, view);
                return;
            case 4:
                FloatingHomePage.onActivityTitleClick(page, view);
                return;
            case 5:
                FloatingHomePage.onMoreActivityClick(page, view);
                return;
            default:
                FloatingHomePage.onMoreCommunityClick(page, view);
                return;
        }
    }
}
