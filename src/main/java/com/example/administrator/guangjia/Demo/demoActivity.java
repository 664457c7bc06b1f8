/*
 * Shows a signature pad with a black pen on a white background. The clear button wipes the pad.
 * The confirm button saves the drawing as qianming.png in an aa folder on external storage, or
 * shows a toast when nothing was drawn.
 */
package com.example.administrator.guangjia.Demo;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.LinePathView;

import java.io.File;
import java.io.IOException;

public class demoActivity extends BaseActivity{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_demo);
        final LinePathView frameLayout = (LinePathView) findViewById(R.id.tablet_view);
        final Button btnClear = (Button) findViewById(R.id.tablet_clear);
        frameLayout.setPenColor(Color.BLACK);
        frameLayout.setBackColor(Color.WHITE);
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameLayout.clear();
            }
        });

        final Button btnOk = (Button) findViewById(R.id.tablet_ok);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameLayout.getBitMap();
                String mFileCapturePic = Environment.getExternalStorageDirectory().getAbsolutePath()+"/aa/qianming.png";//签名图片保存路径
                // mkdir creates only the aa directory itself, so it relies on the external storage
                // root already existing.
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/aa");
                if (!file.exists()){
                    file.mkdir();
                }
                // getTouched gates saving, so an untouched pad is never written to disk and the
                // user is prompted to sign instead.
                if(frameLayout.getTouched()) {
                    try {
                        // The target path is passed along with true and 10; an IOException is
                        // printed and the user is told that saving failed.
                        frameLayout.save(mFileCapturePic, true, 10);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(demoActivity.this,"签名保存失败~", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(demoActivity.this,"您没有签名~", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
