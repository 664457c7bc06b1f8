/*
 * Shows a paged list of deduction records from the server and lets the user filter it by status,
 * look up a person by name, refresh, open a record, and export rows to an .xls file. A reload
 * goes through reFresh, which resets the paging state and calls getDate to post the form with
 * request code 0. onSuccess routes responses by request code into handler messages 100 (records)
 * and 101 (name search). The page counters, loading flags, the shared map, infold and idsex tie
 * these paths together.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_kj_koukuan;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.tool.ExcelUtils;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class getListFinancialActivity extends BaseActivity implements HttpCallback{
    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.listview222)
    ListView listview2;
    private boolean isLoading;
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    int page = 1;
    int rows = 20;
    String type = "103";
  /**
   * Parallel arrays indexed by idsex: hd_statu[idsex] is sent as type and hD_name[idsex] is the
   * popup label, so both must keep the same length and order.
   */
  final String[] hd_statu = { "103", "1", "0", "3","2","4"};
  final String[] hD_name = { "全部", "系统通过", "财务添加","侃侃通过","当天申诉侃侃","侃侃否决"};
    List<personBean.InfoBean> adapterList = new ArrayList<>();
    List<A_kj_koukuan.InfoBean> adapterList2= new ArrayList<>();
    /**
     * Created on the UI thread, so handleMessage runs there and can touch views and adapters after
     * onSuccess parses the response.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    String result = (String) msg.obj;
                    A_kj_koukuan bean = new Gson().fromJson(result, A_kj_koukuan.class);
                    // Replaces the field with only the latest page, and getRecordData exports
                    // exactly this list.
                    mDataList = bean.getInfo();
                    //判断是否还有数据
                    if (mDataList.size() >= rows) {
                        page += 1;
                    } else {
                        hasMoreData = false;
                    }
                    // A first load rebuilds the list and its adapter. Any other load appends to
                    // the existing adapter.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList2.clear();
                        adapterList2.addAll(mDataList);
                      initData();
                    } else {
                        adapter3.addData(mDataList);
                    }
                    // Cleared only after the data is applied, so the scroll listener cannot start
                    // an overlapping request.
                    isLoading = false;
                    break;
                case 101:
                    String result1 = (String) msg.obj;
                    personBean bean2 = new Gson().fromJson(result1, personBean.class);
                    List<personBean.InfoBean> mDataList = bean2.getInfo();
                    // An empty or missing search result leaves the dropdown as it was.
                    if (mDataList != null && mDataList.size() > 0) {
                        listview2.setVisibility(View.VISIBLE);

                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData2();
                        adapter2.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    String isSelf = "3";
    /**
     * These values are read from SpUtil once, when the activity object is created. Later changes
     * to the stored values are not seen.
     */
    private String jfid = SpUtil.getString(getListFinancialActivity.this, "jfid", "");
    int infold = SpUtil.getInt(getListFinancialActivity.this, "userInfoId", 0);
    Map<String, String> map = new HashMap<>();
    String id = SpUtil.getString(getListFinancialActivity.this, "userId", "");
    String tag="财务";
    List<A_kj_koukuan.InfoBean> mDataList = new ArrayList<>();
    int idsex = 0;
    int deductCount= SpUtil.getInt(getListFinancialActivity.this," deductCount",0);
    SimpleDateFormat dateFormater2 = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.down)
    ImageView down;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.line_search)
    LinearLayout lineSearch;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        intview();
    }
    private void intview() {
        setTitle("扣款列表","导出" );
        // When sf is 3, idsex 4 selects hd_statu[4] ("2"). getDate recomputes type from idsex
        // anyway, so idsex is what really picks the filter.
        if(sf==3){
            type="2";
            idsex=4;
        }else{
            type="103";
        }
        if (jfid.equals("scss31376")||jfid.equals("scss3353")) {
            lineSearch.setVisibility(View.VISIBLE);
        } else
            lineSearch.setVisibility(View.GONE);
        // For these cases isSelf is fixed at "3". Otherwise it comes from the launching intent,
        // and getDate compares it against "0", "1" and "3".
        if (jfid.equals("scss31376")||jfid.equals("scss33523")||sf==3) {
            isSelf = "3";
        } else {
            isSelf = getIntent().getStringExtra("isSelf");
        }
        down.setVisibility(View.VISIBLE);
        //滚动监听加内容
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires only when scrolling stops on a non-empty list. With 20 rows, lasPos must
                // be 19 and more data must be expected before getDate loads the next page.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();

                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getDate();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reFresh();
            }
        });

        listview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing a search result copies that person's infoId into infold, so the reload
                // that follows sends it as the infoId filter.
                if (adapterList.size() > 0) {
                    Log.i(tag, "----");
                    bean = adapterList.get(i);
                    editName.setText(bean.getRealName());
                    infold = bean.getInfoId();
                    Log.i(tag, "name  " + bean.getTeamName());
                    listview2.setVisibility(View.GONE);
                    reFresh();
                }
            }
        });
        lv_income.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row position indexes adapterList2 directly, because adapter3 is built over that
                // list.
                A_kj_koukuan.InfoBean bean= adapterList2.get(i);
                startActivity(new Intent(getListFinancialActivity.this, verifyFinanciaActivity.class)
                        .putExtra("moneyBean", bean));
            }
        });
    }
    @OnClick(R.id.tv_basetitle)
    public void onClick() {
        showWindow(tvBasetitle);
    }
    /**
     * Every reload goes through here. Resetting page, isFirstLoading and hasMoreData makes the
     * next reply replace the list instead of appending to it.
     */
    private void reFresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getDate();
    }
    private void getDate() {
       String teamId = SpUtil.getString(this, "teamId", "");
        int groupId = SpUtil.getInt(this, "groupId", 0);
        // Only the listed jfid or sf cases combined with isSelf "0" or "3" may load without a
        // bound profile. Otherwise infold 0 shows a toast and returns before isLoading is set, so
        // a later scroll or refresh can retry.
        if (!((jfid.equals("scss31376")||jfid.equals("scss32440")||sf==3||sf==5)&&(isSelf.equals("0")||isSelf.equals("3")))) {
            if(infold == 0){
            ToastUtil.showToast("请绑定档案");
            swipeRefreshLayout.setRefreshing(false);
                return;}

        }
        isLoading = true;
        type=hd_statu[idsex];
        // The map is shared with searchData, so it is cleared to drop keys such as realName or
        // isDel.
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("page", "" + page);
        map.put("rows", "" + rows);
        map.put("type", "" + type);
        // Chooses the scope parameter. These cases send infoId. When sf is 2, grade 3 sends
        // groupId for isSelf "0", grade 1 sends teamId, and isSelf "1" sends infoId. Any other
        // grade sends no scope key, and other sf values send infoId.
        if (jfid.equals("scss31376")||jfid.equals("scss33523")||sf==3) {
            Log.i(tag, "----");
            map.put("infoId", "" + infold);

        } else {
            if (sf == 2) {
                if (grade == 3) {
                    if (isSelf.equals("0")) {
                        map.put("groupId", "" + groupId);
                    } else if (isSelf.equals("1")) {
                        map.put("infoId", "" + infold);
                    }
                } else if (grade == 1) {

                    if (isSelf.equals("0")) {
                        map.put("teamId", "" + teamId);
                    } else if (isSelf.equals("1")) {
                        map.put("infoId", "" + infold);
                    }
                }
            } else {
                Log.i(tag, "-cc--222-");
                map.put("infoId", "" + infold);
            }

            Log.i(tag, "---222-");
        }
        // Request code 0 tells onSuccess to treat the reply as a record page.
        OkGoUtil.postHttp(0, UrlUtil.listFinancia, map, this);
    }
    /**
     * Uses the same page and rows values as the record list, and request code 1 routes the reply
     * to message 101.
     */
    private void searchData(String name) {
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("isDel", "0");
        map.put("realName", name);
        map.put("page", "" + page);
        map.put("rows", "" + rows);
        OkGoUtil.postHttp(1, UrlUtil.serchName1, map, this);
    }
    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i(tag, "json  " + json + "  " + requestCode);
        if (requestCode == 1) {
            handler.obtainMessage(101, json).sendToTarget();

        } else if (requestCode == 0) {
            // The footer and refresh spinner are cleared before parsing, so they stop even when
            // the server reports an error.
            lv_income.footLoadingLayout.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            A_kj_koukuan bean = new Gson().fromJson(json, A_kj_koukuan.class);
            // The reply counts as a success only when its code is 1. Otherwise the server message
            // is shown, and isLoading is reset here because the handler will not run.
            if (bean.getCode() != 1) {
                ToastUtil.showToast(bean.getMsg());
                isLoading = false;

            } else {
                handler.obtainMessage(100, json).sendToTarget();
            }
        }
    }
    @Override
    public void onFail(Throwable throwable) {
        ToastUtil.showToast("网络偷懒了");
        isLoading = false;
        dismissProgressDialog();
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
    }
    private PopupWindow popupwindow;
    ListView lv_group;
    List<String>groups;
    private CommonAdapter adapter;
    private void showWindow(View parent) {
        // The popup and its labels are built once. deductCount is therefore captured at the first
        // opening.
        if (popupwindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            //   解析一个布局
            View view = layoutInflater.inflate(R.layout.popupwindow_group_list, null);
            lv_group = (ListView) view.findViewById(R.id.lvGroup);
            groups= new ArrayList<>();
            // For sf 3, the label at index 4 gets the deductCount suffix. For the listed jfid
            // values or sf 5, labels stay plain. For everyone else, index 2 gets the suffix, for
            // example "财务添加  5信息" when deductCount is 5.
            for (int i = 0; i < hD_name.length; i++) {
                if(sf==3&&i==4){
                    groups.add(hD_name[i]+"  "+deductCount+"信息");
                }else if(jfid.equals("scss32440")||jfid.equals("scss31376")||sf==5){
                    groups.add(hD_name[i]);
                }else if(i==2){
                    groups.add(hD_name[i]+"  "+deductCount+"信息");
                }else
                    groups.add(hD_name[i]);
            }
            adapterWindown(lv_group,groups);
            popupwindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        //要为popWindow设置一个背景才有效
        popupwindow.setFocusable(true);
        popupwindow.setOutsideTouchable(true);
        popupwindow.showAsDropDown(parent);
        popupwindow.setBackgroundDrawable(new BitmapDrawable());
        popupwindow.showAsDropDown(parent, 0, 0);

        // The listener is set again on every showing. The tapped position becomes idsex, which
        // getDate maps to hd_statu.
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
           idsex=position;
                tvBasetitle.setText(hD_name[idsex]);
                reFresh();
                if (popupwindow != null) {
                    popupwindow.dismiss();
                }
            }
        });

    }
    /**
     * A new adapter is built over adapterList for each search result shown.
     */
    private void initData2() {
        adapter2 = new CommonAdapter<personBean.InfoBean>(this, adapterList, R.layout.item_liandong2) {
            @Override
            public void convert(ViewHolder helper, personBean.InfoBean item, int position) {

                helper.setText(R.id.name,  item.getRealName()+" "+item.getTeamName());
            }


        };
        listview2.setAdapter(adapter2);
    }
    private CommonAdapter adapter2;
    public void adapterWindown(ListView lv_group,List<String> groups) {
        adapter = new CommonAdapter<String>(this, groups, R.layout.item_popupwindow) {
            @Override
            public void convert(ViewHolder helper, String item, int position) {
                helper.setText(R.id.groupItem,item);
            }
        };
        lv_group.setAdapter(adapter);

    }
    private CommonAdapter adapter3;
    /**
     * Called on each first load. It binds a new adapter over adapterList2 and shows the nodata
     * image only when that list is empty.
     */
    public void initData() {
        adapter3 = new CommonAdapter<A_kj_koukuan.InfoBean>(this, adapterList2, R.layout.item_med_store) {
            @Override
            public void convert(ViewHolder helper, A_kj_koukuan.InfoBean item, int position) {

                helper.setText(R.id.tv_name, item.getRealName()+"  "+item.getDeductMoney());
                // createTime is passed to DateFormat.format, which accepts a Number or a Date.
                helper.setText(R.id.tv_stock, dateFormater2.format(item.getCreateTime()));
                helper.setText(R.id.tv_status,item.getTeamName() );
            }
        };
        lv_income.setAdapter(adapter3);
        if(adapterList2.size()>0){
            nodata.setVisibility(View.GONE);
        }else nodata.setVisibility(View.VISIBLE);
    }
    personBean.InfoBean bean;
    @OnClick({R.id.text_name, R.id.tv_baseright})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_name:
                String name = editName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast("名字不能为空");
                    return;
                }
                searchData(name);
                break;
            case R.id.tv_baseright:
                exportExcel(lv_income);
                ToastUtil.showToast("点击了");
                break;
        }
    }
    @Override
    public void onResume() {

        super.onResume();
        // Reloads every time the screen returns to the foreground, for example after coming back
        // from verifyFinanciaActivity.
        reFresh();
    }
    /**
     * The column order must match the order in which getRecordData adds fields to each row: name,
     * time, team, reason and amount.
     */
    private String[] title = { "姓名", "时间", "战区", "原因","金额" };
    File file;
    private String fileName;
    /**
     * Creates the money folder, writes the header row from title into the .xls file, then writes
     * one row per record on the latest page.
     */
    public void exportExcel(View view) {
        //创建excel保存路径
        file = new File(getSDPath()+"/money");
        //创建该文件夹
        makeDir(file);
        //该文件的完整路径
        String filePath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/money/财务报销单.xls";
        //创建excel表格
        ExcelUtils.initExcel(filePath, title);
        fileName = getSDPath()+"/money/财务报销单.xls";
        //将数据写入excel表格中
        ExcelUtils.writeObjListToExcel(getRecordData(), fileName, getListFinancialActivity.this);
        Log.i(tag, "recordListAll-" + recordListAll);

    }
    private ArrayList<ArrayList<String>> recordList;
    private ArrayList<ArrayList<String>> recordListAll;
    private ArrayList<ArrayList<String>> getRecordData() {
        recordList = new ArrayList<ArrayList<String>>();
        recordListAll=new ArrayList<>();
       // This loop only logs each record. The export rows are built in the next loop.
       for (int j=0; j < mDataList.size(); j++) {
            Log.i(tag, "----j------" + j+"--"+mDataList.size()+"  "+ mDataList.get(j).getDeductMoney());
      }
        for (int i = 0; i < mDataList.size(); i++) {
            String deduction = mDataList.get(i).getDeductions();
            // Concatenating with "" turns a null team name or amount into the text "null" in the
            // sheet.
            String teamname = "" +  mDataList.get(i).getTeamName();
            // createTime is wrapped in a Date here, so it is formatted in the same pattern that
            // the list rows use.
            String date = dateFormater2.format(new Date(mDataList.get(i).getCreateTime()));
            String money = "" + mDataList.get(i).getDeductMoney();
            String name=mDataList.get(i).getRealName();
            ArrayList<String> beanList = new ArrayList<String>();
            beanList.add(name);
            beanList.add(date);
            beanList.add(teamname);
            beanList.add(deduction);
            beanList.add(money);
            recordList.add(beanList);
        }
        //这里就是加到一块的方法
       recordListAll.addAll(recordList);
        return  recordListAll;
    }
    /**
     * 获取SD卡根目录路径
     */
    private String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        // The root is taken from external storage only when its state is MEDIA_MOUNTED.
        if (sdCardExist) {

            sdDir = Environment.getExternalStorageDirectory();// 获取根目录
        }
        String dir = sdDir.toString();
        return dir;
    }
    /**
     * 生成文件夹
     */
    public void makeDir(File dir) {
        // Missing parent folders are created first, from the top down, before mkdir. For example,
        // for root/money the root is ensured before money is created.
        if (!dir.getParentFile().exists()) {
            makeDir(dir.getParentFile());
        }
        dir.mkdir();
    }
}
