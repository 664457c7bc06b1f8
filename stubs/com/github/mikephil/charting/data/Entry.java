/*
 * Stand-in for Entry of the MPAndroidChart library (com.github.mikephil.charting.data), which no
 * registry serves. Written from this app's calls only: one value of a chart, at position x with
 * value y.
 */
package com.github.mikephil.charting.data;

public class Entry {

    float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
