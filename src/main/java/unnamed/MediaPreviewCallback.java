/*
 * One object that serves two callback interfaces, each forwarding the stored flag to a different
 * class.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.AnalyticsInstance;
import com.hihonor.hianalytics.threads.Function1;
import com.hihonor.hm.imagepicker.bean.MediaItem;
import com.hihonor.hm.imagepicker.ui.MediaPreviewActivity;
import com.hihonor.hm.imagepicker.util.PictureUtils;

public final class MediaPreviewCallback implements Function1, PictureUtils.SelectCheckListener {

    public final boolean flag;
    public final Object target;

    public MediaPreviewCallback(Object target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object apply() {
        return AnalyticsInstance.runWithFlag((AnalyticsInstance) this.target, this.flag);
    }

    @Override
    public final void onCheckResult(boolean canSelect, MediaItem mediaItem) {
        MediaPreviewActivity.dispatchCheckOriginResult((MediaPreviewActivity) this.target, this.flag, canSelect, mediaItem);
    }
}
