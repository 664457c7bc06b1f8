package com.example.administrator.guangjia.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用 ListView 适配器：每一行用同一个布局，子类在 {@link #convert} 里把数据填进 {@link ViewHolder}。
 * The adapter keeps the very list it is given (screens keep adding to it and read it on clicks),
 * so {@link #addData} appends to that list.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    /** 行内子控件的点击回调（见 {@link ViewHolder#addOnClickListener}） */
    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }

    protected Context mContext;
    protected List<T> mDatas;
    protected final int mItemLayoutId;
    private OnItemChildClickListener mChildClickListener;

    public CommonAdapter(Context context, List<T> datas, int itemLayoutId) {
        mContext = context;
        mDatas = datas;
        mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId);
        holder.mChildClickListener = mChildClickListener;
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /** 把 item 填到这一行 */
    public abstract void convert(ViewHolder helper, T item, int position);

    /** 追加一页数据并刷新 */
    public void addData(List<T> data) {
        if (data != null && data != mDatas) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** 换成新的数据列表并刷新（传入的可以是原来那个列表） */
    public void setNewData(List<T> data) {
        mDatas = data;
        notifyDataSetChanged();
    }

    /** 清空数据并刷新 */
    public void clearData() {
        if (mDatas != null) {
            mDatas.clear();
        }
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mChildClickListener = listener;
        notifyDataSetChanged();
    }
}
