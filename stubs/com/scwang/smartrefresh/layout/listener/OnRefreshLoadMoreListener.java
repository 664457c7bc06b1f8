/*
 * Stand-in for OnRefreshLoadMoreListener of the SmartRefreshLayout library
 * (com.scwang.smartrefresh.layout.listener), which no registry serves. Written from this app's
 * calls only: both a refresh and a load-more listener.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
