/*
 * Implements five unrelated callback interfaces in one class that holds an int arg and an untyped
 * target; each callback casts target to the type its delegate needs and forwards arg with its own
 * inputs. Only apply and invoke read kind; perform, onGenerated and onValueChange each always call
 * a single delegate, so an instance's target must fit the interface under which it is registered.
 */
package unnamed;

import android.util.Pair;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.palette.graphics.Palette;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper$setHeaderImage$1;
import com.hihonor.hianalytics.hnha.AnalyticsArrayTask;
import com.hihonor.hianalytics.hnha.AnalyticsPairTask;
import com.hihonor.hianalytics.hnha.AnalyticsTaskHost;
import com.hihonor.hianalytics.hnha.AnalyticsTaskOwner;
import com.hihonor.hianalytics.hnha.AnalyticsTaskWorker;
import com.hihonor.hianalytics.threads.Function1;
import com.hihonor.uikit.hwadvancednumberpicker.widget.HwAdvancedNumberPicker;

public final class MultiCallbackAdapter implements ListenerSet.Event, AccessibilityViewCommand, Palette.PaletteAsyncListener, Function1, HwAdvancedNumberPicker.OnValueChangeListener {
    public final int kind;
    public final int arg;
    public final Object target;

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        // Kinds 4 to 7 map to the owner, host, worker and string-array tasks; any other value,
        // including 0 to 3, treats target as a Pair.
        switch (kind) {
            case 4:
                return AnalyticsTaskHost.applyForOwner((AnalyticsTaskOwner) target, arg);
            case 5:
                return AnalyticsTaskHost.applyForHost((AnalyticsTaskHost) target, arg);
            case 6:
                return AnalyticsTaskWorker.applyForWorker((AnalyticsTaskWorker) target, arg);
            case 7:
                return AnalyticsArrayTask.applyForStrings(arg, (String[]) target);
            default:
                return AnalyticsPairTask.applyForPair(arg, (Pair) target);
        }
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // Target must be a SideSheetBehavior; the delegate's boolean is returned unchanged as the
        // command result.
        return SideSheetBehavior.a((SideSheetBehavior) target, arg, view, commandArguments);
    }

    @Override // androidx.palette.graphics.Palette.PaletteAsyncListener
    public final void onGenerated(Palette palette) {
        // Target must be a View, which is passed with arg and the finished palette.
        View view = (View) target;
        PaletteForHeaderImageHelper$setHeaderImage$1.applyVibrantBackground(arg, view, palette);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Kind 0 expects a SimpleBasePlayer.State target; any other value, including 4 to 7,
        // expects a MediaItem.
        switch (kind) {
            case 0:
                SimpleBasePlayer.O((SimpleBasePlayer.State) target, arg, (Player.Listener) obj);
                break;
            default:
                SimpleBasePlayer.l((MediaItem) target, arg, (Player.Listener) obj);
                break;
        }
    }

    @Override // com.hihonor.uikit.hwadvancednumberpicker.widget.HwAdvancedNumberPicker.OnValueChangeListener
    public final void onValueChange(HwAdvancedNumberPicker picker, int oldValue, int newValue) {
        HwAdvancedNumberPicker.dispatchValueChange((HwAdvancedNumberPicker) target, arg, picker, oldValue, newValue);
    }

    /**
     * The two constructors set the same fields and differ only in parameter order, so the caller's
     * argument order, not kind, decides which one is used.
     */
    public MultiCallbackAdapter(int arg, Object target, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    public MultiCallbackAdapter(Object target, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }
}
