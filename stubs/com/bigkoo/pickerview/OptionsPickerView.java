/*
 * Stand-in for OptionsPickerView of the Android-PickerView library (com.bigkoo.pickerview, 3.2.x
 * API), which no registry serves. Written from this app's calls only: a dialog with a top bar and
 * one wheel over the list given to setPicker (each item shown by its toString()); the submit
 * button hands the chosen index to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final Builder builder;
    private List<T> items = new ArrayList<>();
    private WheelView wheel;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    /** The values of the wheel. */
    public void setPicker(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
        if (wheel != null) {
            fillWheel();
        }
    }

    @Override
    boolean outSideCancelable() {
        return builder.outSideCancelable;
    }

    @Override
    View createContent() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(createTopBar("取消", "", "确定", builder.cancelColor, builder.titleColor,
                builder.submitColor, builder.subCalSize, builder.titleSize, new Runnable() {
                    @Override
                    public void run() {
                        if (builder.optionsSelectListener != null && !items.isEmpty()) {
                            builder.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, null);
                        }
                    }
                }));
        wheel = new WheelView(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        layout.addView(wheel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        fillWheel();
        return layout;
    }

    private void fillWheel() {
        String[] shown = new String[Math.max(1, items.size())];
        shown[0] = "";
        for (int i = 0; i < items.size(); i++) {
            shown[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        wheel.setValue(Math.max(0, Math.min(builder.selectOption, shown.length - 1)));
    }

    /** Told the chosen index (options2 and options3 are 0: there is one wheel); v is null. */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        private int selectOption;
        private boolean outSideCancelable = true;
        private int subCalSize = 17;
        private int titleSize = 18;
        private int titleColor = Color.BLACK;
        private int submitColor = 0xFF057DFF;
        private int cancelColor = 0xFF057DFF;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        /** The index the wheel shows when the picker opens. */
        public Builder setSelectOptions(int option1) {
            this.selectOption = option1;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        /** Submit / cancel text size in sp. */
        public Builder setSubCalSize(int subCalSize) {
            this.subCalSize = subCalSize;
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

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<T>(this);
        }
    }
}
