package com.hihonor.hm.tracking.kit.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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
public abstract class AbstractBaseRvAdapter<T> extends RecyclerView.Adapter {
    /**
     * A null list counts as empty in getItemCount and getItemViewType.
     */
    private List<Object> items;

    public AbstractBaseRvAdapter() {
        super();
        items = null;
    }

    /**
     * Adapter 资源Id.
     *
     * @return <b>返回类型：</b> {@link int int}. 返回表现层资源Id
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
     * 定制 ViewHolder.
     * 该方法适用于 {@link RecyclerView}.
     *
     * @param view <b>提供类型：</b> {@link View View}. 表现层视图
     * @return <b>返回类型：</b> {@link AbstractBaseRvAdapter AbstractBaseRvAdapter<T>.BaseRvHolder}. 返回自定义BaseHolder
     */
    public abstract BaseRvHolder createHolder(View view);

    /**
     * 根据子项 position 及其数据解析出自定义的 viewType.
     * 该方法适用于 {@link RecyclerView}.
     *
     * @param position <b>提供类型：</b> {@link int int}. 子项 position 值
     * @param item     <b>提供类型：</b> {@link Object Object}. {@code position} 所对应的 adapter PO
     * @return <b>返回类型：</b> {@link int int}. 返回自定义 viewType
     */
    public abstract int resolveItemViewType(int position, Object item);

    /**
     * Inflates against the parent with attachToRoot false, so layout params come from the parent
     * while RecyclerView does the attaching.
     */
    @NonNull
    public BaseRvHolder inflateHolder(@NonNull ViewGroup parent) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View root = from.inflate(getLayoutId(), parent, false);
        return createHolder(root);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not used; every row is inflated from getLayoutId.
        return inflateHolder(parent);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or null item falls back to the default view type. Otherwise the subclass
        // resolves it from the item.
        if (items == null || items.get(position) == null) {
            return super.getItemViewType(position);
        }
        return resolveItemViewType(position, items.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        BaseRvHolder baseHolder = (BaseRvHolder) holder;
        baseHolder.bind(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                NBSActionInstrumentation.onLongClickEventEnter(v, this);
                NBSActionInstrumentation.onLongClickEventExit();
                return true;
            }
        });
        // 可见区域控件点击事件注册
        ProxyClickHandler.getInstance().clearProxyTags(holder.itemView);
        // The clear call above runs first, so a rebound itemView keeps no proxy tags from its
        // previous position.
        ProxyClickHandler.getInstance().proxyVisibleViews(holder.itemView);
    }

    /**
     * RV Adapter 的 ViewHolder 基类.
     */
    public static abstract class BaseRvHolder extends RecyclerView.ViewHolder {
        /**
         * Adapter 绑定数据.
         *
         * @param position <b>提供类型：</b> {@link int int}. 需要绑定 Adapter 数据的子项 position 值
         */
        public abstract void bind(int position);
        /**
         * 基类构造器.
         *
         * @param itemView <b>提供类型：</b> {@link View View}. 子项表现层视图
         */
        protected BaseRvHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
