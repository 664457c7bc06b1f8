package com.example.administrator.guangjia.view.date;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;

/**
 * One row per month from the controller's first to its last year ("2018年3月"); the month of the
 * selected day is highlighted. A tap on a row selects that month through the controller, keeping
 * the selected day of month where the month has it.
 */
public class SimpleMonthAdapter extends BaseAdapter {
    private final Context context;
    private final DatePickerController controller;

    public SimpleMonthAdapter(Context context, DatePickerController controller) {
        this.context = context;
        this.controller = controller;
    }

    @Override
    public int getCount() {
        return (controller.getMaxYear() - controller.getMinYear() + 1) * 12;
    }

    @Override
    public CalendarDay getItem(int position) {
        return new CalendarDay(controller.getMinYear() + position / 12, position % 12, 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Row of the month that holds the given day.
     */
    public int positionOf(CalendarDay day) {
        return (day.year - controller.getMinYear()) * 12 + day.month;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        row.setPadding(40, 30, 40, 30);
        CalendarDay month = getItem(position);
        row.setText(month.year + "年" + (month.month + 1) + "月");
        CalendarDay selected = controller.getSelectedDay();
        boolean isSelected = selected.year == month.year && selected.month == month.month;
        row.setTextColor(isSelected ? Color.parseColor("#ff6600") : Color.DKGRAY);
        return row;
    }

    /**
     * Selects the month of the given row.
     */
    public void onMonthClick(int position) {
        CalendarDay month = getItem(position);
        Calendar cal = Calendar.getInstance();
        cal.set(month.year, month.month, 1);
        int day = Math.min(controller.getSelectedDay().day, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        controller.tryVibrate();
        controller.onDayOfMonthSelected(month.year, month.month, day);
        notifyDataSetChanged();
    }

    /**
     * A date: year, month from 0 (as Calendar counts) and day of month.
     */
    public static class CalendarDay {
        int year;
        int month;
        int day;

        public CalendarDay() {
            setTime(System.currentTimeMillis());
        }

        public CalendarDay(int year, int month, int day) {
            setDay(year, month, day);
        }

        public void setDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        private void setTime(long timeInMillis) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timeInMillis);
            setDay(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        }
    }
}
