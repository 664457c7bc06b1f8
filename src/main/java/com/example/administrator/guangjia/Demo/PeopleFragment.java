/*
 * Shows one staff statistic as a pie chart plus a colour-keyed grid, picked by the integer "type"
 * argument. onCreate reads the arguments and calls initView, which inflates the layout, sets up
 * the chart and starts one request chosen by type. Each request posts to UrlUtil.peopleDate with
 * its own "type" string. On a reply, it hands the parsed bean to a setData method and posts a
 * title code to the handler, which writes the title into textType. The setData methods all append
 * to the shared info list and sum field, and nothing here clears them, so each fragment instance
 * is built for a single request.
 */
package com.example.administrator.guangjia.Demo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.TongjibingActivity;
import com.example.administrator.guangjia.adpater.TongjiAdpater;
import com.example.administrator.guangjia.base.BaseFragment;
import com.example.administrator.guangjia.bean.TongjiIllInfo;
import com.example.administrator.guangjia.bean.TongjiInfo11;
import com.example.administrator.guangjia.bean.TongjiInfo3;
import com.example.administrator.guangjia.bean.TongjiInfo6;
import com.example.administrator.guangjia.bean.TongjiInfo7;
import com.example.administrator.guangjia.bean.TongjiInfo8;
import com.example.administrator.guangjia.bean.Viewinfo;
import com.example.administrator.guangjia.bean.xueliBean;
import com.example.administrator.guangjia.bean.zhaoPinBean;
import com.example.administrator.guangjia.bean.zhuanYe;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
import com.example.administrator.guangjia.tool.OkHttpClientManager.Param;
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
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Registers itself as the chart's selection listener in initView; it also implements the SeekBar
 * listener, whose callbacks do nothing.
 */
public class PeopleFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener,
        OnChartValueSelectedListener {
    /**
     * Log tag used by most of the request and chart log lines.
     */
    String tag = "统计";
    private Typeface tf;

    /**
     * Set up once in initView; every setData method swaps in new data and redraws it.
     */
    private PieChart mChart;
    /**
     * Grid that lists one Viewinfo per slice, through adpater, and serves as the colour key
     * because the legend is turned off.
     */
    ScrollGridView gridView;
    /**
     * Grid rows, appended by every setData call and never cleared in this class; row i has to line
     * up with slice i, so the list must be empty when a setData method starts.
     */
    ArrayList<Viewinfo> info;
    TongjiAdpater adpater;
    /**
     * Selects the statistic: values 1 to 13 map to a request in initView, and any other value
     * sends no request and leaves the chart empty.
     */
    int type;
    String teamid;
    /**
     * Title label above the chart, written only by the handler.
     */
    TextView textType;
    /**
     * Every handled code does the same thing: it sets the message's String payload as the title.
     * Each request sends its own code (100 to 109 and 112 to 114). A what with no case leaves the
     * title unchanged. new Handler() binds to the Looper of the thread that constructs the
     * fragment.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            String msg1;

            switch (msg.what) {

                case 100:
                    // obj has to be a String, or this cast throws ClassCastException; every sender
                    // in this class passes a String literal.
                    msg1 = (String) msg.obj;
                    textType.setText(msg1);
                    break;
                case 101:
                    msg1 = (String) msg.obj;
                    textType.setText(msg1);

                    break;
                case 102:
                    msg1 = (String) msg.obj;
                    textType.setText(msg1);
                    break;
                case 103:
                    msg1 = (String) msg.obj;
                    textType.setText(msg1);

                    break;
                case 104:
                    msg1 = (String) msg.obj;
                    textType.setText(msg1);

                    break;
                case 105:
                    msg1 = (String) msg.obj;
                    textType.setText(msg1);
                    break;

                case 106:
                    msg1 = (String) msg.obj;
                    textType.setText(msg1);
                    break;
                case 107:
                    msg1 = (String) msg.obj;
                    textType.setText(msg1);
                    break;
                case 108:
                    msg1 = (String) msg.obj;
                    textType.setText(msg1);
                    break;

                case 109:
                    msg1 = (String) msg.obj;
                    textType.setText(msg1);
                    break;
                case 111:
                    msg1 = (String) msg.obj;
                    textType.setText(msg1);
                    break;
                case 112:
                    msg1 = (String) msg.obj;
                    textType.setText(msg1);
                    break;
                case 113:
                    msg1 = (String) msg.obj;
                    textType.setText(msg1);
                    break;
                case 114:
                    msg1 = (String) msg.obj;
                    textType.setText(msg1);
                    break;

            }

        }
    };

    Map<String, String> map = new HashMap<String, String>();

    //省市
    public void initData0() {
        // Reads the stored user id from shared preferences, falling back to an empty string when
        // none is saved.
        final String id = SpUtil.getString(getActivity(), "userId", "");
        // Same field set as the other team-scoped requests; only "type" changes, here "province".
        // "times" carries yao and "userGrade" carries user, both taken from the fragment arguments
        // in onCreate.
        Param[] params = new Param[]{
                new Param("userId", id),

                new Param("verCode", UrlUtil.code),
                new Param("userGrade", user),
                new Param("teamId", teamid),
                new Param("type", "province"),
                new Param("times", yao),
                new Param("deviceToken", device_token),
                new Param("deviceType", "android")
        };
        // The reply is parsed as TongjiInfo3, the same bean initArea uses, so both statistics go
        // through setDataArae.
        OkHttpClientManager.postAsyn(UrlUtil.peopleDate, params, new OkHttpClientManager.ResultCallback<TongjiInfo3>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failure only logs and shows a toast. The chart stays empty and the title is
                // never set, because the handler message goes out only on success.
                Log.i(tag, "error  " + e.toString());
                ToastUtil.showToast("退出成功");
            }

            @Override
            public void onResponse(TongjiInfo3 response) {
                // getInfo() has to be non-null here and in setDataArae, or the response path
                // throws.
                Log.i(tag, "区域 " + response.getInfo().toString());
                String msg = "省市";
                // Unlike the other requests, this one queues the title before filling the chart.
                // The handler applies it when the message is processed, so the order makes no
                // visible difference.
                handler.obtainMessage(100, msg).sendToTarget();
                setDataArae(response);

            }
        });
    }

    //区域
    public void initArea() {
        final String id = SpUtil.getString(getActivity(), "userId", "");
        // Identical to the province request except that "type" is "area"; the reply shares
        // TongjiInfo3 and setDataArae.
        Param[] params = new Param[]{
                new Param("userId", id),
                new Param("verCode", UrlUtil.code),
                new Param("userGrade", user),
                new Param("teamId", teamid),
                new Param("type", "area"),
                new Param("times", yao),
                new Param("deviceToken", device_token),
                new Param("deviceType", "android")
        };
        OkHttpClientManager.postAsyn(UrlUtil.peopleDate, params, new OkHttpClientManager.ResultCallback<TongjiInfo3>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i("addjzr11", e.toString());
                ToastUtil.showToast("退出成功");
            }
            @Override
            public void onResponse(TongjiInfo3 response) {
                Log.i(tag, "区域 " + response.toString());
                setDataArae(response);
                String msg = "区域";
                // Code 101 is the area title; the handler treats it the same as every other code.
                handler.obtainMessage(101, msg).sendToTarget();
            }
        });
    }

    //招聘
    public void initData3() {
        final String id = SpUtil.getString(getActivity(), "userId", "");
        // Recruit statistic, requested for type 3; its reply, a zhaoPinBean, feeds setData3.
        Param[] params = new Param[]{
                new Param("userId", id),

                new Param("verCode", UrlUtil.code),
                new Param("userGrade", user),
                new Param("teamId", teamid),
                new Param("type", "recruit"),
                new Param("times", yao),
                new Param("deviceToken", device_token),
                new Param("deviceType", "android")
        };
        OkHttpClientManager.postAsyn(UrlUtil.peopleDate, params, new OkHttpClientManager.ResultCallback<zhaoPinBean>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i("addjzr11", e.toString());
                ToastUtil.showToast("退出成功");
            }
            @Override
            public void onResponse(zhaoPinBean response) {
                Log.i(tag, "招聘 " + response.toString());
                setData3(response);
                String msg = "招聘";
                // Title code 102 is queued only after setData3 has filled the chart and grid.
                handler.obtainMessage(102, msg).sendToTarget();
            }
        });
    }

    //专业
    public void initData4() {
        final String id = SpUtil.getString(getActivity(), "userId", "");
        // Request with "type" set to "special", started for type 4; its reply is a zhuanYe bean,
        // handled by setData4.
        Param[] params = new Param[]{
                new Param("userId", id),

                new Param("verCode", UrlUtil.code),
                new Param("userGrade", user),
                new Param("teamId", teamid),
                new Param("type", "special"),
                new Param("times", yao),
                new Param("deviceToken", device_token),
                new Param("deviceType", "android")
        };
        OkHttpClientManager.postAsyn(UrlUtil.peopleDate, params, new OkHttpClientManager.ResultCallback<zhuanYe>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i("addjzr11", e.toString());
                ToastUtil.showToast("退出成功");
            }
            @Override
            public void onResponse(zhuanYe response) {
                Log.i(tag, "专业" + response.toString());
                setData4(response);
                String s = "专业";
                handler.obtainMessage(103, s).sendToTarget();
            }
        });
    }

    //学历
    public void initData5() {
        final String id = SpUtil.getString(getActivity(), "userId", "");
        // Request with "type" set to "education", started for type 5; the xueliBean reply goes to
        // setData5.
        Param[] params = new Param[]{
                new Param("userId", id),

                new Param("verCode", UrlUtil.code),
                new Param("userGrade", user),
                new Param("teamId", teamid),
                new Param("type", "education"),
                new Param("times", yao),
                new Param("deviceToken", device_token),
                new Param("deviceType", "android")
        };
        OkHttpClientManager.postAsyn(UrlUtil.peopleDate, params, new OkHttpClientManager.ResultCallback<xueliBean>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i("addjzr11", e.toString());
                ToastUtil.showToast("退出成功");
            }
            @Override
            public void onResponse(xueliBean response) {
                Log.i(tag, "学历 " + response.toString());
                setData5(response);
                String s = "学历";
                handler.obtainMessage(104, s).sendToTarget();


            }
        });
    }

    //年龄
    public void initData7() {
        final String id = SpUtil.getString(getActivity(), "userId", "");
        // Age request, started by initView for type 6, which is one less than the digit in the
        // method's name. Here teamId follows type in the array, but the same fields are sent.
        Param[] params = new Param[]{
                new Param("userId", id),

                new Param("verCode", UrlUtil.code),
                new Param("userGrade", user),
                new Param("type", "age"),
                new Param("teamId", teamid),
                new Param("times", yao),
                new Param("deviceToken", device_token),
                new Param("deviceType", "android")
        };
        // The TongjiInfo6 reply is handed to setDataAge, and title code 105 follows.
        OkHttpClientManager.postAsyn(UrlUtil.peopleDate, params, new OkHttpClientManager.ResultCallback<TongjiInfo6>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i("addjzr11", e.toString());
                ToastUtil.showToast("退出成功");
            }

            @Override
            public void onResponse(TongjiInfo6 response) {
                Log.i(tag, "年龄 " + response.toString());
                setDataAge(response);
                String s = "年龄";
                handler.obtainMessage(105, s).sendToTarget();

            }
        });
    }

    //身高
    public void initData8() {
        final String id = SpUtil.getString(getActivity(), "userId", "");
        // Height request, started for type 7; the TongjiInfo7 reply goes to setDataHeigh with
        // title code 106.
        Param[] params = new Param[]{
                new Param("userId", id),

                new Param("verCode", UrlUtil.code),
                new Param("userGrade", user),
                new Param("teamId", teamid),
                new Param("type", "height"),
                new Param("times", yao),
                new Param("deviceToken", device_token),
                new Param("deviceType", "android")
        };
        OkHttpClientManager.postAsyn(UrlUtil.peopleDate, params, new OkHttpClientManager.ResultCallback<TongjiInfo7>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i("addjzr11", e.toString());
                ToastUtil.showToast("退出成功");
            }

            @Override
            public void onResponse(TongjiInfo7 response) {
                Log.i(tag, "身高 " + response.toString());
                setDataHeigh(response);
                String s = "身高";
                handler.obtainMessage(106, s).sendToTarget();

            }
        });
    }

    /**
     * Turns the height rows into slices and grid rows. Each row yields one PieEntry, valued at 100
     * times its count and labelled with its statistic key, plus one Viewinfo. sum gathers the
     * counts so the second loop can work out each row's share. Entries and info rows are added in
     * the same order, which lets slice i and grid row i share colour i.
     */
    private void setDataHeigh(TongjiInfo7 response) {
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        for (int i = 0; i < response.getInfo().size(); i++) {
            // Scaling by 100 does not change what is drawn, because setUsePercentValues(true)
            // makes the chart show each slice's share of the total rather than its raw value.
            entries.add(new PieEntry(100 * response.getInfo().get(i).getCount(), response.getInfo().get(i).getStatisKey()));
            info.add(new Viewinfo(response.getInfo().get(i).getStatisKey(), response.getInfo().get(i).getCount()));
            // sum is a field, not a local, so it keeps whatever earlier setData calls on this
            // instance added.
            sum += response.getInfo().get(i).getCount();
            Log.i(tag, "身高  " + response.getInfo().get(i).getStatisKey());
        }
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // The palette is five ColorTemplate arrays placed end to end, plus holo blue. The same
        // list goes to the data set, which picks colours by entry index modulo list size, so the
        // modulo pick below gives each grid row its slice's colour.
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
            // Computes each row's share as a percentage, truncated (not rounded) to one decimal:
            // count 1 of sum 3 gives 0.3333 * 1000 = 333.33, cast to 333, then divided by 10 to
            // give 33.3. The 1.0f keeps the division from being integer division. When sum and the
            // count are both 0, 0/0 is NaN and the int cast turns it into 0.0.
            info.get(i).setZb((int) (info.get(i).getNum() * 1.0f / sum * 1000) / 10f);
            // Wraps around the palette when there are more rows than colours.
            info.get(i).setColor(colors.get(i % colors.size()));
        }
        // Passes the filled list to the grid adapter so the key shows labels, counts, shares and
        // colours.
        adpater.newList(info);

        dataSet.setColors(colors);
        // With values drawn outside the slices, these settings place the start of each leader line
        // and set the lengths of its two segments.
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        // PercentFormatter adds a percent sign to the percentage values that setUsePercentValues
        // produces.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(tf);
        mChart.setData(data);
        // Clears any highlight left over from previous data before the redraw.
        mChart.highlightValues(null);
        // Forces the chart to redraw with the new data set.
        mChart.invalidate();
    }

    //体重
    public void initData9() {
        final String id = SpUtil.getString(getActivity(), "userId", "");
        // Weight request, started for type 8; the TongjiInfo8 reply goes to setDataWeigh with
        // title code 107.
        Param[] params = new Param[]{
                new Param("userId", id),

                new Param("verCode", UrlUtil.code),
                new Param("userGrade", user),
                new Param("teamId", teamid),
                new Param("type", "weight"),
                new Param("times", yao),
                new Param("deviceToken", device_token),
                new Param("deviceType", "android")
        };
        OkHttpClientManager.postAsyn(UrlUtil.peopleDate, params, new OkHttpClientManager.ResultCallback<TongjiInfo8>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i("addjzr11", e.toString());
                ToastUtil.showToast("退出成功");
            }

            @Override
            public void onResponse(TongjiInfo8 response) {
                Log.i(tag, "体重 " + response.toString());
                setDataWeigh(response);
                String s = "体重";
                handler.obtainMessage(107, s).sendToTarget();


            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() has to return a bundle; if the fragment was created without arguments,
        // the next line throws a NullPointerException.
        Bundle arguments = getArguments();
        type = arguments.getInt("type");
        // Bundle.getString returns null for a missing key, so an absent "yao" replaces the "all"
        // default with null; user and teamid behave the same way.
        yao = arguments.getString("yao");
        user = arguments.getString("user");
        teamid = arguments.getString("teamid");
        // Must exist before initView, because the request started there appends to it when its
        // reply arrives.
        info = new ArrayList<>();
        // Builds the whole view and starts the single request here rather than in onCreateView.
        initView();
        Log.i("分析", "fragment  mtype " + yao + "  user " + user + " teamid " + teamid);
    }

    /**
     * Value sent as the deviceToken parameter in every request.
     */
    public String device_token = SpUtil.getString(getActivity(),"deviceToken","");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the view that initView built during onCreate, which the framework runs before
        // this method.
        return view;
    }

    /**
     * Inflates the layout without a parent, wires the grid and chart, and then starts at most one
     * request, chosen by type.
     */
    private void initView() {

        view = getActivity().getLayoutInflater().inflate(R.layout.activity_piechart, null, false);
        // The fullscreen flag is set on the host activity's window, so it affects the whole
        // screen, not only this fragment.
        getActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The adapter starts with a null list; the setData methods fill it later through newList.
        adpater = new TongjiAdpater(null, getActivity());

        textType = (TextView) view.findViewById(R.id.month);
        gridView = (ScrollGridView) view.findViewById(R.id.grideview);
        gridView.setAdapter(adpater);

        mChart = (PieChart) view.findViewById(R.id.chart1);

        // Slices show their share of the total as a percentage instead of their raw value.
        mChart.setUsePercentValues(true);
        mChart.setDescription("");
        // Replaced by the later setExtraOffsets call, which runs after this one.
        mChart.setExtraOffsets(5, 10, 5, 5);

        // A value close to 1, so a flung chart slows down gradually instead of stopping at once.
        mChart.setDragDecelerationFrictionCoef(0.95f);

        // Centre label inside the hole, built by generateCenterSpannableText.
        mChart.setCenterText(generateCenterSpannableText());

        // These offsets (left 20, top 0, right 20, bottom 0) replace the earlier ones and leave
        // room at the sides for the value labels drawn outside the slices.
        mChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.WHITE);
        // Alpha 110 out of 255, so the ring around the hole is partly see-through.
        mChart.setTransparentCircleAlpha(110);

        // The hole takes 58 percent of the pie radius, and the translucent ring reaches 61
        // percent, leaving a thin band between them.
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);

        mChart.setDrawCenterText(true);

        mChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        // add a selection listener
        mChart.setOnChartValueSelectedListener(this);

        // Sets up a 1400 ms ease-in-out animation on the Y values.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = mChart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        // The legend is hidden, so its position setting has no visible effect and the data set
        // label is never shown; the grid serves as the key instead.
        l.setEnabled(false);
        // Type-to-request table: 1 province, 2 area, 3 recruit, 4 special, 5 education, 6 age, 7
        // height, 8 weight, 9 city, 10 marriage, 11 leave, 12 priorCity, 13 priorProvince. Any
        // other value sends nothing.
        if (type == 1) {
            initData0();
        } else if (type == 2) {
            initArea();

        } else if (type == 3) {
            initData3();
        } else if (type == 4) {
            initData4();
        } else if (type == 5) {
            initData5();

        } else if (type == 6) {
            initData7();
        } else if (type == 7) {
            initData8();
        } else if (type == 8) {
            initData9();
        } else if (type == 9) {
            initDataCity();
        } else if (type == 10) {
            initDataMarry();
        } else if (type == 11) {
            initDataLeave();
        } else if (type == 12) {
            initPriorCity();
        } else if (type == 13) {
            initPriorProvince();
        }

    }

    //省市入职
    private void initPriorProvince() {
        // Province-of-entry request, started for type 13. Unlike the team-scoped requests it sends
        // no teamId, and its title code is 114.
        String id = SpUtil.getString(getActivity(), "userId", "");
        OkHttpClientManager.postAsyn(UrlUtil.peopleDate, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("userId", id),
                new OkHttpClientManager.Param("verCode", UrlUtil.code),
                new OkHttpClientManager.Param("deviceToken", device_token),
                new OkHttpClientManager.Param("deviceType", "android"),
                new OkHttpClientManager.Param("userGrade", user),
                new OkHttpClientManager.Param("type", "priorProvince"),
                new Param("times", yao)
        }, new OkHttpClientManager.ResultCallback<TongjiInfo11>() {
            @Override
            public void onError(final Request request, final Exception e) {
                // Logs and shows a toast only; no title message is sent, so textType keeps its
                // layout text.
                Log.i("addjzr111", e.toString());
                ToastUtil.showToast("退出成功");
            }

            @Override
            public void onResponse(final TongjiInfo11 response) {
                Log.i(tag, "其他 " + response.toString());
                // All five TongjiInfo11 requests share setData11; only the title string and the
                // message code tell them apart.
                setData11(response);
                String s = "入职省份统计";
                handler.obtainMessage(114, s).sendToTarget();

            }
        });

    }

    //城市入职
    private void initPriorCity() {
        // City-of-entry request, started for type 12. Like the province-of-entry request it sends
        // no teamId; its title code is 113.
        String id = SpUtil.getString(getActivity(), "userId", "");
        OkHttpClientManager.postAsyn(UrlUtil.peopleDate, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("userId", id),
                new OkHttpClientManager.Param("verCode", UrlUtil.code),
                new OkHttpClientManager.Param("deviceToken", device_token),
                new OkHttpClientManager.Param("deviceType", "android"),
                new OkHttpClientManager.Param("userGrade", user),
                new OkHttpClientManager.Param("type", "priorCity"),
                new Param("times", yao)
        }, new OkHttpClientManager.ResultCallback<TongjiInfo11>() {
            @Override
            public void onError(final Request request, final Exception e) {
                Log.i("addjzr111", e.toString());
                ToastUtil.showToast("退出成功");
            }

            @Override
            public void onResponse(final TongjiInfo11 response) {
                Log.i(tag, "其他 " + response.toString());
                setData11(response);
                String s = "入职城市统计";
                handler.obtainMessage(113, s).sendToTarget();

            }
        });
    }

    //离职分析
    private void initDataLeave() {
        // Departure statistic, started for type 11. It sends no teamId either, and its title code
        // is 112.
        String id = SpUtil.getString(getActivity(), "userId", "");
        OkHttpClientManager.postAsyn(UrlUtil.peopleDate, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("userId", id),
                new OkHttpClientManager.Param("verCode", UrlUtil.code),
                new OkHttpClientManager.Param("deviceToken", device_token),
                new OkHttpClientManager.Param("deviceType", "android"),
                new OkHttpClientManager.Param("userGrade", user),
                new OkHttpClientManager.Param("type", "leave"),
                new Param("times", yao)
        }, new OkHttpClientManager.ResultCallback<TongjiInfo11>() {
            @Override
            public void onError(final Request request, final Exception e) {
                Log.i("addjzr111", e.toString());
                ToastUtil.showToast("退出成功");
            }

            @Override
            public void onResponse(final TongjiInfo11 response) {
                Log.i(tag, "其他 " + response.toString());
                setData11(response);
                String s = "离职统计";
                handler.obtainMessage(112, s).sendToTarget();

            }
        });

    }

    //婚姻
    private void initDataMarry() {
        // Marriage statistic, started for type 10. Unlike the other three TongjiInfo11 requests
        // above it, this one includes teamId; its title code is 109.
        String id = SpUtil.getString(getActivity(), "userId", "");
        OkHttpClientManager.postAsyn(UrlUtil.peopleDate, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("userId", id),
                new OkHttpClientManager.Param("verCode", UrlUtil.code),
                new OkHttpClientManager.Param("deviceToken", device_token),
                new OkHttpClientManager.Param("deviceType", "android"),
                new OkHttpClientManager.Param("userGrade", user),
                new OkHttpClientManager.Param("teamId", teamid),
                new OkHttpClientManager.Param("type", "marriage"),
                new Param("times", yao)
        }, new OkHttpClientManager.ResultCallback<TongjiInfo11>() {
            @Override
            public void onError(final Request request, final Exception e) {
                Log.i("addjzr111", e.toString());
                ToastUtil.showToast("退出成功");
            }

            @Override
            public void onResponse(final TongjiInfo11 response) {
                Log.i(tag, "其他 " + response.toString());
                setData11(response);
                String s = "婚姻";
                handler.obtainMessage(109, s).sendToTarget();

            }
        });

    }

    //城市
    private void initDataCity() {
        // City statistic, started for type 9, with the same fields as the team-scoped requests at
        // the top of the class; its title code is 108.
        String id = SpUtil.getString(getActivity(), "userId", "");
        OkHttpClientManager.postAsyn(UrlUtil.peopleDate, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("userId", id),
                new OkHttpClientManager.Param("verCode", UrlUtil.code),
                new OkHttpClientManager.Param("userGrade", user),
                new OkHttpClientManager.Param("teamId", teamid),
                new OkHttpClientManager.Param("type", "city"),
                new Param("times", yao),
                new Param("deviceToken", device_token),
                new Param("deviceType", "android")
        }, new OkHttpClientManager.ResultCallback<TongjiInfo11>() {
            @Override
            public void onError(final Request request, final Exception e) {

                // Logs and shows a toast only; no title message is sent.
                Log.i("addjzr111", e.toString());
                ToastUtil.showToast("退出成功");
            }

            @Override
            public void onResponse(TongjiInfo11 response) {
                Log.i(tag, "其他 " + response.toString());
                setData11(response);

                String s = "城市";
                handler.obtainMessage(108, s).sendToTarget();
            }
        });

    }

    /**
     * Reads the item id without using it and reports every menu item as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return true;
    }

    // region OnSeekBarChangeListener

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


    }

    /**
     * None of the three SeekBar callbacks does any work.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    // endregion
    private void setData(TongjiIllInfo response) {
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        for (int i = 0; i < response.getInfo().size(); i++) {
            entries.add(new PieEntry(100 * response.getInfo().get(i).getCount(), response.getInfo().get(i).getDName()));
            info.add(new Viewinfo(response.getInfo().get(i).getDName(), response.getInfo().get(i).getCount()));
            sum += response.getInfo().get(i).getCount();
        }
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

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
            info.get(i).setZb((int) (info.get(i).getNum() * 1.0f / sum * 1000) / 10f);
            info.get(i).setColor(colors.get(i % colors.size()));
        }
        adpater.newList(info);

        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(tf);
        mChart.setData(data);
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    //体重
    private void setDataWeigh(TongjiInfo8 response) {
        // Follows the same steps as setDataHeigh, for weight rows and without the per-row log
        // line.
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        for (int i = 0; i < response.getInfo().size(); i++) {
            entries.add(new PieEntry(100 * response.getInfo().get(i).getCount(), response.getInfo().get(i).getStatisKey()));
            info.add(new Viewinfo(response.getInfo().get(i).getStatisKey(), response.getInfo().get(i).getCount()));
            // Adds to the same field total that every other setData method uses.
            sum += response.getInfo().get(i).getCount();
        }
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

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
            // Same truncated share: count 2 of sum 6 gives 333.33, cast to 333, then 33.3.
            info.get(i).setZb((int) (info.get(i).getNum() * 1.0f / sum * 1000) / 10f);
            info.get(i).setColor(colors.get(i % colors.size()));
        }
        adpater.newList(info);

        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(tf);
        mChart.setData(data);
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    private void setData3(zhaoPinBean response) {
        // Recruit rows. The key is joined with "" to make a String label, so a null key shows up
        // as the text "null".
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        for (int i = 0; i < response.getInfo().size(); i++) {
            entries.add(new PieEntry(100 * response.getInfo().get(i).getCount(), response.getInfo().get(i).getStatisKey() + ""));
            info.add(new Viewinfo(response.getInfo().get(i).getStatisKey() + "", response.getInfo().get(i).getCount()));
            sum += response.getInfo().get(i).getCount();
        }
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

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
            // Count 5 of sum 8 gives 0.625 * 1000 = 625, which becomes 62.5.
            info.get(i).setZb((int) (info.get(i).getNum() * 1.0f / sum * 1000) / 10f);
            info.get(i).setColor(colors.get(i % colors.size()));
        }
        adpater.newList(info);

        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(tf);
        mChart.setData(data);
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    //专业
    private void setData4(zhuanYe response) {
        // Specialty rows, handled exactly like the height rows.
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        for (int i = 0; i < response.getInfo().size(); i++) {
            entries.add(new PieEntry(100 * response.getInfo().get(i).getCount(), response.getInfo().get(i).getStatisKey()));
            info.add(new Viewinfo(response.getInfo().get(i).getStatisKey(), response.getInfo().get(i).getCount()));
            sum += response.getInfo().get(i).getCount();
        }
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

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
            info.get(i).setZb((int) (info.get(i).getNum() * 1.0f / sum * 1000) / 10f);
            info.get(i).setColor(colors.get(i % colors.size()));
        }
        adpater.newList(info);

        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(tf);
        mChart.setData(data);
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    //学历
    private void setData5(xueliBean response) {
        // Education rows, handled exactly like the height rows.
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        for (int i = 0; i < response.getInfo().size(); i++) {
            entries.add(new PieEntry(100 * response.getInfo().get(i).getCount(), response.getInfo().get(i).getStatisKey()));
            info.add(new Viewinfo(response.getInfo().get(i).getStatisKey(), response.getInfo().get(i).getCount()));
            sum += response.getInfo().get(i).getCount();
        }
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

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
            info.get(i).setZb((int) (info.get(i).getNum() * 1.0f / sum * 1000) / 10f);
            info.get(i).setColor(colors.get(i % colors.size()));
        }
        adpater.newList(info);

        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(tf);
        mChart.setData(data);
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    //区域
    private void setDataArae(TongjiInfo3 response) {
        // Used by both the province and the area replies. Only the log line reads getProvince;
        // labels come from getStatisKey joined with "", as in setData3.
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        for (int i = 0; i < response.getInfo().size(); i++) {
            // The factor of 100 sits after the count here, but the result matches the other
            // setData methods, and percentage display cancels it anyway.
            entries.add(new PieEntry(response.getInfo().get(i).getCount() * 100, response.getInfo().get(i).getStatisKey() + ""));
            info.add(new Viewinfo(response.getInfo().get(i).getStatisKey() + "", response.getInfo().get(i).getCount()));
            sum += response.getInfo().get(i).getCount();
            Log.i(tag, "msg  " + response.getInfo().get(i).getCount() * 100f + "----" + response.getInfo().get(i).getProvince());
        }
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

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
            // Count 3 of sum 8 gives 0.375 * 1000 = 375, which becomes 37.5.
            info.get(i).setZb((int) (info.get(i).getNum() * 1.0f / sum * 1000) / 10f);
            info.get(i).setColor(colors.get(i % colors.size()));
        }
        adpater.newList(info);

        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(tf);
        mChart.setData(data);
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    //年龄
    private void setDataAge(TongjiInfo6 response) {
        // Age rows. It logs each key and otherwise handles them like the height rows.
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        for (int i = 0; i < response.getInfo().size(); i++) {
            entries.add(new PieEntry(100 * response.getInfo().get(i).getCount(), response.getInfo().get(i).getStatisKey()));
            info.add(new Viewinfo(response.getInfo().get(i).getStatisKey(), response.getInfo().get(i).getCount()));
            sum += response.getInfo().get(i).getCount();
            Log.i(tag, "age--" + response.getInfo().get(i).getStatisKey());
        }
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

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
            info.get(i).setZb((int) (info.get(i).getNum() * 1.0f / sum * 1000) / 10f);
            info.get(i).setColor(colors.get(i % colors.size()));
        }
        adpater.newList(info);

        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(tf);
        mChart.setData(data);
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    /**
     * Running total of counts shared by every setData method. It starts at 0, and nothing in this
     * class resets it.
     */
    int sum = 0;
    /**
     * Default period value. onCreate replaces it from the arguments; it is sent as the "times"
     * parameter and passed on in the type-17 intent.
     */
    String yao = "all";
    /**
     * Default grade value. onCreate replaces it from the arguments, and it is sent as "userGrade".
     */
    String user = "1";

    //设置数据
    private void setData11(final TongjiInfo11 response) {
        // Shared by the city, marriage, leave, priorCity and priorProvince replies; it fills the
        // chart and grid the same way as setDataHeigh.
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        for (int i = 0; i < response.getInfo().size(); i++) {
            entries.add(new PieEntry(100 * response.getInfo().get(i).getCount(), response.getInfo().get(i).getStatisKey()));
            info.add(new Viewinfo(response.getInfo().get(i).getStatisKey(), response.getInfo().get(i).getCount()));
            sum += response.getInfo().get(i).getCount();
        }
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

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
            info.get(i).setZb((int) (info.get(i).getNum() * 1.0f / sum * 1000) / 10f);
            info.get(i).setColor(colors.get(i % colors.size()));
        }
        adpater.newList(info);

        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(tf);
        mChart.setData(data);

        mChart.highlightValues(null);
        if (type == 17) {
            // Replaces the fragment's own listener set in initView, so for this type a tap opens a
            // detail screen instead of being logged.
            mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    Intent intent = new Intent(getActivity(), TongjibingActivity.class);
                    intent.putExtra("type", "sourceTreat");
                    intent.putExtra("yao", "" + yao);//yao 以字符串传递
                    // In a pie chart the highlight's x is the slice index. Slices were added in
                    // response order, so it selects the matching row, whose id goes out as "sid".
                    intent.putExtra("sid", "" + response.getInfo().get((int) h.getX()).getStatisId());
                    startActivity(intent);
                }

                @Override
                public void onNothingSelected() {
                    Log.i("onValueSelected", "2");
                }
            });
        }

        mChart.invalidate();
    }

    /**
     * Every span covers indices 0 to 4, the whole four-character text: 1.5 times the size, normal
     * style, gray. A longer text would need a new end index.
     */
    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString("人员统计");
        s.setSpan(new RelativeSizeSpan(1.5f), 0, 4, 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, 4, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 0, 4, 0);
        return s;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

        // A null entry returns before logging.
        if (e == null)
            return;
        // Logs the selected slice's value, its x (the slice index) and its data set index.
        Log.i("VAL SELECTED",
                "Value: " + e.getY() + ", xIndex: " + e.getX()
                        + ", DataSet index: " + h.getDataSetIndex());
    }

    @Override
    public void onNothingSelected() {
        // Logs only; the chart clears its own highlight.
        Log.i("PieChart", "nothing selected");
    }

}
