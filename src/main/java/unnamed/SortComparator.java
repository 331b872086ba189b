/*
 * Stateless comparator that holds many unrelated orderings behind one class; the kind fixed at
 * construction picks both the element type and the comparison. Most cases delegate to static
 * comparison helpers for cache spans, slow-motion segments, track formats, app update beans,
 * media-picker entries, item animator holders and byte-order marks. Case 7 and the default compare
 * values directly. Both arguments are cast to the type the kind expects, so mixing kinds and
 * element types throws ClassCastException.
 */
package unnamed;

import android.util.Pair;

import androidx.media3.datasource.cache.CacheSpan;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.extractor.metadata.mp4.SlowMotionData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.hihonor.gamecenter.bu_mine.manager.bean.AppManagerBean;
import com.hihonor.gamecenter.bu_mine.manager.update.UpdateManageViewModel;
import com.hihonor.hianalytics.hnha.l0;
import com.hihonor.picture.lib.entity.LocalMedia;
import com.hihonor.picture.lib.entity.LocalMediaFolder;
import com.hihonor.picture.lib.utils.SortUtils;
import com.hihonor.uikit.hwrecyclerview.card.HnCardDefaultItemAnimator;

import java.util.Comparator;

import org.apache.commons.io.ByteOrderMark;
import org.apache.commons.io.input.BOMInputStream;
import org.jsoup.nodes.Entities;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return LeastRecentlyUsedCacheEvictor.a((CacheSpan) obj, (CacheSpan) obj2);
            case 1:
                return SlowMotionData.Segment.b((SlowMotionData.Segment) obj, (SlowMotionData.Segment) obj2);
            case 2:
                // Same shape as case 1, but casts to the segment type in the
                // com.google.android.exoplayer2 package.
                return com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment.b((com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment) obj, (com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment) obj2);
            case 3:
                return BaseTrackSelection.a((Format) obj, (Format) obj2);
            case 4:
                return DefaultTrackSelector.b((Integer) obj, (Integer) obj2);
            case 5:
                return DefaultTrackSelector.a((Integer) obj, (Integer) obj2);
            case 6:
                return com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor.a((com.google.android.exoplayer2.upstream.cache.CacheSpan) obj, (com.google.android.exoplayer2.upstream.cache.CacheSpan) obj2);
            case 7:
                // Natural ascending Double order: 1.5 before 2.0, -0.0 before 0.0, and NaN after
                // every other value.
                return ((Double) obj).compareTo((Double) obj2);
            case 8:
                return UpdateManageViewModel.compareAppManagerBeans((AppManagerBean) obj, (AppManagerBean) obj2);
            case 9:
                return l0.b((Pair) obj, (Pair) obj2);
            case 10:
                return com.hihonor.hianalytics.util.g.b((com.hihonor.hianalytics.hnha.j0) obj, (com.hihonor.hianalytics.hnha.j0) obj2);
            case 11:
                return SortUtils.a((LocalMedia) obj, (LocalMedia) obj2);
            case 12:
                return SortUtils.b((LocalMediaFolder) obj, (LocalMediaFolder) obj2);
            case 13:
                return HnCardDefaultItemAnimator.d((RecyclerView.ViewHolder) obj, (RecyclerView.ViewHolder) obj2);
            case 14:
                return HnCardDefaultItemAnimator.c((RecyclerView.ViewHolder) obj, (RecyclerView.ViewHolder) obj2);
            case 15:
                return BOMInputStream.a((ByteOrderMark) obj, (ByteOrderMark) obj2);
            // Orders strings by length, longest first. For "ab" and "abcd" it returns 4 - 2 = 2,
            // so "abcd" sorts ahead, and equal lengths return 0. Lengths are never negative, so
            // the subtraction cannot overflow.
            default: {
                String str = (String) obj;
                String str2 = (String) obj2;
                Entities.EscapeMode xhtml = Entities.EscapeMode.xhtml;
                return str2.length() - str.length();
            }
        }
    }
}
