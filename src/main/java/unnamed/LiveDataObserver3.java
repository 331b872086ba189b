/*
 * Observes LiveData and, on each change, forwards the new value together with two captured objects
 * to one of two handlers chosen by kind.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.hihonor.gamecenter.bu_classification.china.ClassificationFragment;
import com.hihonor.gamecenter.bu_classification.china.ThirdClassificationFragment;
import com.hihonor.mh.arch.core.lifecycle.LifecycleFilter;

public final class LiveDataObserver3 implements Observer {
    /**
     * A ClassificationFragment when kind is 0, otherwise the Function passed first to
     * LifecycleFilter.dispatchFiltered.
     */
    public final Object source;
    /**
     * A ThirdClassificationFragment when kind is 0, otherwise the MediatorLiveData passed second
     * to dispatchFiltered.
     */
    public final Object target;
    public final int kind;

    public LiveDataObserver3(int kind, Object source, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        Object source = this.source;
        switch (kind) {
            // Kind 0 casts each value to String, while any other kind passes it on untyped.
            case 0:
                ClassificationFragment.onCategoryChanged((ClassificationFragment) source, (ThirdClassificationFragment) target, (String) obj);
                return;
            default:
                LifecycleFilter.dispatchFiltered((Function) source, (MediatorLiveData) target, obj);
                return;
        }
    }
}
