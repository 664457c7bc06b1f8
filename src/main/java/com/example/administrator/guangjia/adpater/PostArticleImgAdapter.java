/*
 * Shows a RecyclerView of attachment paths, choosing each thumbnail by file extension. A tap opens
 * a document reader or an image browser, and delete taps are passed to OnDeleteItemClickListener.
 * The list passed to the constructor is kept as the same reference, so whoever changes it must
 * notify the adapter. A flag of "详情" leaves the delete icon untouched and selects TWO_ITEM as the
 * view type.
 */
package com.example.administrator.guangjia.adpater;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.ReadDocActivity;
import com.example.administrator.guangjia.theaterWork.ImageBrowActivity;

import java.util.List;

public class PostArticleImgAdapter extends RecyclerView.Adapter<PostArticleImgAdapter.MyViewHolder> implements View.OnClickListener {
    /**
     * getItemViewType returns these, but onCreateViewHolder inflates the same layout whichever
     * type it gets.
     */
    public static final int ONE_ITEM = 1;
    public static final int TWO_ITEM = 2;
    private final LayoutInflater mLayoutInflater;
    private List<String> mDatas;
    private final Context mContext;
    /**
     * Stays null until setDeleteItemOnclick is called; delete taps do nothing while it is null.
     */
    private OnDeleteItemClickListener itemDeleteOnclick = null;
    private String mFlag = "";

    public void setDeleteItemOnclick(OnDeleteItemClickListener itemDeleteOnclick) {
        this.itemDeleteOnclick = itemDeleteOnclick;
    }

    public PostArticleImgAdapter(Context mContext, String flag, List<String> mPaths2) {
        this.mDatas = mPaths2;
        this.mContext = mContext;
        this.mFlag = flag;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mLayoutInflater.inflate(R.layout.item_post_activity, parent, false));

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Tap and delete handlers, delete visibility and the tag are set only for positions 0 to
        // 8. A row at index 9 or later still gets a thumbnail but no click handling.
        if (position < 9) {
            if (!"详情".equals(mFlag)) {

                Log.e("hhhhhhh", "onBindViewHolder: " + mFlag);
                holder.delet.setVisibility(View.VISIBLE);
            }
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A path containing any of these substrings anywhere counts as a document;
                    // ".docx" and ".xlsx" already match ".doc" and ".xls".
                    if (mDatas.get(position).contains(".doc")||mDatas.get(position).contains(".docx")||mDatas.get(position).contains(".pdf")||mDatas.get(position).contains(".txt")||
                            mDatas.get(position).contains(".xls")||mDatas.get(position).contains(".xlsx")) {

                        // Documents go to ReadDocActivity under the extra "path"; everything else
                        // goes to ImageBrowActivity under "pic".
                        mContext.startActivity(new Intent(mContext, ReadDocActivity.class)
                                .putExtra("path", mDatas.get(position)));
                    }else {

                    mContext.startActivity(new Intent(mContext, ImageBrowActivity.class)
                            .putExtra("pic", mDatas.get(position)));
                    }
                }
            });
            Log.e("zzzzzz", "-适配器----- " + mDatas.get(position));
            holder.delet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (itemDeleteOnclick != null) {
                        // Hands over the position captured at bind time; the listener decides what
                        // to remove and must refresh the adapter itself.
                        itemDeleteOnclick.onItemClick(view, position);

                    }
                }
            });

            holder.itemView.setTag(position);

        } else {
            holder.imageView.setOnClickListener(null);
            holder.delet.setOnClickListener(null);
        }
        Log.i("详情", "适配器==== " + mDatas.get(position));

        // The checks run in order: ".mp4" gets the video drawable, document extensions get the
        // close drawable, and anything else is loaded by Glide as an image. Glide shows sh_pic if
        // loading fails and caches on disk with DiskCacheStrategy.ALL.
        if (mDatas.get(position).contains(".mp4")) {

            holder.imageView.setImageResource(R.drawable.video);

        } else
            if (mDatas.get(position).contains(".doc")||mDatas.get(position).contains(".docx")||mDatas.get(position).contains(".pdf")||mDatas.get(position).contains(".txt")||
                    mDatas.get(position).contains(".xls")||mDatas.get(position).contains(".xlsx")) {

            holder.imageView.setImageResource(R.drawable.close);

        }else{

            Glide.with(mContext).load(mDatas.get(position)).error(R.drawable.sh_pic).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageView);
        }

    }

    @Override
    public int getItemViewType(int position) {
        if ("详情".equals(mFlag)) {
            //详情
            return TWO_ITEM;
        } else return ONE_ITEM;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    public interface OnDeleteItemClickListener {
        void onItemClick(View view, int position);

    }


    /**
     * Looks up the item's image views once per inflated layout, so binding does not repeat
     * findViewById.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView, videoPic;
        ImageView delet;

        public MyViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.sdv);
            delet = (ImageView) itemView.findViewById(R.id.delet);
            videoPic = (ImageView) itemView.findViewById(R.id.video);

        }
    }
}
