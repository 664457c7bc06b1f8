/*
 * Pluggable factory that lets a StateLayout get its error-state view from the caller; both
 * arguments and the result are declared non-null.
 */
package com.example.administrator.guangjia.util.stateswitch;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 为{@link StateLayout}创建一个{@link StateErrorInterface}对象
 */
public interface ErrorCreator {
    @NonNull
    StateErrorInterface createStateError(@NonNull Context context, @NonNull StateLayout stateLayout);
}
