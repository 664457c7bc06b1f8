package com.example.administrator.guangjia.view.date;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Month picker dialog over SimpleMonthAdapter; it is the DatePickerController its rows report to.
 * The selection starts at today, the years run from 1900 to 2100, and every change is reported
 * to the registered OnDateChangedListeners.
 */
public class DatePickerDialog extends DialogFragment implements DatePickerController {
    private final SimpleMonthAdapter.CalendarDay selectedDay = new SimpleMonthAdapter.CalendarDay();
    private final List<OnDateChangedListener> listeners = new ArrayList<>();
    private final int minYear = 1900;
    private final int maxYear = 2100;
    private SimpleMonthAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new SimpleMonthAdapter(getActivity(), this);
        listView.setAdapter(adapter);
        listView.setSelection(adapter.positionOf(selectedDay));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.onMonthClick(position);
            }
        });
        return listView;
    }

    @Override
    public void onYearSelected(int year) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, selectedDay.month, 1);
        onDayOfMonthSelected(year, selectedDay.month, Math.min(selectedDay.day, cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {
        selectedDay.setDay(year, month, day);
        for (OnDateChangedListener listener : listeners) {
            listener.onDateChanged();
        }
    }

    @Override
    public SimpleMonthAdapter.CalendarDay getSelectedDay() {
        return selectedDay;
    }

    @Override
    public int getMinYear() {
        return minYear;
    }

    @Override
    public int getMaxYear() {
        return maxYear;
    }

    @Override
    public void registerOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterOnDateChangedListener(OnDateChangedListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void tryVibrate() {
        // Only where the app holds the VIBRATE permission.
        if (getActivity() == null || getActivity().checkCallingOrSelfPermission(Manifest.permission.VIBRATE)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(5);
        }
    }

    @Override
    public int getFirstDayOfWeek() {
        return Calendar.getInstance().getFirstDayOfWeek();
    }

    /**
     * Told after every change of the selected date.
     */
    public interface OnDateChangedListener {
        void onDateChanged();
    }
}
