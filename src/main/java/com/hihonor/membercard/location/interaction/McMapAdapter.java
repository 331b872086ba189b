/*
 * Binds a list of McMapEntity items to rows of the given layout. Each bind writes the entity's
 * name into the row's tv_item_name text view, so the layout must contain that id.
 */
package com.hihonor.membercard.location.interaction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.membercard.R;
import com.hihonor.membercard.entity.McMapEntity;

import java.util.List;

public class McMapAdapter extends BaseQuickAdapter<McMapEntity, BaseViewHolder> {
    public McMapAdapter(int layoutResId, @Nullable List<McMapEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, McMapEntity mapEntity) {
        holder.setText(R.id.tv_item_name, mapEntity.getName());
    }
}
