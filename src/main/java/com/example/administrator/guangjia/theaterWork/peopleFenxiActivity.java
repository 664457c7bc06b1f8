/*
 * Fetches per-city statistics for the current user and shows them as a donut pie chart plus a grid
 * with one row per city. onCreate starts the request and then builds the views. The response
 * callback passes the parsed cityBean to setData, which builds the chart entries and the Viewinfo
 * rows (key, count, percentage, color) and hands the rows to the grid adapter. The month label
 * switches the type field between "all" and "month" and fetches again, while chart taps are only
 * logged.
 */
package com.example.administrator.guangjia.theaterWork;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.TongjiAdpater;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.PersonDate;
import com.example.administrator.guangjia.bean.Viewinfo;
import com.example.administrator.guangjia.bean.cityBean;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.PagerSlidingTabStrip;
import com.example.administrator.guangjia.view.ScrollGridView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class peopleFenxiActivity extends BaseActivity implements
        OnChartValueSelectedListener {
    PagerSlidingTabStrip pstMyrb;
    ViewPager vpMyrb;
    TongjiAdpater adpater;
    ScrollGridView gridView;
    TextView textview, cccc;
    private PieChart mChart;
    private Typeface tf;
    private int rows = 20;
    private int page = 1;
    private TextView month;
    private List<PersonDate> adapterList = new ArrayList<>();
    private List<PersonDate> mDataList = new ArrayList<PersonDate>();
    String mtype = "all";
    /**
     * Sent as the "times" request parameter; the month label switches it between "all" and
     * "month".
     */
    String type = "all";
    /**
     * Replaced with a fresh list on every setData call, so rows from an earlier response never mix
     * with new ones.
     */
    ArrayList<Viewinfo> info;
    private boolean isLoading , isFirstLoading = true, hasMoreData = true;


    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_piechart);
        // getData only starts the request; setData, which needs the adapter and chart created in
        // initView, is called from its response callback.
        getData();
        initView();
    }


    private void initView(){
        // Starts with no rows; setData fills it through newList after each response.
        adpater = new TongjiAdpater(null, this);
        month = (TextView) findViewById(R.id.month);
        month.setVisibility(View.VISIBLE);
        month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A label of "月" means the all-time view is shown, so a click switches to monthly
                // data and relabels to "全部". type is set before getData because getData reads it
                // into the request.
                if (month.getText().equals("月")) {
                    type = "month";
                    getData();
                    month.setText("全部");
                } else {
                    type = "all";
                    getData();
                    month.setText("月");
                }
                Log.i(tag, "type  " + type);
            }
        });


        gridView = (ScrollGridView) findViewById(R.id.grideview);
        gridView.setAdapter(adpater);
        mChart = (PieChart) findViewById(R.id.chart1);
        mChart.setUsePercentValues(true);
        mChart.setDescription("");
        mChart.setExtraOffsets(5, 10, 50, 5);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setRotationEnabled(true);
        mChart.setCenterText(generateCenterSpannableText());
        // These offsets replace the ones set a few lines above, leaving 20 of padding on the left
        // and right only.
        mChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        // The hole covers 58% of the radius and the translucent ring reaches 61%, which gives a
        // thin 3% white band around the hole.
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);
        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setOnChartValueSelectedListener(this);
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = mChart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        // Each Viewinfo row gets the same color as its slice and the grid lists those rows, so the
        // chart's own legend is turned off.
        l.setEnabled(false);

    }

    private SpannableString generateCenterSpannableText() {
        // The span ranges 0 to 4 below cover exactly these four characters; changing the text
        // means changing those end indices too.
        SpannableString s = new SpannableString("城市统计");
        s.setSpan(new RelativeSizeSpan(1.5f), 0, 4, 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, 4, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 0, 4, 0);
        return s;
    }

    /**
     * Total of all counts in the last response. It is reset at the start of each setData and used
     * as the divisor for each row's percentage.
     */
    int sum = 0;// 总数
    //设置饼状图数据
    private void setData(cityBean response) {
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        info = new ArrayList<Viewinfo>();
        sum = 0;
        for (int i = 0; i < response.getInfo().size(); i++) {
            // Every count is scaled by the same factor of 100. Because the chart uses percent
            // values, each slice still shows its unchanged share of the total.
            entries.add(new PieEntry(
                    response.getInfo().get(i).getCount() * 100,
                    response.getInfo().get(i).getStatisKey()));

            info.add(new Viewinfo(response.getInfo().get(i)
                    .getStatisKey(), response.getInfo().get(i)
                    .getCount()));
            sum += response.getInfo().get(i).getCount();
        }
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // The palettes are joined in this order into one list. Slices and rows pick colors by
        // index, so when there are more cities than colors the list starts again from the first
        // color.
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

        for (int i = 0; i < response.getInfo().size(); i++) {
            // The share is truncated, not rounded, to one decimal. For example, with a count of 2
            // out of a sum of 3, 2/3*1000 is 666.67, the int cast gives 666, and dividing by 10
            // gives 66.6.
            info.get(i).setZb((float) (((int) (1.0f * info.get(i).getNum()
                    / sum * 1000))) / 10);
            info.get(i).setColor(colors.get(i % colors.size()));
        }
        adpater.newList(info);
        dataSet.setColors(colors);

        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        // Appends a percent sign to each value label; the values are already percentages because
        // of setUsePercentValues.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(tf);
        mChart.setData(data);
        // undo all highlights
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    private void getData() {
        // Read from shared preferences, with an empty string as the fallback when no user id is
        // stored.
        String id = SpUtil.getString(this, "userId", "");
        showProgressDialog("正在加载");
        // "type" is fixed to "city", while "times" carries the current all/month choice.
        OkHttpClientManager.postAsyn(UrlUtil.peopleDate,
                new OkHttpClientManager.Param[]{
                        new OkHttpClientManager.Param("type", "city"),
                        new OkHttpClientManager.Param("times", type),
                        new OkHttpClientManager.Param("userId", id),
                        new OkHttpClientManager.Param("isSimple", UrlUtil.isSample),
                        new OkHttpClientManager.Param("verCode", UrlUtil.code),
                        new OkHttpClientManager.Param("deviceToken", device_token),
                        new OkHttpClientManager.Param("deviceType", "android")},
                new OkHttpClientManager.ResultCallback<cityBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // The progress dialog opened above is dismissed on both the error path and
                        // the success path.
                        dismissProgressDialog();
                        Log.i(tag, e.toString());
                        ToastUtil.showToast("加载失败");
                    }

                    @Override
                    public void onResponse(cityBean response) {
                        Log.i(tag, " response.toString()  " + response.toString());
                        setData(response);
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

        if (e == null)
            return;
        Log.i(tag, "Value: " + e.getY() + ", xIndex: " + e.getX()
                + ", DataSet index: " + h.getDataSetIndex());

    }

    @Override
    public void onNothingSelected() {
        Log.i(tag, "nothing selected");
    }

    /**
     * Log tag for every message in this activity.
     */
    String tag = "城市";

}
