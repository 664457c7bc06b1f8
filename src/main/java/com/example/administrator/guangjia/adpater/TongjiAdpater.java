/*
 * Turns a list of Viewinfo into ListView rows, each drawn by an InfoView from the item_tj layout.
 * getView reuses recycled rows through the ViewHolder kept in the view's tag, so only new rows are
 * inflated and searched.
 */
package com.example.administrator.guangjia.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.MyBaseAdpater;
import com.example.administrator.guangjia.bean.Viewinfo;
import com.example.administrator.guangjia.view.InfoView;

import java.util.List;

public class TongjiAdpater extends MyBaseAdpater<Viewinfo> {

	public TongjiAdpater(List<Viewinfo> mList, Context context) {
		super(mList, context);
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		ViewHolder viewHolder ;
		Viewinfo mContent = mList.get(position);
		// A null view means no recycled row is available. The row is inflated once and its
		// InfoView cached in the tag; later calls read that holder back.
		if (view == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_tj, null);
			viewHolder.infoView = (InfoView) view.findViewById(R.id.infoview);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		viewHolder.infoView.setData(mContent);
		return view;
	}

	/**
	 * Caches the InfoView lookup for one row.
	 */
	final static class ViewHolder {
		InfoView infoView;
	}

}
