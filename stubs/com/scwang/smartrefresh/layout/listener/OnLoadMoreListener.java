/*
 * Stand-in for OnLoadMoreListener of the SmartRefreshLayout library
 * (com.scwang.smartrefresh.layout.listener), which no registry serves. Written from this app's
 * calls only: told when the user pulls up at the end of the list.
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
