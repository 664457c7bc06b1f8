package com.example.administrator.guangjia.ZhaoPinActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;

/**
 * 企业文化 / 股权制度 详情：GuQuanActivity（type "culture"）和 WenHuaActivity（type "stock"）
 * 把所点条目的 title 和 content 直接放在 Intent 里，这里只显示，不再请求服务器。
 */
public class GuQuanDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guquan_detail);
        String type = getIntent().getStringExtra("type");
        setTitle("stock".equals(type) ? "股权制度" : "企业文化", "");
        TextView title = (TextView) findViewById(R.id.tv_title);
        TextView content = (TextView) findViewById(R.id.tv_content);
        title.setText(getIntent().getStringExtra("title"));
        content.setText(getIntent().getStringExtra("content"));
    }
}
