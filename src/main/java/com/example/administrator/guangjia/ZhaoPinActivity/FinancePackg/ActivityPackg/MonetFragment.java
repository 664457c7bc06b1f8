/*
 * Shows an expense breakdown for a date range as a pie chart with a colored grid beside it.
 * onCreate reads the type, grouping key and times from the arguments, then builds the whole view
 * in initView and sends the first request, so onCreateView only returns that prebuilt view.
 * initData posts the user id, device fields, grouping key and start/end strings through OkGoUtil,
 * with this fragment as the callback. On a response code of 1, onSuccess passes the parsed bean to
 * setData, which fills the pie data and the shared info list shown by the grid, and then sets the
 * header label. The confirm button checks the two picked times and repeats the request.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.TongjiAdpater;
import com.example.administrator.guangjia.base.BaseFragment;
import com.example.administrator.guangjia.bean.A_analysisBean;
import com.example.administrator.guangjia.bean.Viewinfo;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.tool.TimePickers;
import com.example.administrator.guangjia.util.MathTool;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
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
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

public class MonetFragment  extends BaseFragment implements
        SeekBar.OnSeekBarChangeListener, OnChartValueSelectedListener, HttpCallback {
    /**
     * Created with a null list and filled in setData through newList.
     */
    TongjiAdpater adpater;
    ScrollGridView gridView;
    private Typeface tf;
    private TextView startTimeTexview,endTimeTexview,month;
    private Button sure;
    private LinearLayout line;
    private LineChartView lineChart;
    /**
     * Request parameters; initData clears and refills them on every call, so no stale key survives
     * between requests.
     */
    Map<String, String> map = new HashMap<>();
    /**
     * 消息令牌
     */
    public String device_token = SpUtil.getString(getActivity(), "deviceToken", "");
    private PieChart mChart;
    /**
     * Reused across responses; setData clears it first and hands it to the adapter only after
     * shares and colors are filled in.
     */
    ArrayList<Viewinfo>info;
    int type;
    String tag="分析";
    String typeStr;
    private List<PointValue> mPointValues = new ArrayList<PointValue>();
    private List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();
    /**
     * 开始时间
     */
    String start = "", end = "", startTime, endTine;

    /**
     * Runs once from initView and again whenever the confirm button accepts the range; onSuccess
     * ignores the request code 0.
     */
    public void initData() {
        showProgressDialog("正在加载");
        String id = SpUtil.getString(getActivity(),"userId","");
        map.clear();
        map.put("userId",id);
        map.put("verCode",UrlUtil.code);
        map.put("deviceToken",device_token);
        map.put("deviceType","android");
        map.put("type",typeStr);
        map.put("starTime",start);
        map.put("endTime",end);
        OkGoUtil.postHttp(0, UrlUtil.zhichu, map, this);
    }
    /**
     * Total of all counts in the latest response, used as the denominator for each grid share.
     */
    int sum = 0;
    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i(tag,"json  "+json);
        dismissProgressDialog();
        A_analysisBean bean = new Gson().fromJson(json, A_analysisBean.class);
        // Any other code leaves the chart, grid and label unchanged and shows no message, though
        // the dialog has already been dismissed above.
        if (bean.getCode() == 1) {
            setData(bean);
            // typeStr chooses the header label; a value other than these three keys leaves the
            // label as it was.
            if (typeStr.equals("ptype")){
                month.setText("一级分类");
            }else if (typeStr.equals("stype")){
                month.setText("二级分类");
            }else if (typeStr.equals("unit")){
                month.setText("单位分类");
            }
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        dismissProgressDialog();
        ToastUtil.showToast("出错了");
    }

    /**
     * Builds one pie entry, one grid item and one point per info row in a single pass, then
     * assigns shares and colors in a second pass that depends on the final sum.
     */
    private void setData(A_analysisBean response) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // start from a clean list and total for each response
        info.clear();
        sum = 0;
        for (int i = 0; i < response.getInfo().size(); i++) {
            // Each slice value is the count times 100; the chart is set to use percent values, so
            // only the ratios between slices affect what is drawn.
            entries.add(new PieEntry(100f * response.getInfo().get(i).getCount(), response.getInfo().get(i).getStatisKey()));
            info.add(new Viewinfo(response.getInfo().get(i).getStatisKey(),response.getInfo().get(i).getCount()));
            sum = sum+response.getInfo().get(i).getCount();
            mAxisXValues.add(new AxisValue(i).setLabel(response.getInfo().get(i).getStatisKey() + ""));
            mPointValues.add(new PointValue(i, response.getInfo().get(i).getCount()));
        }

        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // The palette joins five templates plus holo blue, and this order fixes which color each
        // slice index receives.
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


        for (int i=0;i<response.getInfo().size();i++){
            // The share is truncated to one decimal place: a count of 3 out of a sum of 8 gives
            // 3/8*1000 = 375, which becomes 37.5. If the sum is 0, the float division gives NaN
            // and the int cast turns it into 0.
            info.get(i).setZb((int)(info.get(i).getNum()*1.0f/sum*1000)/10.0f);
            // The modulo wraps the palette, so slices beyond its length reuse colors in order; the
            // whole palette goes to the dataset, so grid item i matches slice i.
            info.get(i).setColor(colors.get(i % colors.size()));
        }
        adpater.newList(info);
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        // Values are drawn outside the slices on connector lines, whose part lengths are set just
        // above.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);


        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(tf);
        mChart.setData(data);
        // undo all highlights
        mChart.highlightValues(null);
        mChart.invalidate();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The arguments must be present; type1 must be set, because onSuccess calls equals on
        // typeStr.
        type = bundle.getInt("type");
        typeStr = bundle.getString("type1");
        startTime = bundle.getString("starTime");
        endTine = bundle.getString("endTime");
        // The first request asks for the range the host passed in.
        start = startTime;
        end = endTine;
        info = new ArrayList<>();
        Log.i(tag,"-- "+startTime);
        Log.i(tag,"-type- "+type);
        Log.i(tag," endTine-- "+endTine );
        // Building the view here makes it exist before onCreateView is called; the request sent at
        // the end of initView may complete before the view is attached.
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return view;
    }

    private void initView() {
        // Inflated with no parent, so the root's XML layout params are not resolved against a
        // container here.
        view =getActivity().getLayoutInflater().inflate(R.layout.activity_piechart, null, false);
        // This sets the host activity's window to full screen, not just this fragment's area.
        getActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        line = (LinearLayout) view.findViewById(R.id.line_time);
        month = (TextView) view.findViewById(R.id.month);
        sure = (Button) view.findViewById(R.id.sure);

        startTimeTexview = (TextView) view.findViewById(R.id.start_time);
        startTimeTexview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // start is read right after the picker is opened; the confirm handler reads both
                // texts again before comparing them.
                TimePickers.getDateTime(getActivity(), startTimeTexview);
                start = startTimeTexview.getText().toString();
            }
        });

        endTimeTexview = (TextView) view.findViewById(R.id.end_time);
        endTimeTexview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimePickers.getDateTime(getActivity(), endTimeTexview);
                end = endTimeTexview.getText().toString();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guard checks the picked start and end; if either is still empty, it only
                // shows a prompt and sends no request.
                end = endTimeTexview.getText().toString();
                start = startTimeTexview.getText().toString();
                if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                    // Results 1 and 2 are rejected with a message; any other value counts as a
                    // valid range and reloads the data.
                    int i = MathTool.getTimeCompareSize(start, end);
                    if (i == 1) {
                        ToastUtil.showToast("结束时间不能小于开始时间");
                    } else if (i == 2) {
                        ToastUtil.showToast("结束时间不能等于开始时间");
                    } else {
                        initData();
                    }
                } else {
                    ToastUtil.showToast("请输入开始或者结束时间");
                }
            }
        });
        adpater = new TongjiAdpater(null, getActivity());
        gridView = (ScrollGridView) view.findViewById(R.id.grideview);
        gridView.setAdapter(adpater);
        lineChart = (LineChartView) view.findViewById(R.id.line_chart);
        mChart = (PieChart) view.findViewById(R.id.chart1);
        mChart.setUsePercentValues(true);
        mChart.setDescription("");
        mChart.setExtraOffsets(5, 10, 5, 5);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setCenterText(generateCenterSpannableText());
        // This later call replaces the offsets set a few lines above, leaving 20 on the left and
        // right and none on the top and bottom.
        mChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
        mChart.setDrawHoleEnabled(false);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);
        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setOnChartValueSelectedListener(this);
        // The animation starts before any data arrives; setData later calls invalidate to redraw
        // with the loaded slices.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = mChart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        // The legend is hidden; the grid, using the same colors per index, takes its place.
        l.setEnabled(false);
        initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The spans cover characters 0 to 6, which is the whole six-character title, so changing the
     * text also means changing these end indices.
     */
    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString("支出分析统计");
        s.setSpan(new RelativeSizeSpan(1.5f), 0, 6, 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, 6, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 0, 6, 0);
        return s;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Selection is only logged; a null entry is ignored.
        if (e == null)
            return;
        Log.i("VAL SELECTED",
                "Value: " + e.getY() + ", xIndex: " + e.getX()
                        + ", DataSet index: " + h.getDataSetIndex());
    }

    @Override
    public void onNothingSelected() {

    }
}
