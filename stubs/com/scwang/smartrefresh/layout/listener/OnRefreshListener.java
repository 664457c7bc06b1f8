/*
 * Stand-in for OnRefreshListener of the SmartRefreshLayout library
 * (com.scwang.smartrefresh.layout.listener), which no registry serves. Written from this app's
 * calls only: told when the user pulls the list down or the code asks for a refresh.
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
