/*
 * Compound row view that inflates R.layout.infoview into itself and fills a name, a count, a
 * percentage and a colour swatch from a Viewinfo.
 */
package com.example.administrator.guangjia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.bean.Viewinfo;

public class InfoView extends LinearLayout{
    Context mContext;
    TextView name,num,zb;
    View se;
    public InfoView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public InfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public InfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Each constructor stores mContext before calling this, because the inflation uses it. Passing
     * this as the root attaches the inflated children directly to the LinearLayout.
     */
    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.infoview,this);
        name = (TextView) findViewById(R.id.name);
        num = (TextView) findViewById(R.id.num);
        zb = (TextView) findViewById(R.id.zb);
        se = findViewById(R.id.se);
    }
    public void setViewColor(int color){
        se.setBackgroundColor(color);
    }
    /**
     * Expects a non-null data object and formats the count and share with fixed labels; for
     * example, a num of 5 and a zb of 20 render as 数量:5 and 占比:20%.
     */
    public void setData(Viewinfo data){
        name.setText(data.getName());
        setViewColor(data.getColor());
        num.setText("数量:"+data.getNum());
        zb.setText("占比:"+data.getZb()+"%");
        invalidate();
    }
}
