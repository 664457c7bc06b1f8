package com.example.administrator.guangjia.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.administrator.guangjia.R;

import java.util.List;

/**
 * 图片网格：每格显示一张图片地址对应的缩略图（点击由页面用 OnRecyclerItemClickListener 处理）。
 */
public class UriAdapter extends RecyclerView.Adapter<UriAdapter.UriViewHolder> {

    private final Context mContext;
    private final List<String> mUris;

    public UriAdapter(Context context, List<String> uris) {
        mContext = context;
        mUris = uris;
    }

    @Override
    public UriViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_uri_image, parent, false);
        return new UriViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UriViewHolder holder, int position) {
        Glide.with(mContext).load(mUris.get(position)).centerCrop().into(holder.mImage);
    }

    @Override
    public int getItemCount() {
        return mUris == null ? 0 : mUris.size();
    }

    static class UriViewHolder extends RecyclerView.ViewHolder {
        final ImageView mImage;

        UriViewHolder(View itemView) {
            super(itemView);
            mImage = (ImageView) itemView.findViewById(R.id.iv_uri_image);
        }
    }
}
