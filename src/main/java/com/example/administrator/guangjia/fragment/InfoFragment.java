/*
 * Shows a paged, searchable list of the signed-in user's patient messages, with filters by month
 * or by disease, pull-to-refresh, load-on-scroll and batch actions on checked rows. Every load
 * goes through getData, which posts a form to the server and hands the returned "info" array to
 * the handler, tagged with a request number; the handler drops any reply that is not from the
 * newest request, then rebuilds the adapter through initData on a first load or appends to it
 * otherwise. Callers that start a fresh list (search, refresh, month pick, disease pick) set
 * isFirstLoading and hasMoreData to true before calling getData, so the reply replaces the list
 * instead of extending it. Checked rows are kept in mapChecked by list position; the three batch
 * methods send those rows' patient ids and, on success, remove the rows from adapterList.
 */
package com.example.administrator.guangjia.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.TiXiBingListActivity;
import com.example.administrator.guangjia.activity.HzDetailActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseFragment;
import com.example.administrator.guangjia.bean.SMyMessage;
import com.example.administrator.guangjia.bean.SuccessBean;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One click listener serves the search button, the batch button, the month filter and the entries
 * of the batch dialog; tapping a row opens that patient's detail screen.
 */
public class InfoFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private EditText ed_ss;
    private ImageView textView_lef;
    private LoadMoreListView lv_income;
    /**
     * Holds the position handed to newInstance.
     */
    private int mTag;
    private CommonAdapter adapter;
    private View nodata;
    private TextView tv_head;
    private TextView tv_baseright;
    private TextView tv_filtrate;
    private TextView tvDiseaseFiltrate;
    /**
     * The trimmed search text, captured only when search, refresh or a month pick fires, so text
     * typed without pressing search does not change the requests made while paging.
     */
    private String ssword;
    /**
     * Last filter mode passed to getData, kept so that scroll paging repeats it.
     */
    private boolean flg;
    /**
     * Month string from DateUtils.dateToMonth, sent as searchDate only when flg is true.
     */
    private String dates;
    /**
     * Disease id from the picker; 0 means no disease filter, since getData only sends dsId when it
     * is above 0.
     */
    private int dsId;

    /**
     * Page size. A reply holding at least this many items means there may be another page: with
     * rows 20, a reply of 20 moves page from 1 to 2, while a reply of 7 ends paging.
     */
    private int rows = 20;
    /**
     * One-based page asked for next; the handler raises it only after a full page arrives.
     */
    private int page = 1;
    // 是否是第一次加载，刷新会修改此变量，调用initData初始化数据
    private boolean isFirstLoading = true;
    /**
     * Cleared by a short or empty reply, which stops scroll paging until a fresh load sets it back
     * to true.
     */
    private boolean hasMoreData = true;
    // 是否在加载更多的时候调用了该方法
    private boolean isLoading;
    // 最近一次请求的序号，只处理它的返回
    private int requestSeq;
    //adapter源
    private List<SMyMessage.InfoEntity> adapterList = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are built here rather than in onCreateView, so view already exists when
        // onCreateView returns it; the first load runs with no month or disease filter, and with
        // ssword still null it sends no search word.
        initView();
        getData(false, 0);
    }

    /**
     * An instance method: it returns a separate new fragment with mTag set and leaves this one
     * untouched.
     */
    public InfoFragment newInstance(int position) {
        InfoFragment f = new InfoFragment();
        f.mTag = position;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the view that initView inflated during onCreate.
        return view;

    }

    public void initView() {
        // The progress dialog is dismissed by the callbacks of getData on success, server error,
        // bad JSON or network failure, but only by a reply that is still current.
        showProgressDialog("正在加载");
        view = getActivity().getLayoutInflater().inflate(R.layout.fragment_info, null, false);
        setTitle("我的信息");
        tvDiseaseFiltrate = (TextView) view.findViewById(R.id.tv_disease_filtrate);

        tv_baseright = (TextView) view.findViewById(R.id.tv_baseright);
        tv_baseright.setText("批量操作");
        tv_baseright.setVisibility(View.VISIBLE);
        tv_baseright.setOnClickListener(this);
        //日期
        tv_filtrate = (TextView) view.findViewById(R.id.tv_filtrate);
        tv_filtrate.setOnClickListener(this);
        // im_left comes from BaseFragment.
        im_left.setVisibility(View.VISIBLE);
        textView_lef = (ImageView) view.findViewById(R.id.iv_baseleft);

        textView_lef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon finishes the whole host activity.
                getActivity().finish();
            }
        });
        View ss = view.findViewById(R.id.ss);
        ss.setOnClickListener(this);
        ed_ss = (EditText) view.findViewById(R.id.ed_ss);
        nodata = view.findViewById(R.id.nodata);
//本月和上个月的数据条数
        tv_head = (TextView) view.findViewById(R.id.tv_head);
        lv_income = (LoadMoreListView) view.findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Acts only once scrolling has stopped and the list has rows; reaching the end
                // means the last visible position equals count - 1, e.g. position 19 of 20 rows.
                if (scrollState != SCROLL_STATE_IDLE || lv_income.getCount() == 0)
                    return;
                // 获取最后一个完全显示的ItemPosition
                int lasPos = view.getLastVisiblePosition();

                // isLoading keeps a second page request from starting while one is in flight.
                if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                    // The footer is hidden again by whichever callback of the current request
                    // runs.
                    lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                    // Passes the last filter mode and disease on, so paging keeps to the same filter.
                    getData(flg, dsId);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });


        tvDiseaseFiltrate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the disease list with system 2; the chosen disease comes back through
                // onActivityResult under request code 12.
                Intent intent = new Intent(getActivity(), TiXiBingListActivity.class);
                intent.putExtra("system", 2);
                startActivityForResult(intent, 12);
            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, rereads the search box and calls getData without a
                // month or disease, so any earlier filter is dropped.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                ssword = ed_ss.getText().toString().trim();
                getData(false, 0);
            }
        });
    }

    /**
     * Loads one page of messages into the list. When flg is true the request filters by the chosen
     * month in dates, sends no search word and restarts at page 1 on a first load. When dsId is
     * above 0 it filters by that disease and also restarts at page 1 on a first load. It asks for the current page
     * and sends the trimmed search word if there is one.
     */
    private void getData(boolean flg, int dsId) {
        // Stored so that the scroll listener can repeat the same filter for later pages.
        this.flg = flg;
        this.dsId = dsId;
        // Set before sending; the handler clears it after updating the list, and the callbacks
        // clear it on their error paths.
        isLoading = true;
        // Each call makes every earlier reply stale: if refresh starts while page 3 is loading,
        // the page-3 reply carries seq 5 while requestSeq is 6, so it is dropped.
        final int seq = ++requestSeq;
        // userId is read from shared preferences on every call, with an empty default.
        String id = SpUtil.getString(getActivity(), "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id + "");
        // This request sends the literal 36 as verCode, while the batch requests send
        // UrlUtil.code.
        params.addBodyParameter("verCode", 36 + "");
        // With a disease filter on a first load, page goes back to 1 before being sent, so a
        // disease picked after scrolling to page 3 still starts at page 1.
        if (dsId > 0) {
            params.addBodyParameter("dsId", dsId + "");
            if (isFirstLoading) page = 1;
            params.addBodyParameter("page", page + "");
        } else {
            params.addBodyParameter("page", page + "");
        }
        params.addBodyParameter("rows", rows + "");
        // With flg true the request carries searchDate instead of searchStr; otherwise searchStr
        // is sent only for a non-empty word.
        if (flg) {
            if (isFirstLoading) page = 1;
            params.addBodyParameter("page", page + "");
            params.addBodyParameter("searchDate", dates);
        } else {
            if (ssword != null && !ssword.equals("")) {
                params.addBodyParameter("searchStr", ssword);
            }
        }
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getSelfAppoint, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
                // A stale reply returns before touching any view, so the footer, refresh spinner
                // and isLoading stay under the control of the newer request.
                if (seq != requestSeq) {
                    return;
                }
                Log.i("我的信息我的信息我的信息", responseInfo.result.toString());
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // code 1 means success; optString gives an empty string when a count is
                    // absent, so the header then shows blanks in place of numbers.
                    if (code == 1) {
                        String hostoryCount = jsonObj.optString("hostoryCount");
                        String count = jsonObj.optString("count");
                        tv_head.setText("上月" + hostoryCount + "条数据，" + "本月" + count + "条数据");

                        JSONArray js = jsonObj.getJSONArray("info");

                        // The array goes to the handler with seq in arg1 so that it can check
                        // again for staleness; isLoading stays true until the handler has updated
                        // the list.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        // A server error shows its message and frees isLoading so that scrolling
                        // can try again; page stays as it was.
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                    dismissProgressDialog();
                } catch (JSONException e) {
                    // A reply missing code, msg or info ends here: the request ends quietly, with
                    // no toast, and loading is released.
                    e.printStackTrace();
                    isLoading = false;
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (seq != requestSeq) {
                    return;
                }
                Log.i("我的信息我的信息我的信息", s + "---" + e.toString());
                // A network failure releases loading, hides both spinners and leaves page
                // unchanged, so the same page is asked for again next time.
                isLoading = false;
                dismissProgressDialog();
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Shared by the handler and the callbacks of the three batch requests.
     */
    Gson gson = new Gson();
    /**
     * Created while the fragment is constructed, so its messages are handled on that thread's
     * looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Checked again because a newer getData may have started between the post and
                    // its delivery.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    List<SMyMessage.InfoEntity> mDataList = gson.fromJson(data.toString(), new TypeToken<List<SMyMessage.InfoEntity>>() {
                    }.getType());
                    // An empty reply shows a toast. On a first load or refresh it also empties the list.
                    if (mDataList == null || mDataList.size() == 0) {
                        ToastUtil.showToast("没有信息");
                        // An empty first load clears the rows and the check marks and rebuilds the
                        // adapter, so that nodata becomes visible.
                        if (isFirstLoading) {
                            isFirstLoading = false;
                            adapterList.clear();
                            mapChecked.clear();
                            initData();
                        }
                        // Stops further paging after an empty reply.
                        hasMoreData = false;
                        isLoading = false;
                        return;
                    }
                    Log.d("我的信息大小", mDataList.size() + "");
                    if (mDataList != null && mDataList.size() > 0) {
                        // Advances the page only for a full page; a short page is taken as the
                        // last.
                        if (mDataList.size() >= rows) {
                            page++;
                        } else {
                            hasMoreData = false;
                        }

                        // The contents of adapterList are replaced in place, so the new adapter
                        // wraps the same list object; check marks are cleared because their
                        // positions belonged to the old rows.
                        if (isFirstLoading) {
                            isFirstLoading = false;

                            adapterList.clear();
                            adapterList.addAll(mDataList);
                            mapChecked.clear();
                            initData();
                        } else {
                            // Later pages are appended, which keeps the positions of existing
                            // rows, so mapChecked stays valid.
                            adapter.addData(mDataList);
                        }

                        // 数据更新完成，允许继续加载更多了
                        isLoading = false;
                    } else {
                        adapterList.clear();
                        adapter.notifyDataSetChanged();
                        ToastUtil.showToast("没有这个疾病或者这个时间段没有录入");
                    }

                default:
                    break;
            }
        }
    };

    /**
     * Keys are the list positions of checked rows, stored only while checked; because the keys are
     * positions, the map is cleared whenever the rows are replaced or removed.
     */
    private Map<Integer, Boolean> mapChecked = new HashMap<>();
    /**
     * Read once when the fragment is constructed and used only by the batch requests; getData
     * reads userId afresh instead.
     */
    private String uid = SpUtil.getString(getActivity(), "userId", "");

    /**
     * Called on every first load, so each refresh or filter builds a new adapter over adapterList
     * instead of notifying the old one.
     */
    public void initData() {
        adapter = new CommonAdapter<SMyMessage.InfoEntity>(getContext(), adapterList, R.layout.gj_item_mainlv) {
            @Override
            public void convert(ViewHolder helper, SMyMessage.InfoEntity item, int position) {
                helper.setText(R.id.name, "姓名：" + item.getPatientName());
                TextView view = helper.getView(R.id.time);
                String phone = item.getPatientPhone();
                // Shows the phone number if there is one, otherwise the WeChat id. If both are
                // null, the time field is cleared.
                if (phone == null) {
                    phone = item.getWx();
                    if (phone != null) {
                        helper.setText(R.id.time, "微信：" + phone);
                    } else {
                        helper.setText(R.id.time, "");
                    }
                } else {
                    helper.setText(R.id.time, "电话：" + phone);
                }
                helper.setText(R.id.tv_status, "疾病：" + item.getDName());
                CheckBox cb = helper.getView(R.id.cb);
                // The listener is set before setChecked, so the recycled checkbox drops the
                // previous row's listener first and the state restored below only rewrites this
                // row's own entry.
                cb.setOnCheckedChangeListener(
                        new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView,
                                                         boolean isChecked) {
                                if (isChecked) {
                                    mapChecked.put(position, true);
                                } else {
                                    mapChecked.remove(position);
                                }
                            }
                        });
                // Restores the check state from mapChecked, because a recycled row's checkbox
                // would otherwise keep the state of the row it last showed.
                if (mapChecked != null) {
                    if (mapChecked.containsKey(position)) {
                        cb.setChecked(true);
                    } else {
                        cb.setChecked(false);
                    }
                }

            }
        };
        lv_income.setAdapter(adapter);
        // Shows the nodata view whenever the rebuilt list has no rows.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the disease picker's request code 12 and its result code 1018; a missing
        // dsId extra reads as 0, which means no disease filter.
        if (requestCode == 12 && resultCode == 1018) {
            // Makes the reply replace the list instead of being appended to it, and lets scrolling
            // load the filtered list's later pages even after an earlier list had ended.
            isFirstLoading = true;
            hasMoreData = true;
            int dsId = data.getIntExtra("dsId", 0);
            Log.e("onActivityResult", "dsId" + dsId);
            // page itself is reset inside getData, because dsId is above 0 and isFirstLoading is
            // true.
            getData(false, dsId);
        }
    }

    private Dialog dialog;

    @Override
    public void onClick(View view) {
        // The dialog ids are wired to this listener in showDialog, so they arrive here too.
        switch (view.getId()) {
            case R.id.ss:
                // Search restarts at page 1 and captures the current text before loading without a
                // month or disease filter.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                ssword = ed_ss.getText().toString().trim();
                getData(false, 0);
                break;
            case R.id.tv_baseright:
                showDialog();
                break;
            case R.id.tv_dismiss:
                dialog.dismiss();
                break;
            case R.id.tv_perpetualFeiQiPool:
                setPerpetualFeiQiPool();
                break;
            case R.id.tv_dishonestPatient:
                setDishonestyPatient();
                break;
            case R.id.tv_discontinueMedicine:
                setDiscontinueMedicine();
                break;
            case R.id.tv_filtrate:

                // The picker shows only the year and month columns; a pick stores the month,
                // restarts paging and loads with flg true, which replaces the list with that
                // month's rows.
                TimePickerView pvStartTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dates = DateUtils.dateToMonth(date);
                        page = 1;
                        isFirstLoading = true;
                        hasMoreData = true;
                        ssword = ed_ss.getText().toString().trim();
                        getData(true, 0);
                    }
                })
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .setTextColorCenter(Color.RED) //设置选中项文字颜色
                        .setTextXOffset(-10, 0, 10, 0, 0, 0)
                        .setTextColorOut(Color.BLUE)
                        .build();
                // The picker opens on the current date.
                Calendar cal = Calendar.getInstance();
                pvStartTime.setDate(cal);
                pvStartTime.show();
                break;
        }
    }

    private void showDialog() {
        // The dialog is built once and reused; later calls only show it again.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.Theme_Light_Dialog);
            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_mymessage, null);
            dialog.setContentView(dialogView);

            Window window = dialog.getWindow();
            //去除dialog的缝隙
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Anchored to the bottom at full width with content height.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);


            View tv_perpetualFeiQiPool = dialogView.findViewById(R.id.tv_perpetualFeiQiPool);
            tv_perpetualFeiQiPool.setOnClickListener(this);
            View tv_dishonestPatient = dialogView.findViewById(R.id.tv_dishonestPatient);
            tv_dishonestPatient.setOnClickListener(this);
            View tv_discontinueMedicine = dialogView.findViewById(R.id.tv_discontinueMedicine);
            tv_discontinueMedicine.setOnClickListener(this);
            View tv_dismiss = dialogView.findViewById(R.id.tv_dismiss);
            tv_dismiss.setOnClickListener(this);

        }
        dialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // i is the row position, which indexes adapterList directly; the patient id is passed to
        // the detail screen as a string extra named "id".
        if (adapterList != null) {
            SMyMessage.InfoEntity bean = adapterList.get(i);
            startActivity(new Intent(getActivity(), HzDetailActivity.class).putExtra("id", "" + bean.getPatientId()));
        }
    }

    private void setPerpetualFeiQiPool() {
        // Sends one patientIds[] entry per checked position, e.g. checked positions 2 and 5 give
        // two entries; with nothing checked the request carries no patient ids.
        dialog.dismiss();
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", uid);
        params.addBodyParameter("verCode", UrlUtil.code);
        for (Integer id : mapChecked.keySet()) {
            params.addBodyParameter("patientIds[]", "" + adapterList.get(id).getPatientId());
        }

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.assignPoolFeiQiPerPetual, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The list changes run through runOnUiThread so that adapterList and the adapter
                // are only touched on the main thread.
                com.lzy.okgo.utils.HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        SuccessBean successBean = gson.fromJson(responseInfo.result, SuccessBean.class);
                        if (successBean.getCode() == 1) {
                            ToastUtil.showToast("设置成功");
                            // 从大到小删除，避免下标移位
                            List<Integer> keys = new ArrayList<>(mapChecked.keySet());
                            // Positions 2 and 5 are removed as 5 and then 2; removing 2 first
                            // would shift the old row 5 to index 4.
                            Collections.sort(keys, Collections.reverseOrder());
                            for (Integer id : keys) {
                                // Converting the key to an int makes this call List.remove(int),
                                // which removes by index, rather than remove(Object).
                                adapterList.remove(Integer.parseInt(id + ""));
                            }
                            // Cleared because the remaining rows have moved and the old positions
                            // no longer match them.
                            mapChecked.clear();
                            Log.e("777777777", "run: "+adapterList.size()+"---"+mapChecked.size() );
                            // Refreshes the adapter with the shortened list.
                            adapter.setNewData(adapterList);
                        } else {
                            ToastUtil.showToast(successBean.getMsg());
                        }
                    }
                });

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("ttttttttt", "onFailure: " + s + "---" + e.toString());
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    private void setDishonestyPatient() {
        // Same flow as setPerpetualFeiQiPool, but it posts the checked patients to
        // assignDishonestyPatient.
        dialog.dismiss();
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", uid);
        params.addBodyParameter("verCode", UrlUtil.code);
        for (Integer id : mapChecked.keySet()) {
            params.addBodyParameter("patientIds[]", "" + adapterList.get(id).getPatientId());
        }

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.assignDishonestyPatient, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                com.lzy.okgo.utils.HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        SuccessBean successBean = gson.fromJson(responseInfo.result, SuccessBean.class);
                        if (successBean.getCode() == 1) {
                            ToastUtil.showToast("设置成功");
                            // 从大到小删除，避免下标移位
                            List<Integer> keys = new ArrayList<>(mapChecked.keySet());
                            // Descending order keeps each index valid while earlier rows are still
                            // in place.
                            Collections.sort(keys, Collections.reverseOrder());
                            for (Integer id : keys) {
                                adapterList.remove(Integer.parseInt(id + ""));
                            }
                            // The surviving rows have shifted, so the saved positions are dropped.
                            mapChecked.clear();
                            Log.e("777777777", "run: "+adapterList.size()+"---"+mapChecked.size() );
                            adapter.setNewData(adapterList);
                        } else {
                            ToastUtil.showToast(successBean.getMsg());
                        }
                    }
                });

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("ttttttttt", "onFailure: " + s + "---" + e.toString());
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    private void setDiscontinueMedicine() {
        // Same flow again, posting the checked patients to assignDiscontinueMedicine.
        dialog.dismiss();
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", uid);
        params.addBodyParameter("verCode", UrlUtil.code);
        for (Integer id : mapChecked.keySet()) {
            params.addBodyParameter("patientIds[]", "" + adapterList.get(id).getPatientId());
        }

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.assignDiscontinueMedicine, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                com.lzy.okgo.utils.HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        SuccessBean successBean = gson.fromJson(responseInfo.result, SuccessBean.class);
                        if (successBean.getCode() == 1) {
                            ToastUtil.showToast("设置成功");
                            // 从大到小删除，避免下标移位
                            List<Integer> keys = new ArrayList<>(mapChecked.keySet());
                            // Removing the highest position first keeps the lower positions
                            // pointing at the right rows.
                            Collections.sort(keys, Collections.reverseOrder());
                            for (Integer id : keys) {
                                adapterList.remove(Integer.parseInt(id + ""));
                            }
                            // Position keys no longer match the shortened list, so they are
                            // cleared.
                            mapChecked.clear();
                            Log.e("777777777", "run: "+adapterList.size()+"---"+mapChecked.size() );
                            adapter.setNewData(adapterList);
                        } else {
                            ToastUtil.showToast(successBean.getMsg());
                        }
                    }
                });

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("ttttttttt", "onFailure: " + s + "---" + e.toString());
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }
}
