package com.example.administrator.guangjia.util;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 带分组标题的网格（标题占满一行）里，让每组的格子等宽、间距均匀：
 * 同一行相邻格子之间隔 gapHorizontalDp，相邻两行之间隔 gapVerticalDp，
 * 每组左右两边留 sectionEdgeHPaddingDp，组内第一行之上、最后一行之下留 sectionEdgeVPaddingDp。
 * 标题行（SpanSizeLookup 给出整行宽度的项）不加间距。
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {
    private final float gapHorizontalDp;
    private final float gapVerticalDp;
    private final float sectionEdgeHPaddingDp;
    private final float sectionEdgeVPaddingDp;

    public GridSectionAverageGapItemDecoration(float gapHorizontalDp, float gapVerticalDp,
                                               float sectionEdgeHPaddingDp, float sectionEdgeVPaddingDp) {
        this.gapHorizontalDp = gapHorizontalDp;
        this.gapVerticalDp = gapVerticalDp;
        this.sectionEdgeHPaddingDp = sectionEdgeHPaddingDp;
        this.sectionEdgeVPaddingDp = sectionEdgeVPaddingDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = manager.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        if (lookup.getSpanSize(position) == spanCount) {
            return; // 标题行
        }
        // 找本组第一个格子和最后一个格子
        int sectionStart = position;
        while (sectionStart > 0 && lookup.getSpanSize(sectionStart - 1) != spanCount) {
            sectionStart--;
        }
        int itemCount = state.getItemCount();
        int sectionEnd = position;
        while (sectionEnd + 1 < itemCount && lookup.getSpanSize(sectionEnd + 1) != spanCount) {
            sectionEnd++;
        }
        float density = parent.getResources().getDisplayMetrics().density;
        int gapH = (int) (gapHorizontalDp * density);
        int gapV = (int) (gapVerticalDp * density);
        int edgeH = (int) (sectionEdgeHPaddingDp * density);
        int edgeV = (int) (sectionEdgeVPaddingDp * density);

        int index = position - sectionStart;
        int column = index % spanCount;
        int row = index / spanCount;
        int lastRow = (sectionEnd - sectionStart) / spanCount;

        // 每格左右间距之和相等，才能等宽
        int eachWidth = (2 * edgeH + (spanCount - 1) * gapH) / spanCount;
        outRect.left = edgeH + column * (gapH - eachWidth);
        outRect.right = eachWidth - outRect.left;
        outRect.top = row == 0 ? edgeV : gapV;
        outRect.bottom = row == lastRow ? edgeV : 0;
    }
}
