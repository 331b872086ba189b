/*
 * Captures four object arguments and an int so that one Runnable class can later run any of five
 * static tasks: a call into OfflineLicenseHelper, two into BrvahAsyncDiffer, a banner-background
 * resource callback and a SmartLog begin event. The fields are untyped and shared across tasks, so
 * their meaning depends on kind, and run casts each field to the type the chosen task expects.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.recyclerview.widget.DiffUtil;

import com.google.common.util.concurrent.SettableFuture;
import com.hihonor.android.support.adapter.base.diff.BrvahAsyncDiffer;
import com.hihonor.gamecenter.bu_base.uitls.ImmersiveHScrollBannerHelper;
import com.hihonor.gamecenter.bu_base.uitls.ImmersiveHScrollBannerHelper$loadImmersiveHScrollBannerBg$1;
import com.hihonor.gamecenter.com_utils.smartlog.SmartLog;
import com.hihonor.gamecenter.com_utils.smartlog.SmartLogEvent;

import java.util.List;

public final class DispatchRunnable5 implements Runnable {

    // selects which task runs; the other fields are its arguments
    public final int kind;
    public final int count;
    public final Object event;
    public final Object extra;
    public final Object items;
    public final Object tag;

    /**
     * Convenience form fixed to kind 4. Its arguments already have the types that the log task
     * casts them back to.
     */
    public DispatchRunnable5(SmartLogEvent logEvent, String tag, SmartLog.ExtraLog extraLog, List items, int count) {
        this.kind = 4;
        this.event = logEvent;
        this.tag = tag;
        this.extra = extraLog;
        this.items = items;
        this.count = count;
    }

    /**
     * The two general constructors differ only in where count appears among the arguments. Both
     * store the same fields, so the choice of constructor does not change what run does.
     */
    public DispatchRunnable5(Object event, int count, Object tag, Object extra, Object items, int kind) {
        this.kind = kind;
        this.event = event;
        this.count = count;
        this.tag = tag;
        this.extra = extra;
        this.items = items;
    }

    public DispatchRunnable5(Object event, Object tag, Object extra, int count, Object items, int kind) {
        this.kind = kind;
        this.event = event;
        this.tag = tag;
        this.extra = extra;
        this.count = count;
        this.items = items;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int count = this.count;
        Object items = this.items;
        Object extra = this.extra;
        Object tag = this.tag;
        Object event = this.event;
        // Example: kind 2 calls BrvahAsyncDiffer.a with event as the differ, tag and extra as two
        // Lists, then count, then items as a Runnable. Kind 1 passes count before tag as a List
        // and treats extra as a DiffUtil.DiffResult. Any kind above 3 or below 0 runs the log
        // task.
        switch (kind) {
            case 0:
                OfflineLicenseHelper.c((OfflineLicenseHelper) event, count, (byte[]) tag, (SettableFuture) extra, (Format) items);
                return;
            case 1:
                BrvahAsyncDiffer.b((BrvahAsyncDiffer) event, count, (List) tag, (DiffUtil.DiffResult) extra, (Runnable) items);
                return;
            case 2:
                BrvahAsyncDiffer.a((BrvahAsyncDiffer) event, (List) tag, (List) extra, count, (Runnable) items);
                return;
            case 3:
                ImmersiveHScrollBannerHelper$loadImmersiveHScrollBannerBg$1.runOnResourceReady((ImmersiveHScrollBannerHelper) event, (ImmersiveHScrollBannerHelper$loadImmersiveHScrollBannerBg$1) tag, (Drawable) extra, count, (String) items);
                return;
            default:
                SmartLog.ExtraLog.runAddBeginEvent((SmartLogEvent) event, (String) tag, (SmartLog.ExtraLog) extra, (List) items, count);
                return;
        }
    }
}
