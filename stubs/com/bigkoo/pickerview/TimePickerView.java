/*
 * Stand-in for TimePickerView of the Android-PickerView library (com.bigkoo.pickerview, 3.2.x API),
 * which no registry serves. Written from this app's calls only: a dialog with year, month, day,
 * hour, minute and second wheels (those switched on by setType); returnData() or the default
 * submit button hands the chosen date to the OnTimeSelectListener.
 *
 * With setLayoutRes the dialog shows that layout, passes it to the CustomListener, and puts the
 * wheels in its view with id "timepicker" (wheels with ids year, month, day, hour, min, second are
 * used when the layout holds them); a layout without "timepicker" gets the wheels below it.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int BUTTON_COLOR = 0xFF057DFF;
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    private final Builder builder;
    private final Calendar date = Calendar.getInstance();
    private final WheelView[] wheels = new WheelView[6];

    private TimePickerView(Builder builder) {
        super(builder.context);
        this.builder = builder;
        if (builder.date != null) {
            date.setTimeInMillis(builder.date.getTimeInMillis());
        }
    }

    /** The date the wheels show (when the picker opens, or at once if it is showing). */
    public void setDate(Calendar calendar) {
        if (calendar == null) {
            return;
        }
        date.setTimeInMillis(calendar.getTimeInMillis());
        if (wheels[YEAR] != null) {
            showDate();
        }
    }

    /** Reads the wheels and hands the date to the OnTimeSelectListener. */
    public void returnData() {
        if (wheels[YEAR] != null) {
            readWheels();
        }
        if (builder.startDate != null && date.before(builder.startDate)) {
            date.setTimeInMillis(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null && date.after(builder.endDate)) {
            date.setTimeInMillis(builder.endDate.getTimeInMillis());
        }
        if (builder.timeSelectListener != null) {
            builder.timeSelectListener.onTimeSelect(date.getTime(), null);
        }
    }

    @Override
    boolean outSideCancelable() {
        return true;
    }

    @Override
    View createContent() {
        View root;
        ViewGroup container;
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, null, false);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
            container = custom.findViewById(idOf("timepicker"));
            if (container == null) {
                LinearLayout wrapper = new LinearLayout(context);
                wrapper.setOrientation(LinearLayout.VERTICAL);
                wrapper.addView(custom, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                container = newWheelRow();
                wrapper.addView(container);
                root = wrapper;
            } else {
                root = custom;
            }
            findOrAddWheels(custom, container);
        } else {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(createTopBar(builder.cancelText, builder.titleText, builder.submitText,
                    BUTTON_COLOR, builder.titleColor, BUTTON_COLOR, 17,
                    builder.titleSize, new Runnable() {
                        @Override
                        public void run() {
                            returnData();
                        }
                    }));
            container = newWheelRow();
            layout.addView(container);
            findOrAddWheels(layout, container);
            root = layout;
        }
        setUpWheels();
        showDate();
        return root;
    }

    private int idOf(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private LinearLayout newWheelRow() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private void findOrAddWheels(View root, ViewGroup container) {
        for (int i = 0; i < 6; i++) {
            int id = idOf(WHEEL_IDS[i]);
            View found = id == 0 ? null : root.findViewById(id);
            if (found instanceof WheelView) {
                wheels[i] = (WheelView) found;
            } else {
                wheels[i] = new WheelView(context);
                container.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
    }

    private void setUpWheels() {
        int minYear = builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : 1900;
        int maxYear = builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : 2100;
        setRange(YEAR, minYear, maxYear);
        setRange(MONTH, 1, 12);
        setRange(DAY, 1, 31);
        setRange(HOUR, 0, 23);
        setRange(MINUTE, 0, 59);
        setRange(SECOND, 0, 59);
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        wheels[YEAR].setOnValueChangedListener(dayRange);
        wheels[MONTH].setOnValueChangedListener(dayRange);
        for (int i = 0; i < 6; i++) {
            WheelView wheel = wheels[i];
            wheel.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheel.setWrapSelectorWheel(i != YEAR);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setTextSize(builder.contentSize * context.getResources().getDisplayMetrics().scaledDensity);
            if (builder.textColorCenter != 0) {
                wheel.setTextColor(builder.textColorCenter);
            }
        }
    }

    /** Sets a wheel's range, each value shown with its label (e.g. "2019年"). */
    private void setRange(int index, int min, int max) {
        WheelView wheel = wheels[index];
        String[] shown = new String[max - min + 1];
        for (int v = min; v <= max; v++) {
            String number = index >= HOUR ? String.format("%02d", v) : String.valueOf(v);
            shown[v - min] = number + builder.labels[index];
        }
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
            setRange(DAY, 1, days);
            wheels[DAY].setValue(day);
        }
    }

    private void showDate() {
        int year = date.get(Calendar.YEAR);
        year = Math.max(wheels[YEAR].getMinValue(), Math.min(wheels[YEAR].getMaxValue(), year));
        wheels[YEAR].setValue(year);
        wheels[MONTH].setValue(date.get(Calendar.MONTH) + 1);
        fitDays();
        wheels[DAY].setValue(date.get(Calendar.DAY_OF_MONTH));
        wheels[HOUR].setValue(date.get(Calendar.HOUR_OF_DAY));
        wheels[MINUTE].setValue(date.get(Calendar.MINUTE));
        wheels[SECOND].setValue(date.get(Calendar.SECOND));
    }

    private void readWheels() {
        date.set(Calendar.MILLISECOND, 0);
        date.set(wheels[YEAR].getValue(), wheels[MONTH].getValue() - 1, 1,
                wheels[HOUR].getValue(), wheels[MINUTE].getValue(), wheels[SECOND].getValue());
        date.set(Calendar.DAY_OF_MONTH, Math.min(wheels[DAY].getValue(), date.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /** Told the chosen date; v is null (the picker was not opened from a view). */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private boolean[] type = {true, true, true, false, false, false};
        private String[] labels = {"", "", "", "", "", ""};
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private int layoutRes;
        private CustomListener customListener;
        private int contentSize = 18;
        private int titleSize = 18;
        private int titleColor = Color.BLACK;
        private int textColorCenter;
        private String titleText = "";
        private String submitText = "确定";
        private String cancelText = "取消";

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        /** Which wheels show: year, month, day, hour, minute, second. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** The earliest and latest date that can be chosen. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** Shows this layout instead of the default top bar; the listener wires its buttons. */
        public Builder setLayoutRes(int layoutRes, CustomListener listener) {
            this.layoutRes = layoutRes;
            this.customListener = listener;
            return this;
        }

        /** Wheel text size in sp. */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        /** Colour of the chosen value. */
        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        /** Colour of the other values (the platform wheel draws all values in one colour). */
        public Builder setTextColorOut(int textColorOut) {
            return this;
        }

        /** Colour of the lines around the chosen value (the platform wheel keeps its own). */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        /** Spacing between values (the platform wheel keeps its own). */
        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            return this;
        }

        /** Horizontal shifts of the six wheels' text (the platform wheel centres its text). */
        public Builder setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) {
            return this;
        }

        /** Label once beside the chosen value instead of on every value (labels go on every value here). */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
