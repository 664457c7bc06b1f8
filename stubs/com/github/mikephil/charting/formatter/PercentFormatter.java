/*
 * Stand-in for PercentFormatter of the MPAndroidChart library
 * (com.github.mikephil.charting.formatter), which no registry serves. Written from this app's
 * calls only: writes a value as a percentage with one decimal, e.g. "12.5 %".
 */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter {

    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    public PercentFormatter() {
    }

    public String format(float value) {
        return format.format(value) + " %";
    }
}
