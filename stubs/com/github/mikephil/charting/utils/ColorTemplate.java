/*
 * Stand-in for ColorTemplate of the MPAndroidChart library (com.github.mikephil.charting.utils),
 * which no registry serves. Written from this app's calls only: ready-made sets of slice colours
 * (the colours here are this stand-in's own choice for each set's name).
 */
package com.github.mikephil.charting.utils;

public class ColorTemplate {

    /** Soft, light colours. */
    public static final int[] VORDIPLOM_COLORS = {
            0xFFC0FF8C, 0xFFFFF78C, 0xFFFFD08C, 0xFF8CEAFF, 0xFFFF8C9D
    };

    /** Bright, warm colours. */
    public static final int[] JOYFUL_COLORS = {
            0xFFD9508A, 0xFFFE9507, 0xFFFEF778, 0xFF6AE0B5, 0xFF35C2D1
    };

    /** Strong, saturated colours. */
    public static final int[] COLORFUL_COLORS = {
            0xFFC12552, 0xFFFF6600, 0xFFF5C700, 0xFF6A961F, 0xFFB36435
    };

    /** Muted blues and greens. */
    public static final int[] LIBERTY_COLORS = {
            0xFFCFF8F6, 0xFF94D4D4, 0xFF88B4BB, 0xFF76AEAF, 0xFF2A6D82
    };

    /** Pale pastels. */
    public static final int[] PASTEL_COLORS = {
            0xFF407A97, 0xFFB5C99A, 0xFFE9D8A6, 0xFFCDA4DE, 0xFFF4A6A6
    };

    /** The Holo theme's blue. */
    public static int getHoloBlue() {
        return 0xFF33B5E5;
    }
}
