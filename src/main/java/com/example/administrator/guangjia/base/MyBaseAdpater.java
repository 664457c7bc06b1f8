package com.example.administrator.guangjia.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * BaseAdapter over a list; subclasses write only getView and read mList and context.
 */
public abstract class MyBaseAdpater<T> extends BaseAdapter {
    protected List<T> mList;
    protected Context context;

    public MyBaseAdpater(List<T> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    /**
     * Shows a new list in place of the current one.
     */
    public void newList(List<T> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
