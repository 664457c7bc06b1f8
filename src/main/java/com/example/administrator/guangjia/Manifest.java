/*
 * Holds the custom permission string the app declares for C2D messaging.
 */
package com.example.administrator.guangjia;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE="com.example.administrator.guangjia.permission.C2D_MESSAGE";
    }

}
