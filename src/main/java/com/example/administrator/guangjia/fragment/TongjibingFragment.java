package com.example.administrator.guangjia.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.TongjiAdpater;
import com.example.administrator.guangjia.base.BaseFragment;
import com.example.administrator.guangjia.bean.Viewinfo;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.ScrollGridView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of the patient statistics (TingjiActivity): a pie chart and, under it, the list of its
 * slices with count, share and colour. The argument "type" (1 to 18, the page's position + 1)
 * picks the statistic in the order of the activity's titles; "yao" is the time range the
 * activity was started with and is sent as "times" (all when absent). The reply's info rows carry
 * statisKey (the slice name) and count.
 */
public class TongjibingFragment extends BaseFragment {
    /**
     * Statistic sent as "type", by the "type" argument: 疾病, 平台, 省份, 职业, 类型, 年龄, 身高,
     * 体重, 天数, 联系方式, 婚姻, 关系, 城市, 地区, 战区业绩, 成交金额, 平台业绩, 疾病业绩.
     */
    private static final String[] STATIS = {"disease", "source", "province", "work", "intention", "age",
            "height", "weight", "dealDays", "contactWays", "marriage", "patRelation", "city", "town",
            "teamMoney", "treatMoney", "sourceMoney", "diseaseMoney"};
    private static final String[] TITLES = {"疾病统计", "平台统计", "省份统计", "职业统计", "类型统计", "年龄统计",
            "身高统计", "体重统计", "天数统计", "联系方式统计", "婚姻统计", "关系统计", "城市统计", "地区统计",
            "战区业绩", "成交金额", "平台业绩统计", "疾病业绩统计"};
    private String tag = "统计";
    int type = 1;
    String yao;
    private PieChart mChart;
    private ScrollGridView gridView;
    private TongjiAdpater adpater;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type", 1);
            yao = arguments.getString("yao");
        }
        if (type < 1 || type > STATIS.length) {
            type = 1;
        }
        if (yao == null) {
            yao = "all";
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_piechart, container, false);
        adpater = new TongjiAdpater(null, getActivity());
        gridView = (ScrollGridView) view.findViewById(R.id.grideview);
        gridView.setAdapter(adpater);
        mChart = (PieChart) view.findViewById(R.id.chart1);
        mChart.setUsePercentValues(true);
        mChart.setDescription("");
        mChart.setCenterText(new SpannableString(TITLES[type - 1]));
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        // The list under the chart names the slices, so the legend stays off.
        mChart.getLegend().setEnabled(false);
        getData();
        return view;
    }

    /**
     * Address of the statistics; TongjibingFragment1 asks for the appointment statistics instead.
     */
    protected String getUrl() {
        return UrlUtil.tongjibing;
    }

    private void getData() {
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", getUserId());
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("type", STATIS[type - 1]);
        params.addBodyParameter("times", yao);
        http.send(HttpRequest.HttpMethod.POST, getUrl(), params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i(tag, responseInfo.result);
                if (getActivity() == null) {
                    return;
                }
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result);
                    if (jsonObj.getInt("code") == 1) {
                        setData(jsonObj.getJSONArray("info"));
                    } else {
                        ToastUtil.showToast(jsonObj.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    private void setData(JSONArray rows) throws JSONException {
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        ArrayList<Viewinfo> info = new ArrayList<Viewinfo>();
        int sum = 0;
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            String name = row.optString("statisKey");
            int count = (int) Math.round(row.optDouble("count", 0));
            entries.add(new PieEntry(count, name));
            info.add(new Viewinfo(name, count));
            sum += count;
        }
        ArrayList<Integer> colors = new ArrayList<Integer>();
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        for (int i = 0; i < info.size(); i++) {
            // Share in percent with one decimal, cut rather than rounded (1 of 3 gives 33.3).
            info.get(i).setZb(sum == 0 ? 0 : (int) (info.get(i).getNum() * 1.0f / sum * 1000) / 10f);
            info.get(i).setColor(colors.get(i % colors.size()));
        }
        adpater.newList(info);

        PieDataSet dataSet = new PieDataSet(entries, TITLES[type - 1]);
        dataSet.setSliceSpace(3f);
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        mChart.setData(data);
        mChart.highlightValues(null);
        mChart.invalidate();
    }
}
