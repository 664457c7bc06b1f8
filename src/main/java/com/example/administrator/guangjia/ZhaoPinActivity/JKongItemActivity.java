/*
 * Lists deduction items from UrlUtil.GetmonryProject twenty at a time and lets the user edit one
 * or, in picking mode, return it to the caller. The type extra read in intview selects the list.
 * Type 5 is picking mode: it loads the type 2 list and answers a tap with setResult instead of the
 * edit dialog. Loading starts in intview, continues when the list is scrolled to its last row, and
 * restarts from page 1 on pull-to-refresh or after a successful edit. Replies reach onSuccess with
 * request code 0 for a page and 1 for an edit, and pages pass through handler before they are
 * merged into adapterList.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_jk_bean;
import com.example.administrator.guangjia.bean.A_moneyBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JKongItemActivity extends BaseActivity implements HttpCallback,AdapterView.OnItemClickListener {
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private CommonAdapter adapter;
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;

    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * onItemClick reads positions from adapterList, so it has to stay in step with the rows the
     * adapter shows.
     */
    private List<A_jk_bean.InfoBean> adapterList = new ArrayList<>();//适配器的集合
    private List<A_jk_bean.InfoBean> mDataList = new ArrayList<>();//网络请求到的集合
    /**
     * Finishes a page load on the main thread: it parses A_jk_bean, moves page forward when a full
     * page came back, then either rebuilds the list or appends to the adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    String result = (String) msg.obj;
                    A_jk_bean bean=new Gson().fromJson(result,A_jk_bean.class);
                    mDataList =bean.getInfo();
                    Log.d(tag, "" + mDataList.size());
                    // A full page means more may follow: with rows at 20, getting 20 items moves
                    // page from 1 to 2, while getting 7 items sets hasMoreData to false so
                    // scrolling stops asking.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // The first load after start or refresh rebuilds the adapter through initData,
                    // which also updates the empty-state image; later pages go to adapter.addData.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    isLoading = false;
                    break;
            }
        }
    };

    String uri;
    /**
     * Read once, when the object is built; scss33333 forces type 2 in both requests.
     */
    private String jfid = SpUtil.getString(this, "jfid", "");

    private boolean isLoading;

    /**
     * Next page to request: it starts at 1, refresh resets it, and only handler raises it.
     */
    int page = 1;
    int rows = 20;
    String type;

    int isChange = 1;
    Map<String, String> map = new HashMap<>();
    String tag = "修改";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);
        ButterKnife.bind(this);
        intview();
    }
    private void intview() {
        setTitle("修改","");
        // Taken from the caller's extra; the value "5" switches on picking mode in getDate and
        // onItemClick.
        type=getIntent().getStringExtra("type");
        uri= UrlUtil.GetmonryProject;
        Log.i(tag," type  "+type );
        // The first page is requested before the listeners are attached; the reply arrives later
        // through onSuccess.
        getDate();
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Asks for the next page only when scrolling has stopped on the last row of a
                // non-empty list, more data is expected and no page is in progress; onSuccess or
                // onFail hides the footer spinner again.
                if (scrollState == SCROLL_STATE_IDLE&&lv_income.getCount()!=0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading && lasPos == (lv_income.getCount() - 1)) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        isLoading = true;
                        getDate();
                    }
                }

            }
            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // Looked up again by the same id ButterKnife already bound, so it is the same view either
        // way.
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        //给swipeRefreshLayout设置下拉监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Restarts from page 1; isFirstLoading makes the next page replace adapterList instead of
     * appending to it, and hasMoreData turns scroll loading back on.
     */
    private void refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getDate();
    }

    /**
     * Requests one page, with page and rows, as request 0. Type 2 is sent for jfid scss33333 or
     * for picking mode 5; otherwise the type extra is sent as given.
     */
    private void getDate() {
        map.clear();
        String id=SpUtil.getString(this,"userId","");

        map.put("deviceToken",device_token);
        map.put("deviceType","android");
        map.put("userId",id);
        map.put("verCode",UrlUtil.code);

        map.put("page",page+"");
        map.put("rows",rows+"");
        if(jfid.equals("scss33333")||type.equals("5")){
            map.put("type","2");//扣款项目
        }else {
            map.put("type",type);//扣款项目
        }

         uri=UrlUtil.GetmonryProject;
        OkGoUtil.postHttp(0,uri,map,this);
    }
    /**
     * Posts the edited item as request 1 to UrlUtil.add_moneyItem, using bean2's itemId and the
     * dialog fields, so it must run after onItemClick and showDialog2 have set them. A field the
     * user leaves empty is sent as an empty string, because its old value is only a hint.
     */
    private void getDate2() {
        map.clear();
        String id=SpUtil.getString(this,"userId","");
        if(jfid.equals("scss33333")){
            map.put("type","2");//扣款项目
        }else {
            map.put("type",type);//扣款项目
        }
        map.put("deviceToken",device_token);
        map.put("deviceType","android");
        map.put("userId",id);
        map.put("verCode",UrlUtil.code);
        map.put("itemId",bean2.getItemId()+"");
        map.put("itemName",editName.getText().toString().trim());
        map.put("amount",edit_money1.getText().toString().trim());
        map.put("withhodlRem",dec.getText().toString().trim());
        map.put("ark",salary.getText().toString().trim());

        Log.i(tag,"itemId "+bean2.getItemId()+"---"+ dec.getText().toString().trim()+"  type "+type);
        OkGoUtil.postHttp(1,UrlUtil.add_moneyItem,map,this);
    }
    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i(tag,json);
        A_moneyBean moneyBean=new Gson().fromJson(json,A_moneyBean.class);
        int code=moneyBean.getCode();
        String msg=moneyBean.getMsg();
        ToastUtil.showToast(msg);
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        if (code != 1) {
            ToastUtil.showToast(msg);
            isLoading = false;
        }else {
            // A successful edit reloads from page 1 so the changed item appears; a successful page
            // load is handed to handler as message 100.
            if(requestCode==1){
                if(code==1){
                    refresh();
                }
            }else {
                handler.obtainMessage(100, json).sendToTarget();
            }
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        isLoading = false;
        dismissProgressDialog();
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showToast("网络偷懒了");

    }

    /**
     * Last tapped item; getDate2 takes its itemId, so it must be set before the dialog's positive
     * button is pressed.
     */
    A_jk_bean.InfoBean bean2;
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // In picking mode the tapped item goes back to the caller under the extra progectBean with
        // result code -1, the value of RESULT_OK; otherwise it opens the edit dialog.
        if(adapterList.size()>0){
            bean2= this.adapterList.get(i);
            if(type.equals("5")){
                Intent intent=new Intent();
                intent.putExtra("progectBean",bean2);
                setResult(-1,intent);
                finish();
            }else {
                showDialog2(bean2);
            }
        }

    }

    /**
     * Builds a new CommonAdapter over adapterList that fills each money row with name, amount and
     * remark, and shows the nodata image when the list is empty.
     */
    public void initData() {
        adapter = new CommonAdapter<A_jk_bean.InfoBean>(this, adapterList, R.layout.money) {
            @Override
            public void convert(ViewHolder helper, final A_jk_bean.InfoBean item, int position) {
                helper.setText(R.id.text_itemname, item.getItemName());
                helper.setText(R.id.text_itemmoney, item.getAmount()+"");
                helper.setText(R.id.text_remark, "备注："+item.getWithhodlRemark());
            }
        };
        lv_income.setAdapter(adapter);
        if (adapterList.size()>0){
            nodata.setVisibility(View.GONE);
        }else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dialog fields, replaced each time showDialog2 runs and read by getDate2.
     */
    MaterialEditText editName,edit_money1,dec,salary;
    /**
     * Inflates the edit form with the item's current values as hints only, so every field starts
     * empty; confirming calls getDate2 and closes the dialog.
     */
    private void showDialog2(A_jk_bean.InfoBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //这里开始设置一个该对话框的自定义布局
        LayoutInflater inflater = getLayoutInflater();
        View dialog = inflater.inflate(R.layout.activity_jk2, (ViewGroup) findViewById(R.id.line_dialog));
         editName = (MaterialEditText) dialog.findViewById(R.id.edit_whitout);
        edit_money1 = (MaterialEditText) dialog.findViewById(R.id.edit_money1);
         dec = (MaterialEditText) dialog.findViewById(R.id.edit_dec);
         salary = (MaterialEditText) dialog.findViewById(R.id.edit_salary);

        editName.setHint(bean.getItemName());
        edit_money1.setHint(bean.getAmount()+"");
        dec.setHint(bean.getWithhodlRemark());


        builder.setTitle("修改");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                isChange = 2;
                if(bean2==null){
                    ToastUtil.showToast("请先选择项目");
                }else {
                    getDate2();
                    dialog.dismiss();
                }
            }
        });
        //把布局添加到对话框
        builder.setView(dialog);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.show();
    }

}
