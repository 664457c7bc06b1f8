/*
 * Stand-in for Highlight of the MPAndroidChart library (com.github.mikephil.charting.highlight),
 * which no registry serves. Written from this app's calls only: the chosen value of a chart; for a
 * pie, x is the index of the chosen slice.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float x;
    private final int dataSetIndex;

    public Highlight(float x, int dataSetIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
