package com.example.administrator.guangjia.tool;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a money field a plain number: at most integerDigits digits before the point (-1: any
 * number) and at most decimalDigits after it; extra digits typed are dropped again at once.
 */
public class MyWatcher implements TextWatcher {
    private final int integerDigits;
    private final int decimalDigits;

    public MyWatcher(int integerDigits, int decimalDigits) {
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int point = text.indexOf('.');
        if (point >= 0) {
            // A second point is not a number: drop everything from it on.
            int second = text.indexOf('.', point + 1);
            if (second >= 0) {
                s.delete(second, s.length());
                return;
            }
            if (decimalDigits >= 0 && text.length() - point - 1 > decimalDigits) {
                s.delete(point + 1 + decimalDigits, s.length());
                return;
            }
        }
        int intLength = point >= 0 ? point : text.length();
        if (integerDigits >= 0 && intLength > integerDigits) {
            s.delete(integerDigits, intLength);
        }
    }
}
