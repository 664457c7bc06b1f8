/*
 * Stand-in for Legend of the MPAndroidChart library (com.github.mikephil.charting.components),
 * which no registry serves. Written from this app's calls only: the chart's key of colours and
 * labels. The app always places it and then hides it (setEnabled(false)), so this stand-in's
 * PieChart draws no legend and these settings change nothing.
 */
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendPosition {
        RIGHT_OF_CHART
    }

    public void setPosition(LegendPosition position) {
    }

    public void setEnabled(boolean enabled) {
    }
}
