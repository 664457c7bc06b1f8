/*
 * Stand-in for PieEntry of the MPAndroidChart library (com.github.mikephil.charting.data), which
 * no registry serves. Written from this app's calls only: one slice of a pie, its value (getY)
 * and label; its x is its index in its PieDataSet.
 */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    String getLabel() {
        return label;
    }
}
