/*
 * Stand-in for RefreshState of the SmartRefreshLayout library (com.scwang.smartrefresh.layout.constant),
 * which no registry serves. Written from this app's calls only: what the layout is doing now.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
