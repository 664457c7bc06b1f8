package com.example.administrator.guangjia.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * 筛选弹窗：一列文字选项，点选后回调调用方的 OnItemClickListener（由调用方决定何时关闭）。
 */
public class PopUtil {

    /** show 的方式：显示在控件下方 */
    private static final int BELOW = 1;

    private final PopupWindow mPopupWindow;
    private final ListView mListView;

    public PopUtil(Context context, List<String> items) {
        mListView = new ListView(context);
        mListView.setBackgroundColor(Color.WHITE);
        mListView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        mPopupWindow = new PopupWindow(mListView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        mListView.setOnItemClickListener(listener);
    }

    /**
     * 显示弹窗
     *
     * @param anchor 参照控件
     * @param type   1：显示在参照控件正下方，宽度与它相同（至少 120dp）
     */
    public void show(View anchor, int type) {
        if (type == BELOW) {
            int minWidth = (int) (120 * anchor.getResources().getDisplayMetrics().density);
            mPopupWindow.setWidth(Math.max(anchor.getWidth(), minWidth));
        }
        mPopupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
