/*
 * Stores the arguments of one of two deferred calls in untyped fields so that either call can be
 * posted as a Runnable: loading a plugin through PluginManager, or setting label data on an
 * XImgVideoHScrollChildItemProvider. run casts the fields back to the types its branch needs.
 */
package unnamed;

import android.content.Context;

import com.privilin.pluginsdk.PluginInitCallback;
import com.privilin.pluginsdk.PluginManager;
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean;
import com.hihonor.gamecenter.bu_base.adapter.xitemprovider.child.XImgVideoHScrollChildItemProvider;
import com.hihonor.gamecenter.bu_base.widget.LabelLayout;

import java.io.Serializable;

public final class DeferredTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Serializable third;
    public final Object fourth;
    public final Object fifth;

    /**
     * For kind 0 the Context goes into fourth and the two strings into second and third, matching
     * the order in which run passes them to runLoadPluginInternal.
     */
    public DeferredTaskRunnable(PluginManager first, Context fourth, String second, String third, PluginInitCallback fifth) {
        kind = 0;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
    }

    /**
     * Kind 1 keeps the fields in parameter order; AssemblyInfoBean can be stored in the
     * Serializable third field only because it implements Serializable.
     */
    public DeferredTaskRunnable(XImgVideoHScrollChildItemProvider first, LabelLayout second, AssemblyInfoBean third, Integer fourth, Float fifth) {
        kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                PluginManager pluginManager = (PluginManager) this.first;
                String name = (String) this.second;
                PluginManager.runLoadPluginInternal(pluginManager, (Context) this.fourth, name, (String) this.third, (PluginInitCallback) this.fifth);
                break;
            default:
                XImgVideoHScrollChildItemProvider.setLabelData((XImgVideoHScrollChildItemProvider) this.first, (LabelLayout) this.second, (AssemblyInfoBean) this.third, (Integer) this.fourth, (Float) this.fifth);
                break;
        }
    }
}
