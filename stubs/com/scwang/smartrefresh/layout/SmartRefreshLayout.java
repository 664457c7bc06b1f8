/*
 * Stand-in for SmartRefreshLayout of the SmartRefreshLayout library
 * (com.scwang.smartrefresh.layout), which no registry serves. Written from this app's calls only.
 * All the work is done by api.RefreshLayout (the type the app's listeners receive); this is the
 * class the layouts name.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
