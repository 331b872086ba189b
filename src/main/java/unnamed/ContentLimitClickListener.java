/*
 * Routes clicks on views of a ContentLimitActivity to one of six static handlers on that activity,
 * and passes the clicked view through unchanged. Each instance serves one handler, so views with
 * different handlers need separate instances.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_mine.setting.ContentLimitActivity;

public final class ContentLimitClickListener implements View.OnClickListener {
    public final int kind;
    public final ContentLimitActivity target;
    public ContentLimitClickListener(ContentLimitActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View p0) {
        // Kinds 0 through 4 map to the first through fifth handler. Kind 5 and any other value,
        // negatives included, reach the sixth.
        switch (kind) {
            case 0:
                ContentLimitActivity.onFirstViewClick(target, p0);
                break;
            case 1:
                ContentLimitActivity.onSecondViewClick(target, p0);
                break;
            case 2:
                ContentLimitActivity.onThirdViewClick(target, p0);
                break;
            case 3:
                ContentLimitActivity.onFourthViewClick(target, p0);
                break;
            case 4:
                ContentLimitActivity.onFifthViewClick(target, p0);
                break;
            default:
                ContentLimitActivity.onSixthViewClick(target, p0);
                break;
        }
    }
}
