/*
 * Declares what a date picker offers its views: taking year and day choices, reading the selected
 * day, year bounds and first weekday, managing date-change listeners, and requesting vibration.
 */
package com.example.administrator.guangjia.view.date;

interface DatePickerController {

    public abstract void onYearSelected(int year);

    public abstract void onDayOfMonthSelected(int year, int month, int day);

    public abstract SimpleMonthAdapter.CalendarDay getSelectedDay();

    public abstract int getMinYear();

    public abstract int getMaxYear();

    public abstract void registerOnDateChangedListener(DatePickerDialog.OnDateChangedListener listener);

    public abstract void unregisterOnDateChangedListener(DatePickerDialog.OnDateChangedListener listener);
    
    public abstract void tryVibrate();
    
    public abstract int getFirstDayOfWeek();

}
