package com.example.administrator.guangjia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.administrator.guangjia.R;

/**
 * 分页列表：一个 ListView，底部带“正在加载”的 footer。
 * The screens page by themselves: their scroll listener asks for the next page when the list stops
 * on its last row, shows {@link #footLoadingLayout} while that request runs and hides it again
 * when the answer (or an error) arrives.
 */
public class LoadMoreListView extends ListView {

    /** 底部“正在加载”布局，默认隐藏 */
    public LinearLayout footLoadingLayout;

    public LoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View footer = LayoutInflater.from(context).inflate(R.layout.load_more_list_footer, this, false);
        footLoadingLayout = (LinearLayout) footer.findViewById(R.id.load_more_foot_loading);
        footLoadingLayout.setVisibility(View.GONE);
        addFooterView(footer, null, false);
    }
}
