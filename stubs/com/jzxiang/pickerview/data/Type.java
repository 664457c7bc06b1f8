/*
 * Stand-in for Type of the TimePickerDialog library (com.jzxiang.pickerview.data, 1.0.1 API),
 * which no registry serves. Written from this app's calls only: which wheels the dialog shows.
 */
package com.jzxiang.pickerview.data;

public enum Type {
    /** Year, month, day, hour and minute. */
    ALL,
    /** Year and month. */
    YEAR_MONTH
}
