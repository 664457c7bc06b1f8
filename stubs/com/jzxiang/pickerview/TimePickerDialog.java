/*
 * Stand-in for TimePickerDialog of the TimePickerDialog library (com.jzxiang.pickerview, 1.0.1 API),
 * which no registry serves. Written from this app's calls only: a support-library DialogFragment
 * at the bottom of the screen with a title bar (cancel, title, sure) in the theme colour and one
 * wheel per field of the Type; sure hands the chosen time, in milliseconds, to the
 * OnDateSetListener.
 */
package com.jzxiang.pickerview;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4;

    private Builder config;
    private final NumberPicker[] wheels = new NumberPicker[5];

    public TimePickerDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (config == null) {
            // Recreated by the system without its settings and listener: nothing to show.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (config == null) {
            return root;
        }
        root.addView(createToolbar());

        LinearLayout row = new LinearLayout(getActivity());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        root.addView(row, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(config.minMillseconds);
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(config.maxMillseconds);
        int fields = config.type == Type.YEAR_MONTH ? 2 : 5;
        for (int i = 0; i < 5; i++) {
            NumberPicker wheel = new NumberPicker(getActivity());
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.wheelItemTextSize,
                    getResources().getDisplayMetrics()));
            wheel.setTextColor(config.wheelItemTextSelectorColor);
            wheel.setVisibility(i < fields ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        setRange(YEAR, min.get(Calendar.YEAR), max.get(Calendar.YEAR), config.yearText);
        setRange(MONTH, 1, 12, config.monthText);
        setRange(DAY, 1, 31, config.dayText);
        setRange(HOUR, 0, 23, config.hourText);
        setRange(MINUTE, 0, 59, config.minuteText);
        for (NumberPicker wheel : wheels) {
            wheel.setWrapSelectorWheel(config.cyclic);
        }
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        wheels[YEAR].setOnValueChangedListener(dayRange);
        wheels[MONTH].setOnValueChangedListener(dayRange);

        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(clamp(config.currentMillseconds));
        wheels[YEAR].setValue(current.get(Calendar.YEAR));
        wheels[MONTH].setValue(current.get(Calendar.MONTH) + 1);
        fitDays();
        wheels[DAY].setValue(current.get(Calendar.DAY_OF_MONTH));
        wheels[HOUR].setValue(current.get(Calendar.HOUR_OF_DAY));
        wheels[MINUTE].setValue(current.get(Calendar.MINUTE));
        return root;
    }

    private View createToolbar() {
        LinearLayout bar = new LinearLayout(getActivity());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(config.themeColor);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);

        TextView cancel = new TextView(getActivity());
        cancel.setText(config.cancelString);
        cancel.setTextColor(Color.WHITE);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView title = new TextView(getActivity());
        title.setText(config.titleString);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);

        TextView sure = new TextView(getActivity());
        sure.setText(config.sureString);
        sure.setTextColor(Color.WHITE);
        sure.setPadding(pad, pad, pad, pad);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureClicked();
            }
        });

        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(sure, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return bar;
    }

    /** Reads the wheels, hands the time to the listener and closes. */
    private void sureClicked() {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(wheels[YEAR].getValue(), wheels[MONTH].getValue() - 1, 1);
        int day = Math.min(wheels[DAY].getValue(), chosen.getActualMaximum(Calendar.DAY_OF_MONTH));
        if (config.type == Type.YEAR_MONTH) {
            day = 1;
            chosen.set(Calendar.DAY_OF_MONTH, day);
        } else {
            chosen.set(Calendar.DAY_OF_MONTH, day);
            chosen.set(Calendar.HOUR_OF_DAY, wheels[HOUR].getValue());
            chosen.set(Calendar.MINUTE, wheels[MINUTE].getValue());
        }
        long millseconds = clamp(chosen.getTimeInMillis());
        if (config.callBack != null) {
            config.callBack.onDateSet(this, millseconds);
        }
        dismiss();
    }

    private long clamp(long millis) {
        return Math.max(config.minMillseconds, Math.min(config.maxMillseconds, millis));
    }

    /** Sets a wheel's range, each value shown with its text (e.g. "2019年"). */
    private void setRange(int index, int min, int max, String text) {
        String[] shown = new String[max - min + 1];
        for (int v = min; v <= max; v++) {
            String number = index >= HOUR ? String.format("%02d", v) : String.valueOf(v);
            shown[v - min] = number + (text == null ? "" : text);
        }
        NumberPicker wheel = wheels[index];
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDisplayedValues(shown);
    }

    /** Keeps the day wheel within the days of the chosen month. */
    private void fitDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(wheels[YEAR].getValue(), wheels[MONTH].getValue() - 1, 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (wheels[DAY].getMaxValue() != days) {
            int day = Math.min(wheels[DAY].getValue(), days);
            setRange(DAY, 1, days, config.dayText);
            wheels[DAY].setValue(day);
        }
    }

    public static class Builder {
        private OnDateSetListener callBack;
        private Type type = Type.ALL;
        private String cancelString = "取消";
        private String sureString = "确定";
        private String titleString = "";
        private String yearText = "";
        private String monthText = "";
        private String dayText = "";
        private String hourText = "";
        private String minuteText = "";
        private boolean cyclic = true;
        private long minMillseconds = 0L;
        private long maxMillseconds = 4102444800000L; // 2100-01-01
        private long currentMillseconds = System.currentTimeMillis();
        private int themeColor = 0xFF2196F3;
        private int wheelItemTextSelectorColor = Color.BLACK;
        private int wheelItemTextSize = 12;

        public Builder() {
        }

        public Builder setCallBack(OnDateSetListener callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        /** Text of the cancel button. */
        public Builder setCancelStringId(String cancelString) {
            this.cancelString = cancelString;
            return this;
        }

        /** Text of the sure button. */
        public Builder setSureStringId(String sureString) {
            this.sureString = sureString;
            return this;
        }

        /** Text of the title. */
        public Builder setTitleStringId(String titleString) {
            this.titleString = titleString;
            return this;
        }

        public Builder setYearText(String yearText) {
            this.yearText = yearText;
            return this;
        }

        public Builder setMonthText(String monthText) {
            this.monthText = monthText;
            return this;
        }

        public Builder setDayText(String dayText) {
            this.dayText = dayText;
            return this;
        }

        public Builder setHourText(String hourText) {
            this.hourText = hourText;
            return this;
        }

        public Builder setMinuteText(String minuteText) {
            this.minuteText = minuteText;
            return this;
        }

        /** Whether the wheels wrap around from their last value to their first. */
        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long minMillseconds) {
            this.minMillseconds = minMillseconds;
            return this;
        }

        public Builder setMaxMillseconds(long maxMillseconds) {
            this.maxMillseconds = maxMillseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long currentMillseconds) {
            this.currentMillseconds = currentMillseconds;
            return this;
        }

        /** Colour of the title bar. */
        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        /** Colour of the values off the centre (the platform wheel draws all values in one colour). */
        public Builder setWheelItemTextNormalColor(int color) {
            return this;
        }

        /** Colour of the chosen value. */
        public Builder setWheelItemTextSelectorColor(int color) {
            this.wheelItemTextSelectorColor = color;
            return this;
        }

        /** Size of the wheels' text, in sp. */
        public Builder setWheelItemTextSize(int size) {
            this.wheelItemTextSize = size;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = this;
            return dialog;
        }
    }
}
