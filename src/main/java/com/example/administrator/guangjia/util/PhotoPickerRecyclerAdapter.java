/*
 * Backs a RecyclerView photo picker. Each path in the list shows as a picture with a delete
 * control, followed by one add-photo cell while the count stays within the limit. Clicks go to a
 * single OnItemClickListener that the activity registers. Whole-item clicks use the position
 * stored in the view's tag during binding, and delete clicks use the position captured when the
 * cell was bound. The constructor keeps the caller's list reference, so the caller edits that list
 * and then notifies the adapter.
 */
package com.example.administrator.guangjia.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.example.administrator.guangjia.R;

import java.util.List;

/**
 * 图片选择器Adapter
 */
public class PhotoPickerRecyclerAdapter extends RecyclerView.Adapter<PhotoPickerRecyclerAdapter.ViewHolder>
        implements View.OnClickListener{
    private static final String TAG = "Adapter";

    private Context context;

    /**
     * Image paths or URLs handed to Glide. A null list counts as zero pictures when binding.
     */
    private List<String> result;

    /**
     * Upper bound on the number of cells. Once the pictures plus the add cell would exceed it, the
     * add cell is dropped.
     */
    private  int maxItemCount;

    public PhotoPickerRecyclerAdapter(Context context, List<String> result,int maxItemCount){
        this.context = context;
        this.result = result;
        this.maxItemCount=maxItemCount;


    }


    /**
     * 定义接口,为了在Activity中写点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemDelClick(View view, int position);
    }

    /**
     * 定义一个OnItemClickListener的变量
     */
    private OnItemClickListener mOnItemClickListener = null;


    /**
     * 提供给Activity使用来注册接口
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_picker, parent, false);

        ViewHolder vh = new ViewHolder(view);
        view.setOnClickListener(this);
        return vh;
    }
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        int size = result == null ? 0 : result.size();
        Logger.e("ddddddd",String.valueOf(position)+"---"+size+"----"+getItemCount());
        holder.itemView.setTag(position);
            // Positions past the last picture belong to the add cell, which hides the delete
            // control and shows the add_pic drawable.
            if (position < size) {
                holder.ll_del.setVisibility(View.VISIBLE);
                Glide.with(context).load(result.get(position)).into(holder.img_photo);
            } else {
                holder.ll_del.setVisibility(View.GONE);
                Glide.with(context).load(R.mipmap.add_pic).into(holder.img_photo);
            }
        holder.ll_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onItemDelClick(v,position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Example with maxItemCount 9: three pictures give four cells, including the add cell.
        // Nine pictures give ten, which exceeds nine, so only the nine pictures show.
        int i = result == null ? 1 : result.size() + 1;
        //最多maxItemCount
        return i > maxItemCount ? result.size() : i;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_photo;
        LinearLayout ll_del;
        public ViewHolder(View itemView) {
            super(itemView);
            //findViewById
            img_photo = itemView.findViewById(R.id.iv_pic);
            ll_del = itemView.findViewById(R.id.ll_del);

        }
    }


}
