package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;

/**
 * 工作总结的「B:外推」一栏（NewZongjieActivty 以 startActivityForResult 打开）。
 * 各项依次对应上传的 releaseMessNum、platform、leaveMessNum、greatPlat、extensionFeel；填写内容随时存成草稿（SpUtil 的 mywt1…），
 * 提交成功后由 NewZongjieActivty 清空。保存时各项须都填写，用 ";" 连起来放在 "data" 里、
 * 以结果码 200 返回（NewZongjieActivty 再按 ";" 拆开），所以内容里的半角分号换成全角。
 */
public class NewZongjiewtActivty extends BaseActivity {
    private static final int[] IDS = {
            R.id.ed_wt_release_num,
            R.id.ed_wt_platform,
            R.id.ed_wt_leave_num,
            R.id.ed_wt_great_plat,
            R.id.ed_wt_feel};
    /** 草稿在 SpUtil 中的键，与 IDS 一一对应 */
    private static final String[] KEYS = {"mywt1", "mywt2", "mywt3", "mywt4", "mywt8"};
    private static final String[] NAMES = {"发布信息数", "发布平台", "留言数", "效果好的平台", "外推心得"};
    private final EditText[] edits = new EditText[IDS.length];

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_zongjie_wt);
        setTitle("外推", "");
        for (int i = 0; i < IDS.length; i++) {
            edits[i] = (EditText) findViewById(IDS[i]);
            edits[i].setText(SpUtil.getString(this, KEYS[i], ""));
        }
        findViewById(R.id.btn_zongjie_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // 离开时保存草稿
        for (int i = 0; i < IDS.length; i++) {
            SpUtil.putString(this, KEYS[i], edits[i].getText().toString());
        }
    }

    private void save() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < IDS.length; i++) {
            String value = edits[i].getText().toString().trim().replace(";", "；");
            if (TextUtils.isEmpty(value)) {
                ToastUtil.showToast(NAMES[i] + "不可为空");
                return;
            }
            if (i > 0) {
                sb.append(";");
            }
            sb.append(value);
        }
        Intent intent = new Intent();
        intent.putExtra("data", sb.toString());
        setResult(200, intent);
        finish();
    }
}
