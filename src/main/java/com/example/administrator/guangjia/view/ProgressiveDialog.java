/*
 * Loading dialog built with the loading_style theme and the progress_view layout. It shows the
 * loading string until setMessage replaces it, over a transparent window background.
 */
package com.example.administrator.guangjia.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.example.administrator.guangjia.R;

public class ProgressiveDialog extends Dialog {
    private TextView mShowtext;

    public ProgressiveDialog(Context context) {
        super(context, R.style.loading_style);
        setContentView(R.layout.progress_view);
        mShowtext = (TextView) findViewById(R.id.show_text);
        mShowtext.setText(R.string.loading);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public ProgressiveDialog(Context context, boolean cancel) {
        super(context, R.style.loading_style);
        setContentView(R.layout.progress_view);
        mShowtext = (TextView) findViewById(R.id.show_text);
        mShowtext.setText(R.string.loading);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Only this constructor changes cancellation on an outside touch; the one-argument form
        // keeps the Dialog default.
        setCanceledOnTouchOutside(cancel);
    }

    /**
     * This overload takes a string resource id, while the String overload sets literal text.
     */
    public void setMessage(int id) {
        mShowtext.setText(id);
    }

    public void setMessage(String str) {
        mShowtext.setText(str);
    }
}
