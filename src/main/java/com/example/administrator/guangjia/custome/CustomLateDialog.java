/*
 * Shows an image enlarged in a dialog: the image string given to the two-argument constructor is
 * loaded by GlideUtil into a PhotoView inflated from custom_enlarge_img, and a tap outside the
 * dialog closes it.
 */
package com.example.administrator.guangjia.custome;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.util.GlideUtil;

import uk.co.senab.photoview.PhotoView;

/**
 * 显示对话框
 */

public class CustomLateDialog extends AlertDialog {
    private Context context;
    private String Drawble;
    private String text;



    public CustomLateDialog(@NonNull Context context) {
        super(context, R.style.exit_cast_activity_style);
        this.context=context;
    }

    /**
     * Drawble is the image source that onCreate later passes to GlideUtil, so it has to be set
     * before the dialog is shown.
     */
    public CustomLateDialog(@NonNull Context context,String Drawble) {
        this(context);
        this.text = text;
        this.Drawble = Drawble;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            // Inflated with no parent, so the layout's root parameters are not applied until
            // setContentView attaches it.
            View contentView = LayoutInflater.from(context).inflate(R.layout.custom_enlarge_img, null);
            PhotoView photoView = (PhotoView) contentView.findViewById(R.id.photo_view);
            GlideUtil.GlideImage(Drawble, photoView);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            setContentView(contentView);
            //点击对话框以外区域可关闭对话框
            setCanceledOnTouchOutside(true);

    }
}
