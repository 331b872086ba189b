/*
 * Shows a list of items as ViewBinding pages that a BindingAdapter creates and binds, and reports
 * clicks and selections back to it. Bindings leaving the pager are kept per view type behind weak
 * references and reused by instantiateItem. With loop on and more than one item the pager reports
 * MAX_COUNT pages and maps each page onto the data by modulo. Data changes set itemPosition to
 * POSITION_NONE so the next notifyDataSetChanged rebuilds the pages, and finishUpdate sets it
 * back.
 */
package com.hihonor.mh.arch.core.adapter;

import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.hihonor.mh.arch.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

public class ViewPagerAdapter<V extends ViewBinding, T> extends PagerAdapter implements OnDataChanged<T> {

    /**
     * 定义最大的总数
     */
    public static final int MAX_COUNT = 1000;

    /**
     * 保存view的集合
     */
    private final ArrayMap<Integer, Deque<WeakReference<V>>> maps = new ArrayMap<>(1);

    /**
     * 保存数据
     */
    private final List<T> data = new ArrayList<>();

    /**
     * View tag key; each page root stores its view type under it so destroyItem can return the
     * binding to the right queue.
     */
    private final int mViewType;

    /**
     * 数据变化的adapter更新，
     *
     * @see PagerAdapter#POSITION_UNCHANGED
     * @see PagerAdapter#POSITION_NONE
     */
    private int itemPosition = POSITION_UNCHANGED;

    /**
     * Data position last passed to onItemSelected; starting at -1 makes the first primary page
     * always reported.
     */
    private int currentPosition = -1;

    /**
     * 是否是循环的方式
     */
    private boolean isLoop = false;

    private final BindingAdapter<V, T> adapter;

    public ViewPagerAdapter(@NonNull BindingAdapter<V, T> adapter) {
        mViewType = R.id.arch_view_type;
        this.adapter = adapter;
    }

    /**
     * With no data there are no pages to rebuild, so the flag is left as it is.
     */
    private void changeItemPosition() {
        if (this.getDataSize() > 0) {
            itemPosition = POSITION_NONE;
        }
    }

    private Deque<WeakReference<V>> getDeque(int itemViewType) {
        Deque<WeakReference<V>> deque = maps.get(itemViewType);
        if (deque == null) {
            deque = new LinkedList<>();
            maps.put(itemViewType, deque);
        }
        return deque;
    }

    public void addData(@NonNull T item) {
        this.data.add(item);
        this.notifyDataSetChanged();
    }

    public void changeData(int index, @NonNull T item) {
        // Indexes at or past the end are ignored.
        if (this.getDataSize() > index) {
            this.changeItemPosition();
            data.set(index, item);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int pos, @NonNull Object object) {
        V v = (V) object;
        container.removeView(v.getRoot());
        Object tag = v.getRoot().getTag(mViewType);
        // Only roots tagged by instantiateItem carry an Integer here; others are just removed, not
        // kept for reuse.
        if (tag instanceof Integer) {
            Deque<WeakReference<V>> deque = this.getDeque((int) tag);
            deque.offer(new WeakReference<>(v));
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);
        // finish之后重置为未变化
        this.itemPosition = POSITION_UNCHANGED;

    }

    @Override
    public int getCount() {
        int count = this.getDataSize();
        // Example: five items with loop on give 1000 pages; a single item gives one page, since
        // looping is skipped below two items.
        return isLoop && count > 1 ? MAX_COUNT : count;
    }

    /**
     * 获取数据的 pos
     *
     * @param position 实际的位置
     * @return 数据的位置
     */
    public int getDataPosition(int position) {
        // Example: three items, page 7 gives data position 1.
        int count = this.getDataSize();
        // 无数据时返回 0
        return count > 0 ? position % count : 0;
    }

    public int getDataSize() {
        return this.data.size();
    }

    public T getItemData(int position) {
        return this.data.get(this.getDataPosition(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return itemPosition;
    }

    public int getItemViewType(int position) {
        return this.adapter.getItemViewType(position, this.getItemData(position));
    }

    /**
     * @param displayPosition rtl
     * @return 原数据的位置
     */
    public int getRtlPosition(int displayPosition) {
        // Returns the position unchanged; the method is public and not final, so a subclass can
        // map display positions for right-to-left layouts.
        return displayPosition;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int pos) {
        int position = getDataPosition(pos);
        int viewType = getItemViewType(position);
        Deque<WeakReference<V>> tmp = this.getDeque(viewType);
        V v = null;
        // Polls until a binding that was not yet collected turns up; cleared references are
        // dropped on the way.
        while (tmp.size() > 0 && v == null) {
            WeakReference<V> poll = tmp.poll();
            v = poll != null ? poll.get() : null;
        }
        if (v == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
            v = this.adapter.createView(layoutInflater, container, viewType);
        }
        container.addView(v.getRoot());
        T model = this.getItemData(pos);
        v.getRoot().setTag(mViewType, viewType);
        this.adapter.bindView(v, model, viewType, position);
        // The listener captures the data position and model at bind time; a rebind replaces it.
        v.getRoot().setOnClickListener(view -> handleItemClick(position, model, view));
        return v;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        return view == ((V) obj).getRoot();
    }

    private void handleItemClick(int pos, T model, View view) {
        this.adapter.onItemClicked(this.getRtlPosition(pos), model);
    }

    @Override
    public void onDataAppend(@NonNull List<? extends T> list) {
        changeItemPosition();
        this.data.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public void onDataChanged(@NonNull List<? extends T> list) {
        changeItemPosition();
        this.data.clear();
        this.data.addAll(list);
        this.notifyDataSetChanged();
    }

    public void removeData(int index) {
        if (this.getDataSize() > index) {
            changeItemPosition();
            data.remove(index);
            this.notifyDataSetChanged();
        }
    }

    public void setLoop(boolean loop) {
        isLoop = loop;
        this.notifyDataSetChanged();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int pos, @NonNull Object object) {
        int position = getDataPosition(pos);
        // Compared by data position, so in loop mode moving between pages that map to the same
        // item, such as pages 1 and 4 with three items, reports no new selection.
        if (position != currentPosition) {
            currentPosition = position;
            int viewType = getItemViewType(position);
            this.adapter.onItemSelected((V) object, getItemData(pos), viewType);
        }
    }

}
