/*
 * Uses one click listener class for three buttons of the for-you fragment; kind picks the static
 * handler, which receives the fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import com.hihonor.bu_community.forum.fragment.CommunityForYouFragment;

public final class ForYouClickListener implements View.OnClickListener {
    public final int kind;

    public final CommunityForYouFragment fragment;

    public ForYouClickListener(CommunityForYouFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 is the floating action button and 1 the login button; every other value goes to the
        // go-home handler.
        switch (kind) {
            case 0:
                CommunityForYouFragment.onFabClick(fragment, view);
                return;
            case 1:
                CommunityForYouFragment.onLoginBtnClick(fragment, view);
                return;
            default:
                CommunityForYouFragment.onGoHomeBtnClick(fragment, view);
        }
    }
}
