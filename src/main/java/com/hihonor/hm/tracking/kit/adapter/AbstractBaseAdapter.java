package com.hihonor.hm.tracking.kit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.LayoutRes;

import com.hihonor.hm.tracking.kit.handler.ProxyClickHandler;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

/**
 * 封装了监听列表控件点击事件的 Adapter 基类.
 * 子类中需要完成以下方法，方便获取 Adapter 元素信息：
 *
 * <ol>
 *     <li>条目资源Id {@link #getLayoutId()}</li>
 *     <li>条目内容 {@link #getItemText(int)}</li>
 * </ol>
 */
public abstract class AbstractBaseAdapter<T> extends BaseAdapter {
    /**
     * A null list counts as empty in getCount.
     */
    private List<Object> items;
    public static final int DEFAULT_POSITION = 0;

    public AbstractBaseAdapter() {
        items = null;
    }

    /**
     * Adapter 资源Id.
     *
     * @return 资源id
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Adapter 子项点击事件监听
     */
    public interface OnItemClickListener {
    }

    /**
     * Adapter 子项长按事件监听
     */
    public interface OnItemLongClickListener {
    }

    /**
     * Adapter 子项文本内容.
     *
     * @param position <b>提供类型：</b> {@link int int}. 需要操作 Adapter 数据的子项 position 值
     * @return <b>返回类型：</b> {@link String String}. 返回返回表现层文本内容
     */
    public abstract String getItemText(int position);

    /**
     * 创建 ViewHolder.
     *
     * @param view <b>提供类型：</b> {@link View View}. 表现层视图
     * @return <b>返回类型：</b> {@link AbstractBaseAdapter AbstractBaseAdapter<T>.AbstractBaseHolder}. 返回自定义BaseHolder
     */
    public abstract AbstractBaseHolder createHolder(View view);

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return  items == null ? items : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AbstractBaseHolder holder;
        // Only a new view is inflated and given a holder as its tag. A recycled view must
        // therefore carry a holder made by createHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), null);
            holder = createHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AbstractBaseHolder) convertView.getTag();
        }
        // Runs for new and recycled views alike, so bind must overwrite everything left from an
        // earlier position.
        holder.bind(position);

        // Listeners are reset on every call, replacing any on a recycled view. The long-click
        // handler returns true, so a long press is consumed and no click follows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                NBSActionInstrumentation.onLongClickEventEnter(v, this);
                NBSActionInstrumentation.onLongClickEventExit();
                return true;
            }
        });
        // 可见区域控件点击事件注册
        ProxyClickHandler.getInstance().clearProxyTags(convertView);
        // The clear call above runs first, so a recycled view keeps no proxy tags from its earlier
        // position.
        ProxyClickHandler.getInstance().proxyVisibleViews(convertView);
        return convertView;
    }

    /**
     * Non-static inner class, so each holder belongs to one adapter instance.
     */
    public abstract class AbstractBaseHolder {
        /**
         * Adapter 绑定数据.
         *
         * @param position <b>提供类型：</b> {@link int int}. 需要绑定 Adapter 数据的子项 position 值
         */
        public abstract void bind(int position);
    }
}
