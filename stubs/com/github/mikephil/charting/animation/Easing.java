/*
 * Stand-in for Easing of the MPAndroidChart library (com.github.mikephil.charting.animation),
 * which no registry serves. Written from this app's calls only: the pace of a chart animation.
 */
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        /** Slow start, fast middle, slow end. */
        EaseInOutQuad
    }
}
