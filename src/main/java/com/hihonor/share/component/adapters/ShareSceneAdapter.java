/*
 * Adapts a list of share scenes to a RecyclerView, one icon-and-text item per scene, using the
 * grid item layout or the single-row layout depending on the dialog style given at construction.
 * onBindViewHolder fills each item from the scene's icon and string resources and attaches a click
 * handler. A click goes through the static onSceneItemClicked to handleSceneItemClick, which wraps
 * the registered OnSceneItemClickListener callback in the instrumentation enter and exit calls.
 * The listener can be set or replaced at any time; clicks before that reach no listener.
 */
package com.hihonor.share.component.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.phoenix.share.AbsShareScene;
import com.hihonor.share.component.R;
import com.hihonor.share.component.ShareDialogStyle;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import unnamed.CommonUtilsKt;

/**
 * manages the behavior of Share scene view.<br/>
 *
 */
@NBSInstrumented
public class ShareSceneAdapter extends RecyclerView.Adapter<ShareSceneAdapter.ViewHolder> {
    private static final String TAG = "ShareSceneAdapter";
    private final Context mContext;
    /**
     * Stored as given and never changed here; null is allowed and getItemCount then reports zero
     * items.
     */
    private final List<AbsShareScene> mShareScenes;

   
    /**  对话框显示风格 */
    private byte dialogStyle;
    /**
     * Zero means no override, so onBindViewHolder keeps the color from the item layout; UIUtils
     * reports 0 when a style leaves the list text color unset.
     */
    private int itemTextColor;//item文字颜色

    private OnSceneItemClickListener mOnSceneItemClickListener;

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView sceneNameView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.share_scene_icon);
            sceneNameView = itemView.findViewById(R.id.share_scene_text);
        }
    }

    public ShareSceneAdapter(Context context, List<AbsShareScene> shareScenes, byte style,
        int textColor) {
        mContext = context;
        mShareScenes = shareScenes;
        dialogStyle = style;
        itemTextColor = textColor;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only STYLE_GRID selects the grid item layout; STYLE_SINGLE or any other byte falls back
        // to the single-row layout.
        int layoutId =
            dialogStyle == ShareDialogStyle.STYLE_GRID ? R.layout.item_share_scene_grid
                : R.layout.item_share_scene;
        // attachToRoot is false because RecyclerView attaches item views itself; parent is still
        // passed so the layout params resolve against it.
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
	public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
		NBSActionInstrumentation.setRowTagForList(holder, position);
		final AbsShareScene scene = mShareScenes.get(position);
		// A null entry returns early, so a recycled holder keeps the icon, text and click listener
		// from its previous binding.
		if (scene == null) {
			return;
		}

		holder.iconView.setImageResource(scene.getIconId());
		holder.sceneNameView.setText(scene.getSceneStringId());
		if (itemTextColor != 0) {
			holder.sceneNameView.setTextColor(itemTextColor);
		}
		// The handler captures position and scene at bind time, so a click reports the position
		// the item had when it was last bound.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
               onSceneItemClicked(ShareSceneAdapter.this, position, scene, view);
			}
		});


	}
    
    
    public static void onSceneItemClicked(ShareSceneAdapter adapter, int position, AbsShareScene scene, View view) {
        adapter.handleSceneItemClick(position, scene, view);
    }
    
    /**
     * The instrumentation enter and exit calls bracket the callback; with no listener set the
     * click is still recorded but does nothing else.
     */
    private void handleSceneItemClick(int position, AbsShareScene scene, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (this.mOnSceneItemClickListener != null) {
            this.mOnSceneItemClickListener.onSceneItemClick(position, scene);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public int getItemCount() {
        return mShareScenes == null ? 0 : mShareScenes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Passes each queried position to CommonUtilsKt.logDebugInt, then returns the default
        // type, so every item shares the one layout chosen by the dialog style.
        CommonUtilsKt.logDebugInt("getItemViewType:", position, TAG);
        return super.getItemViewType(position);
    }
    
    public void setOnSceneItemClickListener(OnSceneItemClickListener onSceneItemClickListener) {
        this.mOnSceneItemClickListener = onSceneItemClickListener;
    }

    public interface OnSceneItemClickListener {
        public void onSceneItemClick(int position, AbsShareScene scene);
    }
}
