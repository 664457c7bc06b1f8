/*
 * Stand-in for OnChartValueSelectedListener of the MPAndroidChart library
 * (com.github.mikephil.charting.listener), which no registry serves. Written from this app's calls
 * only: told when a tap chooses a value of the chart, or chooses none.
 */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
