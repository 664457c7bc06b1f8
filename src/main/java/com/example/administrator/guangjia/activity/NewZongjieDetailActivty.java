package com.example.administrator.guangjia.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.ZongjieDetai1lInfo;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.squareup.okhttp.Request;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 工作总结详情（只读）：Intent 的 "id" 是总结的 wsId，作为 wsId 发到 UrlUtil.zongjieDetail，
 * 回复解析成 ZongjieDetai1lInfo，按商务通、外推、信息处理、心得感悟四栏显示
 * （与 NewZongjieActivty 填写的四栏一致；某栏未填写时显示「未填写」）。
 */
public class NewZongjieDetailActivty extends BaseActivity {
    private TextView tvName;
    private TextView tvTime;
    private TextView tvSwt;
    private TextView tvWt;
    private TextView tvMess;
    private TextView tvFeel;
    private SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_zongjie_detail);
        setTitle("工作总结详情", "");
        tvName = (TextView) findViewById(R.id.tv_zj_name);
        tvTime = (TextView) findViewById(R.id.tv_zj_time);
        tvSwt = (TextView) findViewById(R.id.tv_zj_swt);
        tvWt = (TextView) findViewById(R.id.tv_zj_wt);
        tvMess = (TextView) findViewById(R.id.tv_zj_mess);
        tvFeel = (TextView) findViewById(R.id.tv_zj_feel);
        initData(getIntent().getStringExtra("id"));
    }

    private void initData(String wsId) {
        String id = SpUtil.getString(this, "userId", "");
        OkHttpClientManager.postAsyn(UrlUtil.zongjieDetail, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("verCode", UrlUtil.code),
                new OkHttpClientManager.Param("userId", id),
                new OkHttpClientManager.Param("wsId", wsId),
                new OkHttpClientManager.Param("deviceToken", device_token),
                new OkHttpClientManager.Param("deviceType", "android")
        }, new OkHttpClientManager.ResultCallback<ZongjieDetai1lInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i("总结详情", "" + e);
                ToastUtil.showToast("网络偷懒了");
            }

            @Override
            public void onResponse(ZongjieDetai1lInfo response) {
                if (response.getCode() == 1 && response.getInfo() != null) {
                    show(response.getInfo());
                } else {
                    ToastUtil.showToast("请求失败" + response.getMsg());
                }
            }
        });
    }

    private void show(ZongjieDetai1lInfo.InfoBean info) {
        String name = info.getRealName();
        tvName.setText("姓名：" + (name == null || name.length() == 0 ? info.getUserName() : name));
        tvTime.setText("时间：" + dateFormater.format(new Date(info.getCreateTime())));
        tvSwt.setText(isEmpty(info.getSwt()) ? "A:商务通：未填写" :
                "A:商务通\n商务通对话数：" + info.getSwtNum()
                        + "\n商桥对话数：" + info.getSqNum()
                        + "\n总流量：" + info.getTotalFlow()
                        + "\n总点击：" + info.getTotalClick()
                        + "\n总对话：" + info.getTotalChat()
                        + "\n总留言：" + info.getTotalMessage()
                        + "\n总成交：" + info.getTotalDeal()
                        + "\n商务通心得：" + info.getSwtFeel());
        tvWt.setText(isEmpty(info.getWt()) ? "B:外推：未填写" :
                "B:外推\n发布信息数：" + info.getReleaseMessNum()
                        + "\n发布平台：" + info.getPlatform()
                        + "\n留言数：" + info.getLeaveMessNum()
                        + "\n效果好的平台：" + info.getGreatPlat()
                        + "\n外推心得：" + info.getExtensionFeel());
        tvMess.setText(isEmpty(info.getMess()) ? "C:信息处理：未填写" :
                "C:信息处理\n处理信息数：" + info.getDealMessNum()
                        + "\n社区数：" + info.getSocialNum()
                        + "\n成交就诊数：" + info.getDealTreatNum()
                        + "\n信息处理心得：" + info.getDealFeel());
        tvFeel.setText(isEmpty(info.getFeel()) ? "D:心得感悟：未填写" :
                "D:心得感悟\n工作亮点：" + info.getSpecialty()
                        + "\n个人感悟：" + info.getSelfFeel()
                        + "\n管理感悟：" + info.getManagerFeel()
                        + "\n建议：" + info.getProposal()
                        + "\n其他安排：" + info.getOtherArrange());
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
